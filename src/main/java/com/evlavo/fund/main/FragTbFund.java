package com.evlavo.fund.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.dispatch.ActivityResultDispatcher;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.launch.ActivityLauncher;
import com.evlavo.fund.base.notice.DataRequest;
import com.evlavo.fund.base.notice.Notice;
import com.evlavo.fund.base.notice.NoticeList;
import com.evlavo.fund.base.tag.TagKeys;
import com.evlavo.fund.common.information.FunInfoNewFragment;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.DataCache;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.holder.AutoPlayable;
import com.evlavo.fund.logupload.callback.FundDataCallback;
import com.evlavo.fund.router.StockSearchLauncher;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.entity.NewMsgResponseBean;
import com.evlavo.fund.user.risk.RiskManager;
import com.evlavo.fund.user.setting.message.FragHbMessage;
import com.evlavo.fund.user.setting.message.MessageStatus;
import com.evlavo.fund.wrapper.R;
import com.evlavo.fund.wrapper.dialog.DialogHelper;
import com.evlavo.fund.wrapper.home.AbsTabHbFrag;
import com.evlavo.fund.wrapper.home.AdpHomeRecycleViewFund;
import com.evlavo.fund.wrapper.home.model.ActivityCenterItem;
import com.evlavo.fund.wrapper.home.model.BannerItem2;
import com.evlavo.fund.wrapper.home.model.FuncModelItem;
import com.evlavo.fund.wrapper.home.model.GuideClickItem;
import com.evlavo.fund.wrapper.home.model.GuideItem;
import com.evlavo.fund.wrapper.home.model.HbChoiceItem;
import com.evlavo.fund.wrapper.home.model.HomeData;
import com.evlavo.fund.wrapper.home.model.MarketHotItem;
import com.evlavo.fund.wrapper.home.model.PrecisionIconItem;
import com.evlavo.fund.wrapper.home.model.PrecisionListItem;
import com.evlavo.fund.wrapper.home.model.PrecisionRecommendItem;
import com.evlavo.fund.wrapper.home.model.RecommendInfo;
import com.evlavo.fund.wrapper.home.model.SubjectThemeItem;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.listener.ReqNetFinishedListener;
import com.evlavo.lib.net.ReqOption;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.FragWebView;
import html5.WebUtils;

import java.util.List;

/**
 Description: 基金首页
 */
public class FragTbFund extends AbsTabHbFrag implements DataRequest.Callback, ReqNetFinishedListener {

    private static final int BANNER_MAX_COUNT = 6;

    private static final int HANDLE_TYPE_HOME = 1;
    private static final int REQUEST_CODE_MESSAGE = 0x11;

    @BindView(R.id.iv_empty) ImageView mIvEmpty;
    @BindView(R.id.rc_view) RecyclerView mRcView;
    @BindView(R.id.pb_loading) View mPbLoading;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_play_service) ImageView mIvPlayService;
    @BindView(R.id.iv_msg) ImageView mIvMsg;

    private PopupWindow mMessagePopup;
    private boolean mNewsEnabled = true;  // 资讯开关
    private boolean mNoRiskAssessed; // 没有风险评测的时候，需要在登录之后重新请求首页数据
    private GuideHelper mGuideHelper;
    /**
     * Sections are keyed by view type. The sparse array keeps its keys in ascending order, so the
     * key order is also the display order. The adapter position of a section is its index here,
     * which is why the footer uses key 20 to stay last.
     */
    private SparseArrayCompat<HomeItem> mHomeItems = new SparseArrayCompat<>();
    private AdpHomeRecycleViewFund mAdapter;
    private List<GuideItem> mGuideList;
    private Notice mNotice;
    private DataRequest mDataRequest;
    private RecommendInfo mRecommendInfo;
    private MessageCenter.Listener mMessageListener;

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getExceptionLayout(false);
            refreshGuides();
            Analytics.trackPage(this);
            // The unread count can change while the tab is hidden, so the icon is refreshed on
            // every show.
            updateMessageIcon(MessageStatus.getUnreadCount() > 0, false, null);
        }
        dispatchVisibility(!hidden);
        // The play icon follows the player state on every show or hide, whether or not the page
        // became visible.
        boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
        ViewUtils.setVisibility(mIvPlayService, isPlaying ? View.VISIBLE : View.GONE);
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_tb_fund;
    }

    @Override protected void onInitView(View v, Bundle savedInstanceState) {
        getExceptionLayout(false);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener((com.evlavo.hbrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            // A refresh can fire before the views are bound, and no request is made until then.
            if (null != mRcView) {
                requestHomeData();
            }
        });

        startRotation(mIvPlayService);
    }

    @Override protected void onInitData(Bundle savedInstanceState) {
        mNewsEnabled = NewsSwitch.isNewsEnabled(getActivity());
        mNoRiskAssessed = !RiskManager.isRiskAssessed();
        initMessageListener();

        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcView.setHasFixedSize(false);
        if (mNewsEnabled) {
            // A pool size of 0 means holders of the news type are never recycled into other
            // positions, so each one keeps its own auto-play state. The limit is set only when
            // that section can exist.
            mRcView.getRecycledViewPool().setMaxRecycledViews(3, 0); // 新闻资讯
        }
        // Function icon holders (type 2) are likewise never taken from the recycled pool.
        mRcView.getRecycledViewPool().setMaxRecycledViews(2, 0); // 功能图标

        mRcView.setItemViewCacheSize(20);
        ((DefaultItemAnimator) mRcView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRcView.getItemAnimator().setAddDuration(0);
        mRcView.getItemAnimator().setChangeDuration(0);

        mAdapter = new AdpHomeRecycleViewFund(getActivity(), mHomeItems, mItemClickListener);
        mRcView.setAdapter(mAdapter);
        if (mNewsEnabled) {
            mGuideHelper = new GuideHelper(mHomeItems, mAdapter);
        }

        // Cached home data is bound at once, and in that case no home request is started here; the
        // page refreshes only through pull-to-refresh or a risk change. The loading spinner and a
        // network fetch are used only when nothing is cached.
        Object obj = DataCache.get("KEY_HOME_PAGE_FUND_DATA");
        if (null != obj && obj instanceof HomeData) {
            bindHomeData((HomeData) obj);
        } else {
            mPbLoading.setVisibility(View.VISIBLE);
            requestHomeData();
        }
        requestFundPage();
        LogUtils.d("parseArgment-->", mRcView.getChildCount() + "---->");
    }

    private void requestHomeData() {
        // A logged-out user sends a null account number, so the response does not depend on any
        // account.
        String hboneNo = UserManager.getInstance().isLogined() ? UserManager.getInstance().getHboneNo() : null;
        HomeRequest.fetch(RiskManager.getRiskCode(), hboneNo, HANDLE_TYPE_HOME, new FundDataCallback(this, this));
    }

    @Override public void onResume() {
        super.onResume();
        // The options menu is rebuilt on every resume so it matches this tab.
        getActivity().invalidateOptionsMenu();
    }

    @Override protected void onVisibleToUser() {
        super.onVisibleToUser();
        dispatchVisibility(true);
    }

    @Override public void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    private void dispatchVisibility(boolean visible) {
        // This can be called from onHiddenChanged or onPause before onInitData has created the
        // adapter.
        if (null != mAdapter && null != mHomeItems) {
            int[] nedPauseTypes;
            if (mNewsEnabled) {
                // Types 0, 3 and 4 can hold AutoPlayable holders. Without news, only the banner
                // (type 0) exists, so 3 and 4 are never looked up.
                nedPauseTypes = new int[]{0, 3, 4};
            } else {
                nedPauseTypes = new int[]{0};
            }
            for (int type : nedPauseTypes) {
                // indexOfKey turns a section type into an adapter position, because each type
                // holds at most one entry. An absent type gives a negative index, and that case is
                // covered by the null check on the holder.
                RecyclerView.ViewHolder holder = mRcView.findViewHolderForAdapterPosition(mHomeItems.indexOfKey(type));
                if (holder != null && holder instanceof AutoPlayable) {
                    ((AutoPlayable) holder).setAutoPlayEnabled(visible);
                }
            }
        }
    }

    @Override public int initJoinPoints() {
        return 0;
    }

    @Override public boolean dispatchAction(int what, int flag) {
        boolean handled = ActivityResultDispatcher.getInstance().dispatch(this, what, flag);
        if (!handled && isVisible()) {
            // When no result handler took the action and the page is visible, any action with what
            // > 1 and flag <= 1 is consumed here and never reaches super.
            if (what > 1 && flag <= 1) {
                handled = true;
            }
        }
        if (!handled) {
            handled |= super.dispatchAction(what, flag);
        }
        return handled;
    }


    @Override public boolean onXmlBtClick(View v) {
        boolean handled = false;
        int id = v.getId();
        if (id == R.id.iv_play_service) { // 语音
            ActivityLauncher.launch(this, AtyEmpty.class, FragSoundDetails.class.getName(), ActivityLauncher.buildArgs("", "IT_FROM", true), 0);
            handled = true;
        } else if (id == R.id.lay_fund_search) {
            StockSearchLauncher.launch(this, 5, 0, "");
            handled = true;
        } else if (id == R.id.iv_empty) {
            mRefreshLayout.autoRefresh();
            handled = true;
        } else if (id == R.id.iv_msg) {
            if (UserManager.getInstance() == null || !UserManager.getInstance().isLogined()) {
                FundApp.getApp().getDecoupleHelper().launchFeature(getActivity(), null, 0, null, 64);
                handled = true;
            } else {
                ActivityLauncher.launch(this, AtyEmpty.class, FragHbMessage.class.getName(), ActivityLauncher.buildArgs("消息", new Object[0]), REQUEST_CODE_MESSAGE);
                handled = true;
            }
        }
        return handled ? true : super.onXmlBtClick(v);
    }


    /**
     * 操作按钮点击  ，列表中
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Every clickable view in the list must carry the TYPE, DATA and FLAG tags. A missing
            // TYPE or FLAG tag cannot be unboxed and throws here.
            int type = (int) v.getTag(TagKeys.TYPE);
            Object obj = v.getTag(TagKeys.DATA);
            // FLAG is true when the section title link was tapped, in which case DATA is the
            // HomeItem itself. When it is false, DATA is a single entry of that section's list.
            boolean flag = (boolean) v.getTag(TagKeys.FLAG);
            switch (type) {
                case 1:
                    if (null != obj) {
                        String url = (String) obj;
                        if (WebUtils.isNormalUrl(url)) {
                            ActivityLauncher.launch(FragTbFund.this, AtyEmpty.class, FragWebView.class.getName(), ActivityLauncher.buildArgs(null, "IT_URL", url), 0);
                        } else {
                            showTip(T, "非正常url");
                        }
                    }
                    break;
                case 2: // 基金首页功能按钮
                    FuncModelItem item = (FuncModelItem) obj;
                    if (!StringUtils.isEmpty(item.getIconUrl())) {
                        FundApp.getApp().getDecoupleHelper().openIconUrl(getActivity(), item.getIconUrl(), null, true);
                        int pos = (int) v.getTag(TagKeys.POSITION);
                        // The event id is built from the icon's position, for example position 2
                        // gives "76030".
                        Analytics.trackEvent(FragTbFund.this.getActivity(), String.valueOf(pos * 10 + 76010));
                    }
                    break;
                case 3:
                    openInfoNews();
                    break;
                case 5:
                    GuideClickItem clickItem = (GuideClickItem) obj;
                    mGuideHelper.open(getActivity(), clickItem);
                    Analytics.trackEvent(FragTbFund.this.getActivity(), "77040");
                    break;
                case 6:// 多肉数据
                    SubjectThemeItem bean = (SubjectThemeItem) obj;
                    if (!StringUtils.isEmpty(bean.getActivityUrl())) {
                        FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), bean.getActivityUrl(), null, false);
                        Analytics.trackEvent("76010");
                    }
                    break;
                case 7:// 活动广场
                    ActivityCenterItem activityCenterItem = (ActivityCenterItem) obj;
                    if (!StringUtils.isEmpty(activityCenterItem.getProductAddr())) {
                        FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), activityCenterItem.getProductAddr(), null, false);
                    }
                    break;
                case 8:// 好买精选
                    if (flag) {
                        HomeItem itemChoice = (HomeItem) obj;
                        if (!StringUtils.isEmpty(itemChoice.getTitleLink())) {
                            FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), itemChoice.getTitleLink(), null, true);
                            Analytics.trackEvent(FragTbFund.this.getActivity(), "77010");
                        }
                    } else {
                        HbChoiceItem itemChoiceSon = (HbChoiceItem) obj;
                        if (!StringUtils.isEmpty(itemChoiceSon.getProductAddr())) {
                            FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), itemChoiceSon.getProductAddr(), null, false);
                        }
                    }
                    break;
                case 9:// 市场最热
                    if (flag) {
                        HomeItem itemHot = (HomeItem) obj;
                        if (!StringUtils.isEmpty(itemHot.getTitleLink())) {
                            FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), itemHot.getTitleLink(), null, true);
                        }
                    } else {
                        MarketHotItem itemMarkerHot = (MarketHotItem) obj;
                        if (!StringUtils.isEmpty(itemMarkerHot.getProductAddr())) {
                            FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), itemMarkerHot.getProductAddr(), null, false);
                        }
                    }
                    break;
                case 10:// 猜你想买

                    if (flag) {
                        HomeItem itemRecommend = (HomeItem) obj;
                        if (!StringUtils.isEmpty(itemRecommend.getTitleLink())) {
                            FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), itemRecommend.getTitleLink(), null, true);
                        }
                    } else {
                        PrecisionRecommendItem item1 = (PrecisionRecommendItem) obj;
                        if (!StringUtils.isEmpty(item1.getFundCode())) {
                            StockSearchLauncher.launch(FragTbFund.this, item1.getFundCode(), item1.getFundName(), "", "首页", 0);
                        }
                    }

                    break;
                case 11:// 精选内容
                    if (flag) {
                        HomeItem itemKW = (HomeItem) obj;
                        if (!StringUtils.isEmpty(itemKW.getTitleLink())) {
                            FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), itemKW.getTitleLink(), null, true);
                        }
                    } else {// ICOn
                        PrecisionIconItem precisionIconItem = (PrecisionIconItem) obj;
                        if (!StringUtils.isEmpty(precisionIconItem.getJxnrUrl())) {
                            FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), precisionIconItem.getJxnrUrl(), null, false);
                        }
                    }
                    break;
                case 12:// 精选内容列表
                    PrecisionListItem itemList = (PrecisionListItem) obj;
                    if (!StringUtils.isEmpty(itemList.getUrl())) {
                        FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), itemList.getUrl(), null, false);
                    }
                    break;
            }
        }
    };

    @Override public void onReqNetFinished(ReqResult<ReqOption> response) {
        // The response can arrive after the activity is gone, so the views must not be touched
        // then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mRefreshLayout.finishRefresh();
        switch (response.mReqOpt.getHandleType()) {
            case HANDLE_TYPE_HOME:
                // A failed or empty response leaves the previous sections in place. The empty
                // state is still recalculated, which always hides the spinner.
                if (response.isSuccess() && response.mData != null) {
                    bindHomeData((HomeData) response.mData);
                    if (null != mNotice) {
                        refreshNotice();
                    }
                }
                updateEmptyState();
                break;
        }
    }

    private void requestFundPage() {
        if (null == mDataRequest) {
            mDataRequest = new DataRequest(this);
        }
        mDataRequest.requestPage("2", "1015");
        mDataRequest.requestData(UserManager.getInstance().getHboneNo(), null, null);
    }


    private void bindHomeData(HomeData data) {
        if (data == null) {
            showEmptyTip("数据为空", false);
        } else {
            mGuideList = data.getGuideList();

            if (data.getBannerList() != null && data.getBannerList().size() > 0) {
                List<BannerItem2> banners = data.getBannerList();
                // At most 6 banners are shown. subList is a view backed by the response list and
                // is not a copy.
                if (banners.size() > BANNER_MAX_COUNT) {
                    addHomeItem(banners.subList(0, BANNER_MAX_COUNT), 0, null, null);
                } else {
                    addHomeItem(banners, 0, null, null);
                }
            } else {
                // Removing a key that is absent does nothing, so these removals are safe to repeat
                // on every bind.
                mHomeItems.remove(0);
            }

            // 资讯
            if (mNewsEnabled) {
                addHomeItem(data.getNewsList(), 3, null, null);
                // Key 4 is a data-less placeholder section that is always present when news is on.
                mHomeItems.put(4, new HomeItem<>(4, 0));
            }

            // 刷新引导
            refreshGuides();

            // 各种功能按钮
            addHomeItem(data.getIconList(), 2, null, null);

            // 多肉数据
            addHomeItem(data.getProductList(), 6, null, null);

            // 理财活动广场 精选内容产品
            if (null != data.getActivityArea()) {
                List<ActivityCenterItem> list = data.getActivityArea().getActivityAreaList();
                // The activity area shows at most 3 entries.
                if (list != null && list.size() > 3) {
                    list = list.subList(0, 3);
                }
                addHomeItem(list, 7, data.getActivityArea().getDesc(), data.getActivityArea().getUrlLink());
            } else {
                mHomeItems.remove(7);
            }

            if (null != data.getHmjxRecommend()) {
                addHomeItem(data.getHmjxRecommend().getHmjxRecommend(), 8, null, data.getHmjxRecommend().getUrlLink());  // 好买精选
            } else {
                mHomeItems.remove(8);
            }

            if (null != data.getMarketHot()) {
                addHomeItem(data.getMarketHot().getMarketHotList(), 9, data.getMarketHot().getDesc(), data.getMarketHot().getUrlLink());  // 市场最热
            } else {
                mHomeItems.remove(9);
            }

            // 猜你想买
            mRecommendInfo = data.getRecommendInfo();
            refreshRecommend();

            // 精选内容ICOn 和  文章
            if ((null != data.getJxnrArticle() && null != data.getJxnrArticle().getJxnrArticle()
                    && data.getJxnrArticle().getJxnrArticle().size() > 0) || (null != data.getJxnrICON() && data.getJxnrICON().size() > 0)) {

                addHomeItem(data.getJxnrICON(), 11, null, null != data.getJxnrArticle() ? data.getJxnrArticle().getUrlLink() : null);
                if (null != data.getJxnrArticle() && null != data.getJxnrArticle().getJxnrArticle()) {
                    addHomeItem(data.getJxnrArticle().getJxnrArticle(), 12, null, null);  // 精选内容文章
                } else {
                    mHomeItems.remove(12);
                }
            } else {
                mHomeItems.remove(11);
                mHomeItems.remove(12);
            }

            // 列表底部
            mHomeItems.put(20, new HomeItem<>(20, 0));
            // All sections are put or removed first and only then is one full refresh issued, so
            // positions from indexOfKey match what the adapter sees.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void updateEmptyState() {
        mPbLoading.setVisibility(View.GONE);
        // The empty image shows only when no section at all is present, including the footer.
        mIvEmpty.setVisibility(mHomeItems == null || mHomeItems.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    private void refreshRecommend() {
        if (null != mRecommendInfo && null != mRecommendInfo.getRecommendList() && mRecommendInfo.getRecommendList().size() > 0) {
            // 猜你想买需要登录后显示，未登录不显示
            if (UserManager.getInstance().isLogined()) {
                addHomeItem(mRecommendInfo.getRecommendList(), 10, null, mRecommendInfo.getUrlLink());
            } else {
                mHomeItems.remove(10);
            }
        } else {
            mHomeItems.remove(10);
        }

    }

    /**
     * @param desc 一行描述，用原来基金名称位置，可以为null
     * @param link 一行描述的跳转链接，原url跳转字段，可以为null
     */
    private <T> void addHomeItem(List<T> list, int type, String desc, String link) {
        if (null != list && list.size() > 0) {
            HomeItem<List<T>> item = new HomeItem<>(type, list);
            item.setTitleDes(desc);
            item.setTitleLink(link);
            mHomeItems.put(type, item);
        } else {
            mHomeItems.remove(type);
        }
    }

    /**
     * 接受分发消息
     */
    @Override public boolean isEventRegistered() {
        return true;
    }

    /**
     * 主界面消息分发
     */
    @Override public boolean onReceiveBroadcast(int msgCode, Bundle b) {
        switch (msgCode) {
            case 64:// 登录和退出登录
            case 140:// 风险测评
                // The risk check runs first, because it may start a new home request. The guide
                // and recommendation refreshes below use the data already held.
                checkRiskChange();
                refreshGuides();
                refreshRecommend();
                // Only a login or logout (64) changes the message icon; a risk change (140) does
                // not.
                if (msgCode == 64) {
                    // 修改登录的时候，刷新消息
                    if (UserManager.getInstance() != null && UserManager.getInstance().isLogined()) {
                        new MessageStatus().fetchMessages(false, false, (messages, newMsgDot, comments) -> {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // After a login, the icon is marked as having new messages whatever
                            // the fetch returned.
                            updateMessageIcon(true, false, null);
                        });
                    } else {
                        // 退出
                        updateMessageIcon(false, false, null);
                    }
                }
                break;
            case 142:
                boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
                mIvPlayService.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                // The animator may not exist yet, while icon visibility is still updated.
                if (null != rotateAnimator) {
                    if (isPlaying) {
                        rotateAnimator.start();
                    } else {
                        rotateAnimator.cancel();
                    }
                }
                break;
            default:
                LogUtils.d(T, "onReceiveBroadcast: " + msgCode);
                break;
        }
        return super.onReceiveBroadcast(msgCode, b);
    }

    /**
     * 接收通知
     */
    @Override public void onNoticeInvoke2(NoticeList noticesInfo, Notice last) {
        LogUtils.d(T, "onNoticeInvoke() called with: notices = [" + noticesInfo + "], notice = [" + last + "]");
        // The notice is stored even before any home data exists. It is applied at line 367 once
        // the home data is bound.
        mNotice = last;
        if (null == mHomeItems || mHomeItems.size() <= 0) {
            return;
        }
        refreshNotice();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_MESSAGE == requestCode) {
            updateMessageIcon(MessageStatus.getUnreadCount() > 0, false, null);
        }
    }

    /**
     * 刷新通知
     */
    private void refreshNotice() {
        // Without a notice, request or activity, the notice row is only refreshed and never
        // inserted.
        if (null == mNotice || null == mDataRequest || null == getActivity()) {
            refreshSection(HANDLE_TYPE_HOME);
            return;
        }
        if (!DataRequest.isExpired(mNotice)) {
            // HANDLE_TYPE_HOME (1) doubles as the section key of the notice row. The row is
            // inserted only if absent, and no adapter notify is issued from here.
            if (null == mHomeItems.get(HANDLE_TYPE_HOME)) {
                HomeItem item = new HomeItem<>(HANDLE_TYPE_HOME, mNotice);
                mHomeItems.put(HANDLE_TYPE_HOME, item);
            }
        } else {
            refreshSection(HANDLE_TYPE_HOME);
        }
    }

    private void refreshSection(int type) {
        if (null != mAdapter) {
            mAdapter.refreshItem(type);
        }
    }



    private void openInfoNews() {
        ActivityLauncher.launch(this, AtyEmpty.class, FunInfoNewFragment.class.getName(), ActivityLauncher.buildArgs("资讯", new Object[0]), 0);
    }

    /**
     * 刷新引导
     */
    private void refreshGuides() {
        if (mNewsEnabled && null != mGuideHelper) {
            mGuideHelper.refresh(mGuideList, true);
        }
    }

    private void initMessageListener() {
        updateMessageIcon(MessageStatus.getUnreadCount() > 0, false, null);
        MessageCenter.getInstance().setListener(mMessageListener = (newMsgBean) -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            updateMessageIcon(MessageStatus.getUnreadCount() > 0, true, newMsgBean);
        });
        // 资讯关闭时单独启动一次
        if (!mNewsEnabled) {
            // When news is on, this startup task is not run from here.
            new StartupTask(true).start(getActivity());
        }
    }

    private void checkRiskChange() {
        boolean riskChanged = !RiskManager.isRiskAssessed();
        // The flag holds "not yet assessed". The home data is requested again only when that state
        // flips, for example when a first assessment is completed after login.
        if (mNoRiskAssessed != riskChanged) {
            mNoRiskAssessed = riskChanged;
            requestHomeData();
        }
    }

    private void updateMessageIcon(boolean isNewMsg, boolean isRefresh, NewMsgResponseBean newMsgBean) {
        if (null == mIvMsg) {
            return;
        }
        // The new-message icon shows only for a logged-in user. Logged-out users always see the
        // plain icon.
        if (UserManager.getInstance() != null && UserManager.getInstance().isLogined() && isNewMsg) {
            mIvMsg.setImageResource(R.drawable.icon_navibar_message2);
        } else {
            mIvMsg.setImageResource(R.drawable.icon_navibar_message4);
        }
        // A popup appears only for a pushed message (isRefresh) that has non-empty content.
        if (UserManager.getInstance() != null && UserManager.getInstance().isLogined() && isRefresh && newMsgBean != null && !StringUtils.isEmpty(newMsgBean.getContent())) {
            showMessagePopup(newMsgBean);
        }
    }

    private void showMessagePopup(NewMsgResponseBean message) {
        // No popup is shown while this tab is hidden.
        if (isHidden()) {
            return;
        }
        if (null == mMessagePopup) {
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.popup_home_message, null);
            String text = message.getContent();
            if (!StringUtils.isEmpty(text)) {
                // Text longer than 20 characters is cut to 20 characters followed by "...".
                if (text.length() > 20) {
                    text = text.substring(0, 20) + "...";
                }
                textView.setText(text);
            }

            mMessagePopup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mMessagePopup.setTouchable(true);
            mMessagePopup.setOutsideTouchable(true);

            // A non-null background drawable lets the PopupWindow close on outside touches on
            // older Android versions.
            mMessagePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            textView.setOnClickListener(new SingleClickListener() {
                @Override public void onSingleClick(View v) {
                    String url = message.getDirective();
                    if (!StringUtils.isEmpty(url)) {
                        Analytics.trackEvent(getActivity(), "70410");
                        FundApp.getApp().getDecoupleHelper().openUrl(getActivity(), url, message.getContent(), true);

                        if (mMessagePopup.isShowing())
                            mMessagePopup.dismiss();
                    }
                }
            });
        }

        DialogHelper.show(10, true);

        // The message creation time is saved under a key made from the current account number.
        FundApp.getApp().getsF().edit().putLong("SF_GLOBAL_MESSAGE_" + UserManager.getInstance().getHboneNo(), DateUtils
                .getTime(message.getCreateDate(), "yyyy-MM-dd HH:mm:ss")).apply();

        mMessagePopup.showAsDropDown(mIvMsg);
        // The popup closes by itself after 3 seconds if it is still showing.
        mIvMsg.postDelayed(() -> {
            if (mMessagePopup.isShowing()) {
                mMessagePopup.dismiss();
            }
        }, 3000L);
    }

    @Override public void onDestroy() {
        if (mMessageListener != null) {
            // MessageCenter is a singleton, so its listener must be cleared here. Otherwise it
            // would keep this destroyed fragment alive.
            MessageCenter.getInstance().clearListener();
            mMessageListener = null;
        }
        super.onDestroy();
    }
}
