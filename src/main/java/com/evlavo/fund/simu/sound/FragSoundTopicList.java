/*
 * Shows an audio topic screen: a header with the topic's picture, name, description, play count,
 * up to two tags, item count and a subscribe button, placed above a paged list of programmes.
 * parseArgs reads the topic id and requests the first page. onRefresh and onLoadMore go through
 * requestList. Every network response comes back to onReqNetFinished, which routes it by handle
 * type to list binding, a subscription query or a subscription update. mHead from the last load is
 * shared state: the subscribe calls depend on it, so subscribing works only after a page has
 * loaded.
 */
package com.evlavo.fund.simu.sound;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuSoundHead;
import com.evlavo.fund.simu.entity.SimuSoundItem;
import com.evlavo.fund.simu.entity.SimuSoundTopic;
import com.evlavo.fund.simu.entity.SmSubjectOptBody;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.share.entity.ShareEntity;

import java.util.List;

/**
 * 音频专题列表Fragment
 *
 */
public class FragSoundTopicList extends FragNewHbList implements View.OnClickListener,IReqNetFinished {
    /**
     * Handle types sent with each request and read back in onReqNetFinished to route the response.
     * List requests always send TYPE_LOAD; the value 4 used for load-more is kept only in
     * mLoadType.
     */
    private static final int TYPE_LOAD = 1;
    private static final int TYPE_SUBSCRIBE_QUERY = 2;
    private static final int TYPE_SUBSCRIBE_UPDATE = 3;

    private ImageView mLogoView;
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mPlayCountView;
    private LinearLayout mTagsLayout;
    private TextView mSubscribeView;
    private TextView mProCountView;

    private View mHeadView;
    private SoundTopicAdapter mAdapter;
    /**
     * Header from the last successful load. requestSubscribe does nothing while it is null.
     */
    private SimuSoundHead mHead;
    /**
     * Next page to request. It is reset to 1 for every request that is not a load-more and
     * advanced after each successful load, so once the first page arrives it is 2.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private int mTotalCount;
    /**
     * Last type passed to requestList. A value of 4 tells onReqNetFinished to append the page
     * instead of replacing the list.
     */
    private int mLoadType = 1;
    private String mItemId;
    /**
     * Written only by updateSubscribeButton, so it always matches the button's current text.
     */
    private boolean mSubscribed;

    /**
     * Automatic loading is off; the first request is sent from parseArgs instead.
     */
    public boolean enableAutoLoad() {
        return false;
    }

    @Override
    public void loadData() {
        setRefreshMode(true, true);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        getExceptionLayout(true);
        // The header is inflated without a parent, added as a list header, and kept invisible
        // until bindHead has filled it.
        mHeadView = getActivity().getLayoutInflater().inflate(R.layout.adp_sound_topic_head_layout, null);
        mLogoView = (ImageView) mHeadView.findViewById(R.id.iv_sound_topic_logo);
        mTitleView = (TextView) mHeadView.findViewById(R.id.tv_sound_topic_title);
        mContentView = (TextView) mHeadView.findViewById(R.id.tv_sound_topic_content);
        mPlayCountView = (TextView) mHeadView.findViewById(R.id.tv_sound_play_count);
        mTagsLayout = (LinearLayout) mHeadView.findViewById(R.id.lay_sound_topic_tags);
        mSubscribeView = (TextView) mHeadView.findViewById(R.id.tv_subscribe);
        mProCountView = (TextView) mHeadView.findViewById(R.id.tv_sound_topic_pro_count);
        mSubscribeView.setOnClickListener(this);
        listView.addHeaderView(mHeadView);
        ViewUtils.setVisibility(mHeadView, View.INVISIBLE);

        // The adapter is created once and reused if the views are rebuilt.
        if (mAdapter == null) {
            mAdapter = new SoundTopicAdapter(getActivity(), null);
        }
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void parseArgs(Bundle bundle) {
        super.parseArgs(bundle);
        if (bundle != null) {
            // Every list request sends this topic id. The int argument only chooses which page
            // name is tracked.
            mItemId = bundle.getString("IT_ID");
            trackPage(bundle.getInt("IT_VALUE_1"));
        }
        // The first page is requested only after mItemId has been read, because the request
        // depends on it.
        requestList(TYPE_LOAD);
    }

    private void requestList(int type) {
        mLoadType = type;
        // 4 表示加载更多，其余情况从第一页开始
        if (type != 4) {
            mPageIndex = 1;
        }
        // Page index and size are sent as strings. The handle type is TYPE_LOAD for both
        // first-page and load-more requests.
        SimuRequests.getAudioTopic(UserCache.getCurrentUser().getHboneNo(), mItemId, mPageIndex+"",
                mPageSize+"", TYPE_LOAD, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestList(TYPE_LOAD);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestList(4);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Builds a share entry from fixed text, a web page on the configured host and a
            // bundled icon, then records an analytics event. The call then falls through to super.
            String url = UrlUtils.buildUrl(ApiConfig.getWebHost(), "/subject/ypfx1801/");
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon_100);
            ShareEntity entity = new ShareEntity("示例电台—听见财富", "聪明投资者都在听的臻知灼见。" +
                    "基金大佬大集结，为您呈现最新最有趣的私募资讯和独家评论。", url, bitmap);
            FundApp.getApp().getShareHelper().showShareDialog(getActivity(), entity, null, "音频专题", bitmap, 1);
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView reports id -1 for header rows, so tapping the topic header opens nothing.
        if (id == -1) {
            return;
        }
        // The item comes from the parent's adapter, which accounts for the header offset in
        // position. The programme id is passed under "IT_ID".
        SimuSoundItem item = (SimuSoundItem) parent.getAdapter().getItem(position);
        if (item != null) {
            String programId = item.getProgramId();
            RouterHelper.launchFrag(this, "/sm/FragSoundDetails",
                    BundleBuilder.create(mHead.getName(), "IT_ID", programId), 0);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the fragment has been detached are dropped.
        if (getActivity() == null) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        // The refresh and load-more indicators are finished for every response type. No-more-data
        // is cleared here so that showEmptyState can set it again from the new page.
        getExceptionLayout(false);
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.finishLoadMore(100);
        if (handleType == TYPE_LOAD) {
            if (result.isSuccess() && result.mData != null) {
                SimuSoundTopic bean = (SimuSoundTopic) result.mData;
                mPageIndex++;
                mTotalCount = NumberUtils.parseInt(bean.getTotalCount(), 0);
                bindHead(bean);
                List<SimuSoundItem> list = bean.getSoundList();
                // A page is appended only for a load-more onto a non-empty list. Otherwise it
                // replaces the items, so a refresh starts the list over.
                if (mLoadType == 4 && mAdapter.getCount() != 0) {
                    mAdapter.addItems(list, true);
                } else {
                    mAdapter.setItems(list, true);
                }
                showEmptyState(list);
            } else {
                // A failed load keeps the current items. The empty state appears only if the
                // adapter has none.
                showEmptyState(null);
            }
        } else if (handleType == TYPE_SUBSCRIBE_QUERY) {
            if (result.isSuccess() && result.mData != null) {
                SmSubjectOptBody body = (SmSubjectOptBody) result.mData;
                // The queried status sets both the button and mSubscribed. If the user is already
                // subscribed, they are told so and the state is published. Otherwise an update
                // with "1" is sent at once, so a login started from the button ends subscribed
                // without a second tap.
                updateSubscribeButton(body.getStatus());
                if (mSubscribed) {
                    showToast("您已订阅该专题", false);
                    showLoadingDialog(null, 0);
                    notifySubscribeChanged();
                } else {
                    requestSubscribe("1", TYPE_SUBSCRIBE_UPDATE);
                }
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
                showLoadingDialog(null, 0);
            }
        } else if (handleType == TYPE_SUBSCRIBE_UPDATE) {
            if (result.isSuccess()) {
                // On success the state is flipped locally. The response body is not read.
                updateSubscribeButton(!mSubscribed);
                notifySubscribeChanged();
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
            // The dialog call runs after both success and failure of an update.
            showLoadingDialog(null, 0);
        }
    }

    private void notifySubscribeChanged() {
        // Publishes the current state as a Boolean under this bus key for any observer.
        EventBus.get().with("BUS_KEY_SM_SOUND_SUBJECT_ITEM", Boolean.class)
                .postValue(mSubscribed);
    }

    private void showEmptyState(List<SimuSoundItem> list) {
        // An empty adapter shows the empty layout and turns load-more off. Otherwise load-more is
        // on unless the page was short. With a page size of 20, a page of 13 items, or a null
        // list, marks no more data.
        if (mAdapter.getCount() == 0) {
            ViewUtils.setVisibility(emptyLayout, View.VISIBLE);
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
            showEmptyLayout(true, false, true, false, false);
            showEmptyInfo(0, getString(com.evlavo.fund.base.R.string.empty_no_data_style2), "");
        } else {
            ViewUtils.setVisibility(emptyLayout, View.GONE);
            refreshLayout.setEnableLoadMore(true);
            if (list == null || list.size() < mPageSize) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    private void bindHead(SimuSoundTopic bean) {
        // With no header in the response, mHead becomes null and the header view keeps its current
        // visibility, which is hidden after the first load.
        mHead = bean.getSimuSoundHead();
        if (mHead == null) {
            return;
        }
        ImageLoader.loadImage(mHead.getPicUrl(), mLogoView);
        mTitleView.setText(FormatUtils.formatText(mHead.getName(), 0, "--"));
        mContentView.setText(FormatUtils.formatText(mHead.getSdescribe(), 0, "--"));
        mPlayCountView.setText(FormatUtils.formatText(mHead.getPlayNum(), 0, "--"));
        // mTotalCount has already been parsed from this response, with 0 as the default when it
        // cannot be parsed.
        mProCountView.setText(String.format("(%1$s)", mTotalCount));
        ViewUtils.setVisibility(mSubscribeView, View.VISIBLE);
        updateSubscribeButton(mHead.getSubStatus());

        // Old chips are removed first, so each load rebuilds the tags instead of adding to them.
        mTagsLayout.removeAllViews();
        int maxTags = 2;
        final String mark = mHead.getMark();
        if (!StringUtils.isEmpty(mark)) {
            final String[] tags = mark.split(",");
            // The tag string is split on commas. maxTags counts slots, including empty ones, and
            // each tag is cut to four characters. "ab,cdefgh,z" shows "ab" and "cdef", while
            // ",x,y" shows only "x".
            maxTags = tags.length > maxTags ? maxTags : tags.length;
            for (int i = 0; i < maxTags; ++i) {
                TextView textView = (TextView) LayoutInflater.from(getActivity()).
                        inflate(R.layout.include_sm_sound_topic_tag_chip, mTagsLayout, false);
                String tag = tags[i];
                if (!StringUtils.isEmpty(tag)) {
                    if (tags[i].length() > 4) {//最多显示四个字符
                        tag = tags[i].substring(0, 4);
                    }
                    textView.setText(tag);
                    mTagsLayout.addView(textView);
                }
            }
        }
        ViewUtils.setVisibility(mHeadView, View.VISIBLE);
    }

    //埋点统计
    private void trackPage(int value) {
        // Values outside 0 to 3 track no page.
        if (value == 0) {
            AnalyticsHelper.trackPage(getActivity(), "FragSoundTopicList1");
        } else if (value == 1) {
            AnalyticsHelper.trackPage(getActivity(), "FragSoundTopicList2");
        } else if (value == 2) {
            AnalyticsHelper.trackPage(getActivity(), "FragSoundTopicList3");
        } else if (value == 3) {
            AnalyticsHelper.trackPage(getActivity(), "FragSoundTopicList4");
        }
    }

    /**
     * 更新订阅按钮状态
     */
    private void updateSubscribeButton(boolean subscribed) {
        // These defaults are the not-subscribed look. The subscribed branch replaces all three.
        int color = R.color.fd_rise;
        int bgResId = R.drawable.bg_sm_headline_tab_checked;
        String subscribeText = "订阅";
        if (subscribed) {
            color = R.color.fd_text_subtitle;
            bgResId = R.drawable.bg_character_attended;
            subscribeText = "已订阅";
            mSubscribed = true;
        } else {
            mSubscribed = false;
        }
        mSubscribeView.setText(subscribeText);
        mSubscribeView.setTextColor(ContextCompat.getColor(getActivity(), color));
        mSubscribeView.setBackgroundResource(bgResId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_subscribe) {
            if (UserCache.getCurrentUser().isLogined()) {
                // A logged-in user toggles directly: "0" cancels an existing subscription and "1"
                // subscribes.
                String status = mSubscribed ? "0" : "1";
                requestSubscribe(status, TYPE_SUBSCRIBE_UPDATE);
            } else {
                LoginNavigator.launchLogin(getActivity(), null, 0,
                        new LoginCallback() {
                            @Override
                            public void onResult(int loginType, Bundle args, LoginResult result) {
                                // After a login result of -1, the state is queried first, because
                                // it is not yet known for that user. The query handler then
                                // subscribes if needed.
                                if (loginType == -1) {
                                    requestSubscribe(null, TYPE_SUBSCRIBE_QUERY);
                                }
                            }
                        }, 128);
            }
        }
    }

    /**
     * 请求订阅数据
     */
    private void requestSubscribe(String isModify, int type) {
        if (mHead == null) {
            return;
        }
        String typeId = mHead.getTypeId();
        String columnId = mHead.getColumnId();
        // A null or empty isModify makes this a query; any other value makes it an update carrying
        // that value.
        String action = StringUtils.isEmpty(isModify) ? "query" : "update";
        // The loading message is shown only for queries.
        if (type == TYPE_SUBSCRIBE_QUERY) {
            showLoadingMsg("加载中...", false, false);
        }
        // An empty mobile is sent when no user info is cached.
        String mobile = UserCache.getUserInf() == null ? "" : UserCache.getUserInf().getMobile();
        SimuRequests.subOperation(UserCache.getCurrentUser().getHboneNo(), mobile, action, typeId, columnId,
                isModify, type, this);
    }

}
