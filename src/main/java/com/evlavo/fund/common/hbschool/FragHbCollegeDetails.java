/*
 * Shows the articles of one business-school topic, with a New/Hot toggle and a title popup that
 * switches to another topic. initData reads the topic id, the title source and a serialized index
 * from the bundle. It keeps only topics with an image for the popup, sets the custom action-bar
 * title and requests the topic's articles. One response fills two cached lists, one ordered by
 * time and one by visits; sortMode picks which one refreshArticleList shows, or it shows the empty
 * hint when that list is null or empty. Opening an article with request code 32 makes
 * onActivityResult request the list again.
 */
package com.evlavo.fund.common.hbschool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.proto.BusiCollegeArticleProto;
import com.evlavo.fund.common.proto.BusiCollegeDetailProto;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介:单个商学院专题的文章列表.
 */
public class FragHbCollegeDetails extends AbsHbFrag implements AdapterView.OnItemClickListener, IReqNetFinished {

    @BindView(R.id.ll_classroom) LinearLayout mLlClassRoom;
    @BindView(R.id.lv_classroom_title) View classRoomTitleView;
    @BindView(R.id.lv_classroom) MoreItemLayout mLvArticle;
    @BindView(R.id.sg_group) SegmentedGroup mSegmentGroup;
    @BindView(R.id.rbt_new) RadioButton mRbtNew;
    @BindView(R.id.rbt_hot) RadioButton mRbtHot;
    // 暂无文章提示
    @BindView(R.id.lay_no_classroom) View noClassRoomView;
    private TextView titleText;


    //data
    private List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> articlesByTime = null;
    private List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> articlesByVisit = null;
    private String fromSource;
    private String topicId;
    /**
     * Recreated on each showDetailPopup call and set back to null by setTitleArrow(false) when the
     * popup closes.
     */
    private ContentPopupWindow popupWindow;
    /**
     * Topics from the passed index that have an image; null when the bundle carries no IT_ENTITY
     * bytes or they fail to parse, and handed as is to the popup adapter.
     */
    private List<BusiCollegeIndexProto.BusiTopic> topics;

    public static final int MODE_NEW = 0;
    public static final int MODE_HOT = 1;
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_EXTRA = 2;

    /**
     * Only MODE_NEW or MODE_HOT is ever stored here, because setSortMode drops any other value.
     */
    private int sortMode = MODE_NEW;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_college_details;
    }

    @Override
    protected void initView(View contentView, Bundle bundle) {
        setupActionBar();
        // New is checked before the listener is attached, so setting the initial state does not
        // trigger a second request.
        mRbtNew.setChecked(true);
        mSegmentGroup.updateBackground();
        mSegmentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbt_new) {
                    setSortMode(MODE_NEW);
                } else if (checkedId == R.id.rbt_hot) {
                    setSortMode(MODE_HOT);
                }
                // setSortMode has already redrawn from the cached lists; this request then
                // refreshes both lists for whatever topicId holds now.
                loadArticles(topicId);
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        ArticleAdapter adp = new ArticleAdapter(getActivity(), null);
        mLvArticle.setAdapter(adp).setOnItemClickListener(this);
        if (bundle != null) {
            // topicId is overwritten when a topic is picked in the popup; the sort toggle and
            // onActivityResult reload whatever it holds at that moment.
            topicId = bundle.getString("IT_ID");
            fromSource = bundle.getString("IT_FROM");
            byte[] entityInfo = bundle.getByteArray("IT_ENTITY");
            if (entityInfo != null) {
                try {
                    BusiCollegeIndexProto.BusiCollegeIndexProtoInfo data = BusiCollegeIndexProto.BusiCollegeIndexProtoInfo.parseFrom(entityInfo);
                    topics = filterTopicsWithImage(data.getTopicArrayList());
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            // 根据传过得topicId,设置ActionBar标题和文章列表. 注意: 超过4个字进行截取.
            showTitleAndLoad(fromSource, topicId);
            trackPageView(topicId);
        }
    }


    /**
     * Keeps, in original order, only topics whose image URL is non-empty; a null input yields an
     * empty list. For example, three topics where only the second lacks an image give a list of
     * the first and third.
     */
    private List<BusiCollegeIndexProto.BusiTopic> filterTopicsWithImage(List<BusiCollegeIndexProto.BusiTopic> collegeDetailInfos) {
        List<BusiCollegeIndexProto.BusiTopic> validCollegeDetails = new ArrayList<>();
        int length = collegeDetailInfos == null ? 0 : collegeDetailInfos.size();
        for (int i = 0; i < length; i++) {
            if (!StringUtils.isEmpty(collegeDetailInfos.get(i).getUrlImage())) {
                validCollegeDetails.add(collegeDetailInfos.get(i));
            }
        }
        return validCollegeDetails;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从文章页返回时刷新文章列表
        if (requestCode == 32) {
            // 32 matches the request code onItemClick uses to open the article page, so returning
            // from any article reloads the current topic.
            loadArticles(topicId);
        }
    }


    /**
     * 设置ActionBar标题和文章列表
     *
     * @param title   标题
     * @param topicId 专题Id
     */
    private void showTitleAndLoad(String title, String topicId) {
        // 标题超过4个字时,进行截取
        String showTitle = title.length() > 4 ? title.substring(0, 4) : title;
        // titleText is assigned only in setupActionBar, so this relies on initView having run with
        // a support action bar present. Example: a seven-character title keeps its first four
        // characters.
        titleText.setText(showTitle);
        loadArticles(topicId);
    }

    private void loadArticles(String topicId) {
        // The 1 passed below corresponds to case 1 in onReqNetFinished, the only result branch
        // this fragment handles.
        showLoadingMsg("正在请求", false, false);
        CommonRequests.getBusiCollegeDetail(topicId, 1, this);
    }

    /**
     * Updates sortMode and redraws at once from the cached lists without a request; values other
     * than MODE_NEW and MODE_HOT return without touching the mode or the view.
     */
    private void setSortMode(int newSortMode) {
        switch (newSortMode) {
            case MODE_NEW:
                sortMode = MODE_NEW;
                break;
            case MODE_HOT:
                sortMode = MODE_HOT;
                break;
            default:
                return;
        }
        refreshArticleList();
    }


    /**
     * 点击文章链接时直接进行跳转
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BusiCollegeArticleProto.BusiCollegeArticleProtoInfo article = (BusiCollegeArticleProto.BusiCollegeArticleProtoInfo) parent.getItemAtPosition(position);
        // Null items and rows missing a title or link do nothing.
        if (article == null) {
            return;
        }
        if (StringUtils.isEmpty(article.getTitle()) || StringUtils.isEmpty(article.getUrlLink())) {
            return;
        }
        // The statistic reply also reaches onReqNetFinished, which only acts on handle type 1.
        CommonRequests.analyseStatistic(article.getId(), "2", "8", 2, this);
        // Opening with request code 32 lets onActivityResult reload the list on return.
        RouterHelper.launchFragForResult(this, "/web/FragWebView",
                BundleBuilder.build(article.getTopicName(), "IT_URL", article.getUrlLink()),
                32);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // A tap on the custom action-bar title opens the topic popup; the click is still passed on
        // to the base class.
        switch (v.getId()) {
            case R.id.tv_detail_title:
                showDetailPopup();
                break;
        }
        return super.onXmlBtClick(v);
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Results with any handle type other than 1 are ignored.
        switch (result.mReqOpt.getHandleType()) {
            case 1:
                // Called before the success check, so it runs for failures as well as successes.
                showLoadingDialog(null, 0);
                // On failure the cached lists keep their previous contents and the view is not
                // redrawn.
                if (!result.isSuccess() || result.mData == null) {
                    HandleErrorMgr.handTradeErr(result.mErr, false);
                    return;
                }
                BusiCollegeDetailProto.BusiCollegeDetailProtoInfo information =
                        (BusiCollegeDetailProto.BusiCollegeDetailProtoInfo) result.mData;
                // Both orderings arrive in one response, so switching sort afterwards can redraw
                // without waiting for a request.
                articlesByTime = information.getArticleByTimeList();
                articlesByVisit = information.getArticleByVisitList();
                // 成功后,加载文章列表
                refreshArticleList();
                break;
        }
    }

    private void refreshArticleList() {
        // Shows the list that matches sortMode and makes its title row visible, or the empty hint
        // when that list is null or empty.
        switch (sortMode) {
            case MODE_NEW:
                if (articlesByTime != null && !articlesByTime.isEmpty()) {
                    showArticleList();
                    ViewUtils.setVisibilityIfChanged(classRoomTitleView, View.VISIBLE);
                    mLvArticle.setData(articlesByTime);
                } else {
                    showEmptyView2();
                }
                break;
            case MODE_HOT:
                if (articlesByVisit != null && !articlesByVisit.isEmpty()) {
                    showArticleList();
                    ViewUtils.setVisibilityIfChanged(classRoomTitleView, View.VISIBLE);
                    mLvArticle.setData(articlesByVisit);
                } else {
                    showEmptyView2();
                }
                break;
        }
    }

    /**
     * This and showArticleList set the list container and the no-article hint to opposite
     * visibilities.
     */
    private void showEmptyView2() {
        ViewUtils.setVisibilityIfChanged(mLlClassRoom, View.GONE);
        ViewUtils.setVisibilityIfChanged(noClassRoomView, View.VISIBLE);
    }

    private void showArticleList() {
        ViewUtils.setVisibilityIfChanged(mLlClassRoom, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(noClassRoomView, View.GONE);
    }

    /**
     * 加载ActionBar,用于显示标题
     */
    private void setupActionBar() {
        ActionBar actionBar;
        AppCompatActivity supportAct = (AppCompatActivity) getActivity();
        // Without an activity or a support action bar nothing is inflated and titleText stays
        // unset.
        if (supportAct != null && (actionBar = supportAct.getSupportActionBar()) != null) {
            // 去除默认Title显示
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            ActionBar.LayoutParams params =
                    new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                            ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            // Inflated without a parent, so its size comes from the MATCH_PARENT, centered params
            // given to setCustomView.
            View customView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.lay_college_toolbar_custom_view, null);
            titleText = (TextView) customView.findViewById(R.id.tv_detail_title);
            actionBar.setCustomView(customView, params);
        }
    }


    /**
     * 显示分类列表popup
     */
    private void showDetailPopup() {
        // Builds a new full-screen, focusable popup each time it opens, holding a grid of the
        // image-bearing topics.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.frag_func_detail_layout, null);
        GridView gv = (GridView) v.findViewById(R.id.gv_func_details);
        popupWindow = new ContentPopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable with no bitmap is set because PopupWindow relies on a background
        // for outside-touch dismissal on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(
                getResources(), (Bitmap) null));
        // The host activity must be an AtyEmpty; the popup is shown and the arrow flipped up only
        // when that activity has a toolbar.
        AtyEmpty emptyAty = (AtyEmpty) getActivity();
        Toolbar toolBar = emptyAty.getToolbar();
        if (null != toolBar) {
            popupWindow.showAtBottom(getActivity(), toolBar);
            setTitleArrow(true);
        }
        CollegeFuncDetailAdapter adapter = new CollegeFuncDetailAdapter(getActivity(), topics);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BusiCollegeIndexProto.BusiTopic detailInfo = (BusiCollegeIndexProto.BusiTopic) parent.getItemAtPosition(position);
                // Picking a topic updates the shared topicId first, so later sort toggles and
                // returns from an article reload this topic.
                FragHbCollegeDetails.this.topicId = detailInfo.getId();
                String title = detailInfo.getName();
                // 显示标题并重新加载文章列表
                showTitleAndLoad(title, FragHbCollegeDetails.this.topicId);
                trackPageView(FragHbCollegeDetails.this.topicId);
                // Dismissing fires the listener set below, which flips the arrow down and clears
                // popupWindow.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null) {
                    setTitleArrow(false);
                }
            }
        });
    }

    /**
     * Callers pass the topic id, which goes to the analytics event after the page name.
     */
    private void trackPageView(String title) {
        AnalyticsHelper.trackEventWithParams(getActivity(), "FragHbCollegeDetails", title, null);
    }

    /**
     * 设置标题右侧箭头图片
     *
     * @param up 是否显示向上箭头
     */
    private void setTitleArrow(boolean up) {
        // Closing (up false) also dismisses and drops the popup, so each opening starts from a new
        // window.
        int drawdown = up ? R.drawable.arrow_up : R.drawable.arrow_down_full;
        if (!up) {
            if (null != popupWindow) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
        Drawable rightDrawable = getActivity().getResources().getDrawable(drawdown);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // from its minimum size first.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, rightDrawable, null);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
