/*
 * Builds the fund home tab: it requests home page content and shows each kind of content as a
 * section in one RecyclerView, keyed by an integer section type. initData sets up the adapter, the
 * notice manager and, in new-home mode, the ad helper, then sends a risk query and a home content
 * request. Responses reach onRequestResult, which finishes the pull-to-refresh, rebuilds the
 * sections through addSection and refreshes the adapter. The same homeItems container is handed to
 * the adapter and the ad helper, and every section's clicks go through itemClickListener.
 * Broadcasts and visibility changes keep the recommend section, guide ads, autoplay holders and
 * the audio play button in step with login, risk and player state.
 */
package com.evlavo.fund.home;

import android.os.Bundle;
import android.support.v4.l.r;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.api.HomeDataApi;
import com.evlavo.dialog.MsgDialog;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.adapter.BaseRecyclerAdapter;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.event.EventDispatcher;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.notice.FundNotice;
import com.evlavo.fund.base.notice.FundNoticeManager;
import com.evlavo.fund.base.notice.NoticeList;
import com.evlavo.fund.common.information.FunInfoNewFragment;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.view.AutoPlayable;
import com.evlavo.fund.home.entity.ActivityCenterItem;
import com.evlavo.fund.home.entity.BannerData;
import com.evlavo.fund.home.entity.FloatAdItem;
import com.evlavo.fund.home.entity.FuncModelItem;
import com.evlavo.fund.home.entity.FundRecommendItem;
import com.evlavo.fund.home.entity.GuideEntity;
import com.evlavo.fund.home.entity.HomePageData;
import com.evlavo.fund.home.entity.MarketHotItem;
import com.evlavo.fund.home.entity.PrecisionIconItem;
import com.evlavo.fund.home.entity.PrecisionListItem;
import com.evlavo.fund.home.entity.PrecisionRecommendItem;
import com.evlavo.fund.home.entity.RecommendBlock;
import com.evlavo.fund.home.entity.SubjectThemeItem;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.risk.RiskManager;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.DataRequest;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.FragWebView;
import html5.UrlUtils;

import java.util.List;

/**
 * 首页框架
 *
 */
public class FragTbFund extends AbsTabHbFrag implements FundNoticeManager.NoticeListener, DataCallback {

    /**
     * Longer banner lists are cut with subList, so a response with 9 banners shows only the first
     * 6.
     */
    private static final int MAX_BANNER_COUNT = 6;

    /**
     * Created only in new-home mode in initData, so it stays null in the other mode and
     * refreshGuideAds checks it before use.
     */
    private HomeAdManager adHelper;
    private AdpHomeRecycleViewFund adapter;
    private FundNoticeManager presenter;
    /**
     * Filled by renderHomeData and passed to the ad helper by refreshGuideAds, so it is null until
     * the first successful render.
     */
    private List<GuideEntity> guideList;
    /**
     * Cached so updateRecommendSection can rebuild section 9 on a later broadcast without a new
     * request.
     */
    private RecommendBlock recommendInfo;
    /**
     * Latest notice from onNoticeInvoke4; it is shown as soon as home items exist, whichever of
     * the notice or the home data arrives first.
     */
    private FundNotice notice;
    /**
     * Last known value of !RiskManager.isRiskCheckNeeded(); updateRiskState compares against it so
     * the risk query is re-sent only when the value flips.
     */
    private boolean riskChecked;
    /**
     * Defaults to true but is overwritten at the start of initData; it decides the news section
     * (key 3), the ad helper, the user data requests and which holders autoplay.
     */
    private boolean isNewHome = true;

    @BindView(evlavo.android.palmfund.R.id.rc_home)
    RecyclerView mRcView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(evlavo.android.palmfund.R.id.iv_play_service)
    ImageView mIvPlayService;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    // 首页数据结构
    private r<HomeItem> homeItems = new r<>();

    /**
     * Section type given to the notice item that showNotice stores under key 1.
     */
    private static final int DEFAULT_TYPE = 1;

    /**
     * Item监听
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter must set all three tags on the clicked view: casting a missing type or
            // flag tag to int or boolean throws NullPointerException.
            int type = (int) v.getTag(BaseRecyclerAdapter.TAG_TYPE);
            Object data = v.getTag(BaseRecyclerAdapter.TAG_DATA);
            // In sections 7 to 10 a true flag means the section header was tapped, so data is the
            // whole HomeItem and its title link is opened; otherwise data is one entry of the
            // list.
            boolean isMainItem = (boolean) v.getTag(BaseRecyclerAdapter.TAG_FLAG);
            switch (type) {
                case 1:
                    if (data != null) {
                        String url = (String) data;
                        // Only URLs accepted by isNormalUrl open in the web view; the break inside
                        // the if skips the tip, which is shown only for rejected URLs.
                        if (UrlUtils.isNormalUrl(url)) {
                            ActivityLauncher.startFragment(FragTbFund.this, AtyEmpty.class, FragWebView.class.getName(),
                                    ActivityLauncher.buildArgs(null, "IT_URL", url), 0);
                            break;
                        }
                        showTagTip(LOG_TAG, "非正常url");
                    }
                    break;
                case 2://icon
                    FuncModelItem funcItem = (FuncModelItem) data;
                    if (!StringUtils.isEmpty(funcItem.getIconUrl())) {
                        new MsgDialog(getActivity(), null).launch(funcItem.getIconUrl(), null, true);
                        // The event id grows by 10 per icon position: position 0 sends "76010" and
                        // position 2 sends "76030".
                        int pos = (int) v.getTag(BaseRecyclerAdapter.TAG_POSITION);
                        Analytics.onEvent(getActivity(), String.valueOf(76010 + pos * 10));
                    }
                    break;
                case 3://资讯
                    openFundInfoNews();
                    break;
                case 4://弹窗
                    FloatAdItem floatAdItem = (FloatAdItem) data;
                    adHelper.showFloatAd(getActivity(), floatAdItem);
                    Analytics.onEvent(getActivity(), "77040");
                    break;
                case 5://产品专题
                    SubjectThemeItem themeItem = (SubjectThemeItem) data;
                    if (!StringUtils.isEmpty(themeItem.getActivityUrl())) {
                        new MsgDialog(getActivity(), null).openUrl(themeItem.getActivityUrl(), null, false);
                        Analytics.onSimpleEvent("76010");
                    }
                    break;
                case 6://活动专区
                    ActivityCenterItem centerItem = (ActivityCenterItem) data;
                    if (!StringUtils.isEmpty(centerItem.getProductAddr())) {
                        new MsgDialog(getActivity(), null).openUrl(centerItem.getProductAddr(), null, false);
                    }
                    break;
                case 7://好买精选推荐
                    if (isMainItem) {
                        HomeItem homeItem = (HomeItem) data;
                        if (!StringUtils.isEmpty(homeItem.getTitleLink())) {
                            new MsgDialog(getActivity(), null).openUrl(homeItem.getTitleLink(), null, true);
                            Analytics.onEvent(getActivity(), "77010");
                        }
                    } else {
                        FundRecommendItem fundItem = (FundRecommendItem) data;
                        if (!StringUtils.isEmpty(fundItem.getProductAddr())) {
                            new MsgDialog(getActivity(), null).openUrl(fundItem.getProductAddr(), null, false);
                        }
                    }
                    break;
                case 8://市场热点
                    if (isMainItem) {
                        HomeItem homeItem = (HomeItem) data;
                        if (!StringUtils.isEmpty(homeItem.getTitleLink())) {
                            new MsgDialog(getActivity(), null).openUrl(homeItem.getTitleLink(), null, true);
                        }
                    } else {
                        MarketHotItem marketItem = (MarketHotItem) data;
                        if (!StringUtils.isEmpty(marketItem.getProductAddr())) {
                            new MsgDialog(getActivity(), null).openUrl(marketItem.getProductAddr(), null, false);
                        }
                    }
                    break;
                case 9: //精准推荐
                    if (isMainItem) {
                        HomeItem homeItem = (HomeItem) data;
                        if (!StringUtils.isEmpty(homeItem.getTitleLink())) {
                            new MsgDialog(getActivity(), null).openUrl(homeItem.getTitleLink(), null, true);
                        }
                    } else {
                        PrecisionRecommendItem recommendItem = (PrecisionRecommendItem) data;
                        if (!StringUtils.isEmpty(recommendItem.getFundCode())) {
                            // Opens fund detail with the entry's code and name, passing "首页" as
                            // the source label.
                            PageRouter.openFundDetail(FragTbFund.this, recommendItem.getFundCode(), recommendItem.getFundName(), "", "首页", 0);
                        }
                    }
                    break;
                case 10://金选内容
                    //主图
                    if (isMainItem) {
                        HomeItem homeItem = (HomeItem) data;
                        if (!StringUtils.isEmpty(homeItem.getTitleLink())) {
                            new MsgDialog(getActivity(), null).openUrl(homeItem.getTitleLink(), null, true);
                        }
                    } else {
                        //金选内容
                        PrecisionIconItem iconItem = (PrecisionIconItem) data;
                        if (!StringUtils.isEmpty(iconItem.getJxnrUrl())) {
                            new MsgDialog(getActivity(), null).openUrl(iconItem.getJxnrUrl(), null, false);
                        }
                    }
                    break;

                case 11://金选推荐列表
                    PrecisionListItem listItem = (PrecisionListItem) data;
                    if (!StringUtils.isEmpty(listItem.getUrl())) {
                        new MsgDialog(getActivity(), null).openUrl(listItem.getUrl(), null, false);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GlobalApp.getInstance().getServiceManager().configure(true, 250, 500);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the toolbar, refreshing guide ads and reporting the page view happen only when
        // the tab is shown again, while autoplay follows both directions.
        if (!hidden) {
            setToolbarShown(false);
            refreshGuideAds();
            Analytics.onPageVisible(this);
        }
        updateHolderVisibility(!hidden);
        // The play button is visible only while the audio player reports playback.
        boolean playing = XmPlayerManager.getInstance(getActivity()).isPlaying();
        ViewUtils.setVisibility(mIvPlayService, playing ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getFragLayoutId() {
        return evlavo.android.palmfund.R.layout.frag_tb_fund;
    }

    @Override
    protected void initView(View views, Bundle savedInstanceState) {

        setToolbarShown(false);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh re-sends only the risk query; the home content request is not repeated
        // here, and onRequestResult ends the refresh animation.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            if (mRcView != null) {
                refreshCurrentTab();
            }
        });
        // Starts the base class rotation on the play button; broadcast 142 later starts or cancels
        // the same mAnimator.
        startRotation(mIvPlayService);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read first because the rest of initData branches on this flag.
        isNewHome = ProductListPresenterImpl.isNewHome(getActivity());
        checkLoginGuard();
        // The notice manager is reused if initData runs again, and init is called on it each time.
        if (presenter == null) {
            presenter = new FundNoticeManager(this);
        }
        presenter.init("2", "1015");
        // The adapter reads from homeItems, so every later change to homeItems needs a notify call
        // to be shown.
        adapter = new AdpHomeRecycleViewFund(getActivity(), homeItems, itemClickListener);
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcView.setAdapter(adapter);
        // View types 2 and, in new-home mode, 3 get a pool size of 0, so their views are never
        // recycled and are created again when needed; 20 off-screen views are kept, and change
        // animations take no time so item refreshes do not fade.
        mRcView.setHasFixedSize(false);
        if (isNewHome) {
            mRcView.getRecycledViewPool().setMaxRecycledViews(3, 0);
        }
        mRcView.getRecycledViewPool().setMaxRecycledViews(2, 0);
        mRcView.setItemViewCacheSize(20);
        mRcView.getItemAnimator().setChangeDuration(0);
        if (isNewHome) {
            // The ad helper gets the same homeItems and adapter as the list.
            adHelper = new HomeAdManager(homeItems, adapter);
            if (UserManager.getInstance().isLogined()) {
                requestUserData();
            }
        }
        // Set before the first query so a later broadcast can tell whether the risk state changed.
        riskChecked = !RiskManager.isRiskCheckNeeded();
        // Two requests go out: the risk query, answered through onRequestResult, and the home
        // content load through the notice manager.
        refreshCurrentTab();
        requestHomeContent();

    }


    private void refreshCurrentTab() {
        // Logged-out users send a null number.
        String hboneNo = UserManager.getInstance().isLogined() ? UserManager.getInstance().getHboneNo() : null;
        HomeDataApi.queryRisk(RiskManager.getRiskLevel(), hboneNo, 1, this);
    }

    private void requestUserData() {

        // Submits several DataRequests with no callback; the one with 7 is added only when there
        // is no current user or the user has no cards.
        DataRequest dataRequest = new DataRequest(0, UserManager.getInstance().getHboneNo(), 6);
        GlobalApp.getInstance().getServiceManager().submit(dataRequest, null);
        if (UserManager.getCurrentUser() == null
                || UserManager.getCurrentUser().getCustCards().size() == 0) {
            dataRequest = new DataRequest(0, UserManager.getInstance().getHboneNo(), 7);
            GlobalApp.getInstance().getServiceManager().submit(dataRequest, null);
        }
        dataRequest = new DataRequest(0, null, 13);
        GlobalApp.getInstance().getServiceManager().submit(dataRequest, null);
        dataRequest = new DataRequest(0, null, 14);
        GlobalApp.getInstance().getServiceManager().submit(dataRequest, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the activity to rebuild its options menu each time the tab resumes.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Autoplay resumes when the tab becomes user-visible and stops in onPause below.
        updateHolderVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateHolderVisibility(false);
    }

    /**
     * Nothing to do before initData has created the adapter.
     */
    private void updateHolderVisibility(boolean visible) {
        if (adapter == null || homeItems == null) {
            return;
        }
        // [BANNER,NEWS]
        int[] checkPos = isNewHome ? new int[]{0, 3} : new int[]{0};
        for (int pos : checkPos) {
            // For each key the holder at the position given by homeItems.e(key) is looked up; a
            // holder that is not laid out comes back null and is skipped, and only AutoPlayable
            // holders are started or stopped.
            RecyclerView.ViewHolder holder = mRcView.findViewHolderForAdapterPosition(homeItems.e(pos));
            if (holder != null && holder instanceof AutoPlayable) {
                ((AutoPlayable) holder).setPlaying(visible);
            }
        }
    }

    @Override
    public boolean onEventDispatch(int type, int bizId) {
        // The shared dispatcher runs first; if it declines and the tab is visible, events with
        // type above 1 and bizId 1 or less are consumed here, for example type 3 with bizId 0,
        // while type 1 falls through.
        boolean dispatchHandled = EventDispatcher.getInstance().dispatch(this, type, bizId);
        if (!dispatchHandled && isVisible()) {
            if (type > 1 && bizId <= 1) {
                dispatchHandled = true;
            }
        }
        // Because of the short-circuit, the base class sees the event only when neither step
        // handled it.
        return dispatchHandled || super.onEventDispatch(type, bizId);

    }

    @Override
    public int getTabIndex() {
        // Home is the first tab and the root of its own stack.
        return 0;
    }

    @Override
    public boolean isTabRoot() {
        return true;
    }

    @Override
    public boolean onXmlBtClick(View view) {
        boolean handled = false;
        switch (view.getId()) {
            case evlavo.android.palmfund.R.id.lay_fund_search:// 搜索
                PageRouter.openSearch(this, 5, 0, null, "");
                handled = true;
                break;
            // Tapping the empty image starts an auto refresh, which runs the refresh listener and
            // so re-sends the risk query.
            case R.id.iv_empty:
                handled = true;
                mRefreshLayout.autoRefresh();
                break;
            case evlavo.android.palmfund.R.id.iv_play_service:
                handled = true;
                ActivityLauncher.startFragment(this, AtyEmpty.class, FragSoundDetails.class.getName(),
                        ActivityLauncher.buildArgs("", "IT_FROM", true), 0);
                break;
        }
        // The base class gets the click only for ids not handled here.
        return handled || super.onXmlBtClick(view);
    }

    @Override
    public boolean onReceiveBroadcast(int bid, Bundle bundle) {
        switch (bid) {
            // Both broadcast ids recompute risk state, guide ads and the recommend section, then
            // redraw the whole list.
            case 64:
            case 140:
                updateRiskState();
                refreshGuideAds();
                updateRecommendSection();
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Keeps the play button and its rotation in step with the audio player.
            case 142: {
                boolean playing = XmPlayerManager.getInstance(getActivity()).isPlaying();
                mIvPlayService.setVisibility(playing ? View.VISIBLE : View.GONE);
                if (mAnimator != null) {
                    if (playing) {
                        mAnimator.start();
                    } else {
                        mAnimator.cancel();
                    }
                }
                break;
            }

            default:
                LogUtils.i(LOG_TAG, "onReceiveBroadcast: " + bid);
        }
        // Every broadcast is still passed to the base class, handled or not.
        return super.onReceiveBroadcast(bid, bundle);
    }

    @Override
    public void onRequestResult(ResponseData<ResponseBean> responseData) {
        // Responses that arrive after the activity is gone or finishing are dropped before any
        // view is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The refresh animation stops for every response, including failures.
        mRefreshLayout.finishRefresh();
        switch (responseData.mReqOpt.getHandleType()) {
            case 1:
                // Handle type 1 renders the data and then shows a notice that arrived earlier; the
                // empty view is updated even when the request failed.
                if (responseData.isSuccess() && null != responseData.mData) {
                    renderHomeData((HomePageData) responseData.mData);
                    if (null != notice) {
                        showNotice();
                    }
                }
                updateEmptyView();
                break;
        }
    }

    /**
     * 请求首页内容
     */
    private void requestHomeContent() {
        presenter.loadHomeContent(UserManager.getInstance().getHboneNo(), null, null);
    }

    /**
     * 渲染首页数据
     */
    private void renderHomeData(HomePageData data) {
        // Null data only shows a tip and leaves the current sections unchanged.
        if (data == null) {
            showTip("数据为空", false);
            return;
        }
        guideList = data.getGuideList();
        addSection(data.getBannerList(), 0, null, null);
        List<BannerData> bannerList = null;

        // Non-empty banners are capped at MAX_BANNER_COUNT; a null or empty list sends key 0 to
        // homeItems.c, the same call addSection makes for an empty list.
        if (data.getBannerList() != null && data.getBannerList().size() > 0) {
            bannerList = data.getBannerList();
            if (bannerList.size() > MAX_BANNER_COUNT) {
                bannerList = bannerList.subList(0, MAX_BANNER_COUNT);
            }
            addSection(bannerList, 0, null, null);
        } else {
            homeItems.c(0);
        }
        // The news section under key 3 exists only in new-home mode.
        if (isNewHome) {
            addSection(data.getNewsList(), 3, null, null);
        }

        // Run after guideList has been replaced so the ad helper gets this response's guides.
        refreshGuideAds();

        addSection(data.getIconList(), 2, null, null);

        addSection(data.getProductList(), 5, null, null);
        //活动专区
        if (data.getActivityArea() != null) {
            // At most 3 activity entries are kept: 5 entries become subList(0, 3).
            List<ActivityCenterItem> activityAreaList = data.getActivityArea().getActivityAreaList();
            if (activityAreaList != null && activityAreaList.size() > 3) {
                activityAreaList = activityAreaList.subList(0, 3);
            }
            addSection(activityAreaList, 6, data.getActivityArea().getDesc(), data.getActivityArea().getUrlLink());
        } else {
            homeItems.c(6);
        }
        //好买精选推荐
        if (data.getHmjxRecommend() != null) {
            addSection(data.getHmjxRecommend().getHmjxRecommend(), 7, null, data.getHmjxRecommend().getUrlLink());
        } else {
            homeItems.c(7);
        }
        //市场热点
        if (data.getMarketHot() != null) {
            addSection(data.getMarketHot().getMarketHotList(), 8, data.getMarketHot().getDesc(), data.getMarketHot().getUrlLink());
        } else {
            homeItems.c(8);
        }

        // Logged-out users get no recommend section even when the response has one.
        recommendInfo = data.getRecommendInfo();
        updateRecommendSection();
        //金选内容
        if ((data.getJxnrArticle() != null && data.getJxnrArticle().getJxnrArticle() != null && data.getJxnrArticle().getJxnrArticle().size() > 0)
                || (data.getJxnrICON() != null && data.getJxnrICON().size() > 0)) {
            // Section 10 is built when either the icon list or the article list is non-empty,
            // taking its link from the article block; if only articles exist, addSection sends key
            // 10 to c while key 11 still gets the articles.
            addSection(data.getJxnrICON(), 10, null, data.getJxnrArticle() != null ? data.getJxnrArticle().getUrlLink() : null);

            if (data.getJxnrArticle() != null && data.getJxnrArticle().getJxnrArticle() != null) {
                addSection(data.getJxnrArticle().getJxnrArticle(), 11, null, null);
            } else {
                homeItems.c(11);
            }
        } else {
            homeItems.c(10);
            homeItems.c(11);
        }


        // An item of type 20 with data 0 is stored under key 20 on every render, whatever the
        // response holds.
        homeItems.b(20, new HomeItem<>(20, 0));
        // One full refresh after all sections have been updated.
        adapter.notifyDataSetChanged();
    }

    /**
     * 如果没有数据则显示空布局
     * 如果拉取数据失败也显示空布局
     */
    private void updateEmptyView() {
        // The empty image shows when homeItems is null or homeItems.b() is 0 or less, and hides
        // otherwise.
        if (homeItems == null || homeItems.b() <= 0) {
            mIvEmpty.setVisibility(View.VISIBLE);
        } else {
            mIvEmpty.setVisibility(View.GONE);
        }
    }


    private void updateRecommendSection() {
        // Section 9 is kept only for a non-empty recommend list and a logged-in user; in every
        // other case key 9 goes to homeItems.c.
        if (recommendInfo == null || recommendInfo.getRecommendList() == null
                || recommendInfo.getRecommendList().size() <= 0) {
            homeItems.c(9);
            return;
        }
        if (UserManager.getInstance().isLogined()) {
            addSection(recommendInfo.getRecommendList(), 9, null, recommendInfo.getUrlLink());
        } else {
            homeItems.c(9);
        }
    }

    /**
     * A non-empty list is wrapped in a HomeItem whose type equals the key, given the title text
     * and link, and stored with b under that key; a null or empty list sends the key to c instead.
     */
    private <T> void addSection(List<T> list, int key, String titleDes, String urlLink) {
        if (null != list && list.size() > 0) {
            HomeItem<List<T>> item = new HomeItem<>(key, list);
            item.setTitleDes(titleDes);
            item.setTitleLink(urlLink);
            homeItems.b(key, item);
        } else {
            homeItems.c(key);
        }
    }

    @Override
    public void onNoticeInvoke4(NoticeList allNotices, FundNotice cleverNotice) {
        // A notice may come before or after the home data; it is shown here only when items
        // already exist, and otherwise onRequestResult shows it after rendering.
        LogUtils.i(LOG_TAG, "onNoticeInvoke() called with: notices = [" + allNotices + "], notice = [" + cleverNotice + "]");
        notice = cleverNotice;
        if (null != homeItems && homeItems.b() > 0) {
            showNotice();
        }
    }

    private void showNotice() {
        // If the notice, presenter or activity is missing, only adapter position 1 is refreshed.
        if (null != notice && null != presenter && null != getActivity()) {
            // The notice is stored under key 1 only when isNoticeValid is true and key 1 is still
            // empty; otherwise position 1 is refreshed.
            if (FundNoticeManager.isNoticeValid(notice)) {
                if (homeItems.a(1) == null) {
                    HomeItem<FundNotice> item = new HomeItem<>(DEFAULT_TYPE, notice);
                    homeItems.b(1, item);
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                notifyAdapterItem(1);
            }
        } else {
            notifyAdapterItem(1);
        }
    }


    private void notifyAdapterItem(int position) {
        // Does nothing before initData has created the adapter.
        if (null != adapter) {
            adapter.notifyItem(position);
        }
    }

    private void openFundInfoNews() {
        // Opens the news list fragment with the title "资讯".
        ActivityLauncher.startFragment(this,
                AtyEmpty.class,
                FunInfoNewFragment.class.getName(),
                ActivityLauncher.buildTitleArgs("资讯"), 0);
    }


    private void refreshGuideAds() {
        // Only new-home mode has an ad helper, so the call is skipped otherwise.
        if (isNewHome && adHelper != null) {
            adHelper.updateGuideAds(guideList, true);
        }
    }

    private void checkLoginGuard() {
        // Only the old-home mode runs the login redirector during initData.
        if (!isNewHome) {
            new LoginRedirector(true).redirect(getActivity());
        }
    }

    private void updateRiskState() {
        boolean isChecked = !RiskManager.isRiskCheckNeeded();
        // No request is sent when the state is unchanged; a flip, for example from false to true,
        // stores the new value and re-sends the risk query.
        if (riskChecked == isChecked) {
            return;
        }
        riskChecked = isChecked;
        refreshCurrentTab();
    }

}
