/*
 * Builds the business-school home page from two requests fired in initData: the index (handle type
 * 1) and the share message (handle type 3), both answered in onReqNetFinished. The index fills
 * banners, topic function pages, an optional treasure image and the newest-article list, and each
 * section is hidden when its data is empty or filtered away. The banner, function and
 * article-title areas stay hidden until the index succeeds. The share reply enables a share menu
 * item unless the bundle flag told the page to leave that item out. Article taps report a
 * statistic and open the link in a web page.
 */
package com.evlavo.fund.common.hbschool;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.proto.ShareMessageProto;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.base.widget.banner.AbsBannerImgAdp;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.proto.BusiCollegeArticleProto;
import com.evlavo.fund.common.proto.BusiCollegeIndexProto;
import com.evlavo.fund.common.widget.HbFunctionLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介:商学院首页.
 */
public class FragHbCollegeHome extends AbsHbFrag implements AdapterView.OnItemClickListener, IReqNetFinished {

    //View
    @BindView(R.id.iv_shcool_talk) ImageView mIvSchoolTalk;// 商学院伴听图片
    @BindView(R.id.lay_school_adv) HbBannerLayout mBannerAdvLayout;
    @BindView(R.id.lay_school_func) HbFunctionLayout mFuncLayout;
    @BindView(R.id.lay_sch_art) LinearLayout mLaySchArt;//最新文章布局
    @BindView(R.id.lay_college_artic_title) LinearLayout mLayArticTitle;//最新文章标题
    @BindView(R.id.lv_sch_art) MoreItemLayout mLvArt;//文章列表
    @BindView(R.id.lay_no_art) View noArtView;


    //data
    private ShareMessageProto.ShareMessageProtoInfo shareMessage;
    /**
     * Last successful index response; bindIndexInfo serializes it whole for the function pages.
     */
    private BusiCollegeIndexProto.BusiCollegeIndexProtoInfo indexInfo;
    /**
     * Set from the index and opened when the treasure image is tapped; that image stays hidden
     * until the index sets this.
     */
    private String treasureLink;//伴听链接
    //网络请求返回类型
    private final static int HANDLE_TYPE_INDEX = 1;
    private final static int HANDLE_TYPE_OTHER = 2;
    private final static int HANDLE_TYPE_SHARE = 3;
    //分享menu标志
    private boolean shareMenuEnabled = false;
    private boolean hideShareMenu = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_school_home_layout;
    }

    @Override
    protected void initView(View contentView, Bundle bundle) {
        // Everything that depends on the index starts hidden; onReqNetFinished reveals it on
        // success.
        mIvSchoolTalk.setVisibility(View.GONE);
        setSubmitEnabled3(false);
        mBannerAdvLayout.setFocusable(true);
        mFuncLayout.setFocusable(true);
        adjustFuncLayout(true);
    }


    /**
     * 调整功能区布局高度
     *
     * @param show
     */
    private void adjustFuncLayout(boolean show) {
        // The pager height is fixed at 88dp; the container is 93dp when show is true and 103dp
        // when false, the taller size being used when more than four topics need two pages.
        mFuncLayout.getCurrentViewPager().getLayoutParams().height = DensityUtils.dp2px(88);
        mFuncLayout.getCurrentViewPager().invalidate();
        // invalidate and requestLayout follow because editing the height of the existing
        // LayoutParams does not remeasure the view by itself.
        mFuncLayout.getCurrentViewPager().requestLayout();
        mFuncLayout.getLayoutParams().height = DensityUtils.dp2px(show ? 93 : 103);
        mFuncLayout.invalidate();
        mFuncLayout.requestLayout();
    }


    /**
     * 读取参数并请求首页和分享信息
     *
     * @param bundle
     */
    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            // A true share_college_need flag hides the share button.
            hideShareMenu = bundle.getBoolean("share_college_need", false);//隐藏分享按钮
        }

        //初始化商学院文章列表adapter
        ArticleAdapter adp = new ArticleAdapter(getActivity(), null);
        mLvArt.setAdapter(adp).setOnItemClickListener(this);
        mLvArt.getListView().setFocusable(false);
        showLoadingMsg("正在请求...", false, false);
        // The two requests run independently and either reply may arrive first; each reply reaches
        // showLoadingDialog(null, 0) after its branch.
        CommonRequests.getBusiCollegeIndex(HANDLE_TYPE_INDEX, this);
        CommonRequests.getShareMessage("9", HANDLE_TYPE_SHARE, this);//分享信息
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBannerAdvLayout != null) {
            // Autoplay gets 5000 here and 0 in onPause, tying it to the fragment being resumed;
            // bindIndexInfo also starts it once banners arrive.
            mBannerAdvLayout.startAutoPlay(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBannerAdvLayout != null) {
            mBannerAdvLayout.startAutoPlay(0);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // When hideShareMenu is true the item was never inflated, so findItem is skipped;
        // otherwise the item's visibility follows shareMenuEnabled.
        if (!hideShareMenu) {
            // 分享按钮显示控制
            if (shareMenuEnabled) menu.findItem(R.id.menu_just_share).setVisible(true);
            else menu.findItem(R.id.menu_just_share).setVisible(false);
        }
    }

    /**
     * 添加titlebar分享按钮
     *
     * @param menu
     * @param inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (!hideShareMenu) {
            inflater.inflate(R.menu.menu_just_share, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_just_share) {
            // shareMessage is null until the share reply succeeds, and the item stays hidden until
            // then.
            FundApp.getApp().getShareHelper().share(getActivity(), shareMessage, null, "商学院");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 1.返回商学院的首页信息 3.返回titlebar分享按钮的信息
     *
     * @param result
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies that arrive after the fragment has left its activity are dropped, including the
        // loading-dialog call at the end.
        if (getActivity() == null) {
            return;
        }
        switch (result.mReqOpt.getHandleType()) {
            case HANDLE_TYPE_INDEX:
                if (!result.isSuccess() || result.mData == null) {
                    // 请求失败,显示无文章提示
                    setArticleSectionVisible(false);
                    HandleErrorMgr.handTradeErr(result.mErr, false);
                } else {
                    // 请求成功
                    setSubmitEnabled3(true);
                    // setSubmitEnabled3(true) has just revealed the banner, function area and
                    // article title; bindIndexInfo may hide the banner or function area again when
                    // their lists are empty.
                    this.indexInfo = (BusiCollegeIndexProto.BusiCollegeIndexProtoInfo) result.mData;
                    bindIndexInfo(indexInfo);
                }
                break;
            case HANDLE_TYPE_SHARE:
                // A failed share reply is silent and leaves the menu item hidden.
                if (result.isSuccess() && result.mData != null){
                    shareMessage = (ShareMessageProto.ShareMessageProtoInfo) result.mData;
                    if (!hideShareMenu) {
                        shareMenuEnabled = true;
                        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which now shows the
                        // item.
                        getActivity().invalidateOptionsMenu();
                    }
                }
                break;
            default:
        }
        // Runs for every reply type, including failures and the default branch.
        showLoadingDialog(null, 0);
    }


    /**
     * 点击伴听后回调
     *
     * @param v
     * @return
     */
    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shcool_talk:
                // treasureLink comes from the last bound index.
                PushHelper.showWithType(getActivity(), "奇葩说", treasureLink, "", true);
                break;
        }
        return super.onXmlBtClick(v);
    }

    /**
     * 设置初始UI控件的显示和隐藏
     * @param enabled
     */
    private void setSubmitEnabled3(boolean enabled) {
        mBannerAdvLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mFuncLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mLayArticTitle.setVisibility(!enabled ? View.GONE : View.VISIBLE);
    }


    /**
     * 绑定bannerlayout和functionlayout以及伴听图片
     *
     * @param indexInfo
     */
    private void bindIndexInfo(BusiCollegeIndexProto.BusiCollegeIndexProtoInfo indexInfo) {
        // A null index hides only the article section and leaves the other areas as they are.
        if (indexInfo == null) {
            setArticleSectionVisible(false);
            return;
        }
        treasureLink = indexInfo.getTreasureLink();//伴听连接
        List<BusiCollegeIndexProto.BusiBanner> banners = new ArrayList<>();//banner集合
        String imgUrl;
        String urlLink;
        for (int i = 0; i < indexInfo.getBannerArrayCount(); i++) {
            BusiCollegeIndexProto.BusiBanner banner = indexInfo.getBannerArray(i);
            imgUrl = banner.getUrlImage();
            urlLink = banner.getUrlLink();
            // A banner is kept only when it has both an image and a link.
            if (!StringUtils.isEmpty(imgUrl) && !StringUtils.isEmpty(urlLink)) {//过滤部分url没有banner
                banners.add(banner);
            }
        }
        // 最多显示4张banner
        List<BusiCollegeIndexProto.BusiBanner> displayBanners = banners.size() > 4 ? banners.subList(0, 4) : banners;
        // Example: six usable banners give a subList view of the first four, while three give all
        // three.
        if (displayBanners.size() == 0) {
            mBannerAdvLayout.setVisibility(View.GONE);
        } else {
            if (mBannerAdvLayout == null) {
                return;
            }
            // The count passed after the adapter is the capped size, so it matches the list given
            // to the adapter.
            mBannerAdvLayout.setAdapter(new AbsBannerImgAdp<BusiCollegeIndexProto.BusiBanner>
                    (getActivity(), displayBanners, mBannerAdvLayout.getViewPage(), false, true, 30) {
                @Override
                public BannerItem getBannerInfo(BusiCollegeIndexProto.BusiBanner banner) {
                    BannerItem item = new BannerItem(banner.getUrlImage(), banner.getUrlLink(), null);
                    return item;
                }
            }, displayBanners.size());
            mBannerAdvLayout.startAutoPlay(5000);
        }


        // 查看是否有topic返回
        List<BusiCollegeIndexProto.BusiTopic> topics = indexInfo.getTopicArrayList();
        // This empty check uses the unfiltered topics, while the filtered list sizes the pages
        // below.
        if (topics.size() == 0) {
            // 没有topic时隐藏功能区
            mFuncLayout.setVisibility(View.GONE);
        } else {
            // 仅显示含有图片链接的Topic
            List<BusiCollegeIndexProto.BusiTopic> validTopics = new ArrayList<>();
            int topicLen = topics.size();
            for (int i = 0; i < topicLen; i++) {
                if (!StringUtils.isEmpty(topics.get(i).getUrlImage())) {
                    validTopics.add(topics.get(i));
                }
            }

            int size = validTopics.size();
            if (size < 8) {
                // 不足8个时,用负的页边距调整功能区页面宽度
                int pageMarginWidth = (8 - size) * SysUtils.getWidth(getActivity()) / 4;
                // Worked example: 3 image topics with a screen width of 1080 give (8 - 3) * 1080 /
                // 4 = 1350, so the page margin becomes -1350; 8 or more topics keep the default
                // margin.
                mFuncLayout.getCurrentViewPager().setPageMargin(-pageMarginWidth);
            }

            if (size > 4) {
                // More than four topics means two pages, so the container switches to the taller
                // size.
                adjustFuncLayout(false);
            }
            // 设置分类
            int pageCount = getFuncPageCount(validTopics);
            // Only the page count comes from the filtered topics; the pages receive the whole
            // index as bytes.
            mFuncLayout.setFuncAdapter(new AdpCollegeFuncPage(getChildFragmentManager(),
                            BundleBuilder.build("", "IT_FROM", indexInfo.toByteArray()), pageCount),
                    pageCount);
        }

        // 伴听图片
        if (StringUtils.isEmpty(indexInfo.getTreasureImage())) {
            mIvSchoolTalk.setVisibility(View.GONE);
        } else {
            mIvSchoolTalk.setVisibility(View.VISIBLE);
            // 设置伴听图片显示
            ImageLoader.display(indexInfo.getTreasureImage(), mIvSchoolTalk);
        }

        // 设置最新文章
        if (indexInfo.getNewestArticleArrayCount() > 0) {
            // 对返回数据进行过滤
            List<BusiCollegeArticleProto.BusiCollegeArticleProtoInfo> validArticles = new ArrayList<>();
            // Articles without a link are dropped; the section is still shown when the array was
            // non-empty, even if every entry was dropped.
            for (int i = 0; i < indexInfo.getNewestArticleArrayCount(); i++) {
                BusiCollegeArticleProto.BusiCollegeArticleProtoInfo article = indexInfo.getNewestArticleArray(i);
                if (!StringUtils.isEmpty(article.getUrlLink())) {
                    validArticles.add(article);
                }
            }
            setArticleSectionVisible(true);
            mLvArt.setMeasureData(validArticles);
        } else {
            // An empty article array shows the no-article hint instead of the section.
            setArticleSectionVisible(false);
        }

    }

    /**
     * 获取topic的页数,每页4个Item.
     *
     * @param topicList topic列表
     * @return 页数
     */
    private int getFuncPageCount(List<BusiCollegeIndexProto.BusiTopic> topicList) {
        // Example: 3 or 4 topics give one page, while 5 or 12 give two; the count never exceeds
        // two.
        if (topicList.size() <= 4) {
            return 1;
        } else {
            return 2;
        }
    }


    /**
     * 设置最新文章部分显示/隐藏
     *
     * @param: show
     * @return: none
     */
    private void setArticleSectionVisible(boolean show) {
        // 当显示时->展示最新文章列表,隐藏无数据提醒;反之则反.
        ViewUtils.setVisibilityIfChanged(mLaySchArt, show ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityIfChanged(noArtView, show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the detail page, the web page opens without a request code, so returning triggers
        // no reload.
        BusiCollegeArticleProto.BusiCollegeArticleProtoInfo article = (BusiCollegeArticleProto.BusiCollegeArticleProtoInfo) parent.getItemAtPosition(position);
        // The statistic reply reaches onReqNetFinished; unless its type is 1 or 3, it only reaches
        // showLoadingDialog.
        CommonRequests.analyseStatistic(article.getId(), "2", "8", 2, this);
        RouterHelper.launchFrag(this, "/web/FragWebView",
                BundleBuilder.build(article.getTopicName(), "IT_URL", article.getUrlLink()));
    }
}
