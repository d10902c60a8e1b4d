/*
 * Drives the private-fund tab of the home screen: a pull-to-refresh list whose rows come from a
 * home-data request, a notice request and a risk-level check, each landing in the shared itemList
 * under integer keys. initData builds the list and adapter, then starts the notice request, the
 * home request and the risk check. Home results are bound synchronously for most sections, while
 * the headline tips for keys 2 and 3 are built on a background executor and handed back through
 * msgHandler, which also receives the risk flags. Row clicks go through itemClickListener, which
 * routes some types through the KYC dialog before opening a page. A one-time guide mask is shown
 * only once both a notice and home data have arrived and the guide was not skipped.
 */
package com.evlavo.fund.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.dialog.MsgDialog;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.adapter.BaseRecyclerAdapter;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.launch.ActivityLauncher;
import com.evlavo.fund.base.notice.Notice;
import com.evlavo.fund.base.notice.NoticeGroup;
import com.evlavo.fund.base.notice.NoticePresenter;
import com.evlavo.fund.base.util.BackgroundExecutor;
import com.evlavo.fund.base.util.DataFormatter;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.common.information.InfoTracker;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.ShareStore;
import com.evlavo.fund.core.constants.CodeDescribable;
import com.evlavo.fund.core.holder.AutoPlayable;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.mask.GuideMaskBuilder;
import com.evlavo.fund.simu.archive.mask.GuideMaskController;
import com.evlavo.fund.simu.archive.mask.GuideMaskHelper;
import com.evlavo.fund.simu.archive.mask.GuideMaskListener;
import com.evlavo.fund.simu.dialog.KycDialog;
import com.evlavo.fund.simu.entity.SmFundNewsItem;
import com.evlavo.fund.simu.entity.SmHome;
import com.evlavo.fund.simu.entity.SmHomeHeadPersonDetail;
import com.evlavo.fund.simu.entity.SmHomeHeadSoundDetail;
import com.evlavo.fund.simu.entity.SmHomeHeadVideoDetail;
import com.evlavo.fund.simu.entity.SmHomeHot;
import com.evlavo.fund.simu.entity.SmHomeProduct;
import com.evlavo.fund.simu.entity.SmHomeProductDetail;
import com.evlavo.fund.simu.entity.SmTabHomeTips;
import com.evlavo.fund.simu.main.head.FragSmHeadLines;
import com.evlavo.fund.simu.main.head.adp.AdpSimuHomeRecView;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.fund.user.UserApi;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.SafeHandler;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.DisplayUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.route.PageRouter;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.FragWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 - 私募
 */
public class FragTbSimu extends AbsTabHbFrag
    implements SwipeRefreshLayout.OnRefreshListener, NoticePresenter.NoticeListener, AdpSimuHomeRecView.NewsItemClickListener, DataCallback {
    private static final String LOG_TAG = FragTbSimu.class.getName();

    private static final int TYPE_SECTION_A = 1;
    private static final int TYPE_SECTION_B = 2;

    /**
     * Message codes sent to msgHandler: MSG_REFRESH_LIST carries the built tip rows,
     * MSG_CHECK_RISK carries a two-element boolean array of risk flags.
     */
    private static final int MSG_REFRESH_LIST = 1;
    private static final int MSG_CHECK_RISK = 2;

    @BindView(evlavo.android.palmfund.R.id.rc_simu) RecyclerView mRcView;
    @BindView(evlavo.android.palmfund.R.id.tv_simu_empty) View mViewEmpty;
    @BindView(evlavo.android.palmfund.R.id.iv_play_service) ImageView mIvPlayService;
    @BindView(evlavo.android.palmfund.R.id.swip_tb_simu) HbSwipeRefreshLayout mSwiperLayout;
    @BindView(evlavo.android.palmfund.R.id.pb_simu) ProgressBar mPb;
    private AdpSimuHomeRecView adapter;
    private android.support.v4.l.r<HomeItem> itemList;
    private LinearLayout searchLayout;
    private NoticePresenter noticePresenter;
    /**
     * Created in initData with mode 2; the KYC-gated click paths and openResearchReport call show
     * on it, so it must exist before any row is clicked.
     */
    KycDialog dialogHelper = null;
    private SmHome homeData;
    private boolean hasNotice = false;
    /**
     * Once true, showTipIfReady is no longer called from the notice and home-data callbacks. It
     * starts true unless the version-name check in initView reads it from the "smHomeOpt"
     * preference, and it is forced true on a failed home request, on a detached activity, or when
     * the guide's close button is tapped.
     */
    private boolean guideSkipped = false;
    private GuideMaskHelper guideHelper;
    private GuideMaskController guideBuilder;
    /**
     * Set in initView from the screen width and passed through DisplayUtils.dp as the guide mask's
     * X offset; stays 0 for widths under 720.
     */
    private int cardHeight = 0;
    /**
     * Guide mask Y offset in dp, non-zero only for widths of 1440 and up.
     */
    private int guideMargin = 0;
    /**
     * Holds the key-1 row captured by showTipIfReady so refreshCurrentTab can pass it back to
     * itemList after the guide closes.
     */
    private HomeItem<Notice> tipItem;
    /**
     * Shared click handler for every adapter row: the row type, data and extra flag are read from
     * view tags set by the adapter, then the type picks the action, and every click, including
     * unknown types, ends in reportClick.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int itemType = (int) v.getTag(BaseRecyclerAdapter.TAG_TYPE);
            Object data = v.getTag(BaseRecyclerAdapter.TAG_DATA);
            Object indexObj = v.getTag(BaseRecyclerAdapter.TAG_DATA);
            Object extraObj = v.getTag(BaseRecyclerAdapter.TAG_EXTRA);
            // The extra tag counts only when it is a Boolean; a missing or other-typed tag makes
            // hasContent false, so the per-item branch is taken below.
            boolean hasContent = extraObj != null && extraObj instanceof Boolean ? (boolean) extraObj : false;
            int index = indexObj != null && indexObj instanceof Integer ? (int) indexObj : -1;
            // The cases match the keys used in bindHomeData and loadTips, since each HomeItem is
            // built with its key as the first argument.
            switch (itemType) {
                case 1:
                    // 公告
                    if (data != null) {
                        String url = (String) data;
                        new MsgDialog(getActivity(), null).openUrl(url, null, true);
                    }
                    break;
                // Headline tip rows are always gated by the KYC dialog; the tip data captured here
                // is an SmTabHomeTips built in loadTips.
                case 3:
                    dialogHelper.show(new KycDialog.ResultListener() {

                        @Override
                        public void onResult(boolean noShow, boolean positive) {
                            // The callback can arrive after the fragment has been detached, so it
                            // stops before touching the activity.
                            if (getActivity() == null) {
                                return;
                            }
                            if (noShow) {
                                dialogHelper.dismiss();
                            }

                            // Access is granted when a logged-out user has already confirmed KYC
                            // in preferences, or when the dialog reports noShow and the stored
                            // risk level is a professional investor. Example: logged out with
                            // SF_SIMU_CONFIRM_KYC true gives true without any dialog answer.
                            boolean hasContent =
                                (!(UserManager.getUser() != null && UserManager.getUser().isLogined()) && GlobalApp.getInstance().getPreferences()
                                    .getBoolean("SF_SIMU_CONFIRM_KYC", false))
                                    || (noShow && UserManager.getRiskLevel() != null && UserManager.getRiskLevel().isProfessionalInvestor());
                            // Without a grant, the content still opens for a logged-in user whose
                            // answer has both noShow and positive true; in every other case the
                            // dialog stays up and its main layout visibility is set from
                            // hasContent, which is false on this path.
                            if (!hasContent && !(UserManager.getUser() != null && UserManager.getUser().isLogined()
                                && noShow
                                && positive)) {
                                if (!(UserManager.getUser() != null && noShow && (UserManager.getUser() != null && UserManager.getUser().isLogined())
                                    && positive)) {
                                    dialogHelper.setViewVisibility(R.id.lay_simu_main, hasContent);
                                }
                            } else {
                                dialogHelper.dismiss();
                                // The data tag is cast only after access is granted, and a null
                                // tip is ignored.
                                SmTabHomeTips tipData = (SmTabHomeTips) data;
                                if (tipData != null) {
                                    String title = tipData.getTag();
                                    String type = tipData.getType();
                                    // Audio tips carry the program id as their data (see
                                    // loadTips), so they open the sound-details page with it under
                                    // IT_ID; video tips open their URL without a title and all
                                    // other tip types pass the tag as the title.
                                    if (StringUtils.equals(CodeDescribable.TipType.TYPE_AUDIO.getCode(), type)) {// 音频
                                        ActivityLauncher.launch(FragTbSimu.this, AtyEmpty.class, FragSoundDetails.class.getName(),
                                            ActivityLauncher.args("", "IT_ID", tipData.getData()), 0);

                                    } else if (StringUtils.equals(CodeDescribable.TipType.TYPE_VIDEO.getCode(), type)) {// 视频
                                        new MsgDialog(getActivity(), null).openUrl(tipData.getData(), null, true);
                                    } else {
                                        new MsgDialog(getActivity(), null).openUrl(tipData.getData(), title, true);
                                    }
                                }
                            }
                        }
                    });
                    break;
                case 4://热门活动
                    // With the extra flag set the module-wide URL from the last home response is
                    // used, otherwise the clicked item's own URL; an empty result opens nothing.
                    String url = null;
                    if (hasContent) {
                        url = homeData.getRmhdModuleUrl();
                    } else {
                        url = ((SmHomeHot) data).getHdUrl();
                    }
                    if (!StringUtils.isEmpty(url)) {
                        new MsgDialog(getActivity(), null).openUrl(url, null, true);
                    }
                    break;
                case 5://推荐产品模块
                    // The data tag has a different type per branch: an SmHomeProduct for the
                    // module header when the flag is set, an SmHomeProductDetail for a single
                    // product otherwise.
                    if (hasContent) {
                        String url2 = null;
                        url2 = ((SmHomeProduct) data).getTjcplistEvent();
                        if (!StringUtils.isEmpty(url2)) {
                            new MsgDialog(getActivity(), null).openUrl(url2, null, true);
                        }
                        break;
                    }
                    // Single products go through the same KYC check as tip rows before their event
                    // URL is opened.
                    dialogHelper.show(new KycDialog.ResultListener() {
                        @Override
                        public void onResult(boolean noShow, boolean positive) {
                            if (getActivity() == null) {
                                return;
                            }
                            if (noShow) {
                                dialogHelper.dismiss();
                            }
                            // Same grant rule as the tip branch: logged-out KYC confirmation in
                            // preferences, or noShow with a professional-investor risk level.
                            boolean hasContent =
                                (!(UserManager.getUser() != null && UserManager.getUser().isLogined()) && GlobalApp.getInstance().getPreferences()
                                    .getBoolean("SF_SIMU_CONFIRM_KYC", false))
                                    || (noShow && UserManager.getRiskLevel() != null && UserManager.getRiskLevel().isProfessionalInvestor());
                            if (!hasContent && !(UserManager.getUser() != null && UserManager.getUser().isLogined() && noShow && positive)) {
                                if (!(UserManager.getUser() != null && noShow && (UserManager.getUser() != null && UserManager.getUser().isLogined())
                                    && positive)) {
                                    dialogHelper.setViewVisibility(R.id.lay_simu_main, hasContent);
                                }
                            } else {
                                dialogHelper.dismiss();
                                // The product's event URL is read only after the grant, and an
                                // empty value opens nothing.
                                String tjcpEvent = ((SmHomeProductDetail) data).getProEvent();
                                if (!StringUtils.isEmpty(tjcpEvent)) {
                                    new MsgDialog(getActivity(), null).openUrl(tjcpEvent, null, true);
                                }
                            }
                        }
                    });
                    break;
                case 6://视频播放
                    // The extra flag marks the section's "more" control, which opens the headlines
                    // page with no arguments; a plain video row opens its URL instead.
                    if (hasContent) {
                        ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragSmHeadLines.class.getName(),
                            ActivityLauncher.args("", new Object[0]), 0);
                    } else {//视频播放
                        String url2 = ((SmHomeHeadVideoDetail) data).getVedioUrl();
                        new MsgDialog(getActivity(), null).openUrl(url2, null, true);
                    }
                    break;
                case 7:// 推荐音频
                    // As with video, the flag opens the headlines list; a single audio row opens
                    // sound details titled with its sub-name and keyed by its program id.
                    if (hasContent) {
                        ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragSmHeadLines.class.getName(),
                            ActivityLauncher.args("", new Object[0]), 0);
                    } else {
                        SmHomeHeadSoundDetail tuijianData = (SmHomeHeadSoundDetail) data;
                        if (tuijianData != null) {
                            String id = tuijianData.getProId();
                            ActivityLauncher.launch(FragTbSimu.this, AtyEmpty.class, FragSoundDetails.class.getName(),
                                ActivityLauncher.args(tuijianData.getSubName(), "IT_ID", id), 0);
                        }
                    }
                    break;
                case 8://精彩热门
                    // Only the "more" control reacts here; plain rows of this section do nothing
                    // on click apart from the report below.
                    if (hasContent) {//更多精彩热门按钮
                        ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragSmHeadLines.class.getName(),
                            ActivityLauncher.args("", new Object[0]), 0);
                    }
                    break;
            }
            // Runs after every case, including the KYC-gated ones before the dialog is answered,
            // so a click is reported even if the user never gets through.
            reportClick(itemType, index);
        }
    };

    /**
     * Seeds a new list with placeholder entries under keys 0, 5 and 9; key 9's HomeItem holds 0
     * rather than null. The remaining keys are filled later by the notice, home and tip callbacks.
     */
    private android.support.v4.l.r<HomeItem> createInitialItems() {
        android.support.v4.l.r<HomeItem> items = new android.support.v4.l.r<>();
        items.b(0, new HomeItem(0, null));
        items.b(5, new HomeItem(5, null));//推荐产品
        items.b(9, new HomeItem(9, 0));
        return items;
    }

    /**
     * Marks that a notice answer has arrived, which showTipIfReady requires. A usable, non-blank
     * notice is stored under key 1; a null notice, missing presenter, detached activity or blank
     * notice only asks the adapter to refresh key 1.
     */
    @Override
    public void onNoticeInvoke(NoticeGroup notices, Notice notice) {
        Log.d(LOG_TAG, "onNoticeInvoke() called with: notices = [" + notices + "], notice = [" + notice + "]");
        hasNotice = true;
        if (notice == null || noticePresenter == null || getActivity() == null) {
            refreshItem(1);
        } else {
            if (!NoticePresenter.isBlank(notice)) {
                HomeItem<Notice> hItem = new HomeItem<>(1, notice);
                itemList.b(1, hItem);
            } else {
                refreshItem(1);
            }
        }
        if (!guideSkipped) {
            showTipIfReady();
        }
    }

    /**
     * The adapter is null until initData has run, so early callbacks are dropped.
     */
    private void refreshItem(int key) {
        if (adapter != null) {
            adapter.refreshItem(key);
        }
    }

    @Override
    protected int getLayoutId() {
        return evlavo.android.palmfund.R.layout.frag_tb_simu_home;
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public int getTabIndex() {
        return 1;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        int width = SysUtils.getWidth(getActivity());
        // Worked values: a 1080-wide screen takes the second branch, giving cardHeight 163 and
        // guideMargin 0; a 1440-wide screen gives 176 and 6; a 600-wide screen matches no branch
        // and keeps 0 and 0.
        if (width >= 720 && width < 1080) {
            cardHeight = 163;
        } else if (width >= 1080 && width < 1440) {
            cardHeight = 163;
        } else if (width >= 1440) {
            cardHeight = 176;
            guideMargin = 6;
        }
        String versionName = SysUtils.getVersionName(getActivity());
        // The guide can only appear when the version name starts with the prefix checked here and
        // the "smHomeOpt" preference is still false; all other versions skip it outright.
        if (versionName != null && versionName.startsWith("6.0.3")) {
            guideSkipped = GlobalApp.getInstance().getPreferences().getBoolean("smHomeOpt", false);
        } else {
            guideSkipped = true;
        }
        setToolbarShown(false);
        mSwiperLayout.setOnRefreshListener(this);
        searchLayout = (LinearLayout) rootView.findViewById(com.evlavo.fund.base.R.id.lay_simu_search);
        startRotation(mIvPlayService);
        // The guide layout's first id is the close button, wired up in onShown; the builder is
        // only configured here and shown later by showTipIfReady.
        guideBuilder = GuideMaskBuilder.from(this)
            .setCancelable(false)
            .setKey("smHomeOpt")
            .setLayout(R.layout.frag_sm_home_guide, new int[] { R.id.ll_guide, R.id.lay_sm_details_opt_float_view })
            .setOffsetX(DisplayUtils.dp(cardHeight))
            .setOffsetY(DisplayUtils.dp(guideMargin))
            .setShowOnce(true)
            .setListener(new GuideMaskListener() {
                @Override
                public void onShown(View view, int[] ids) {
                    View childView = view.findViewById(ids[0]);//关闭按钮
                    ViewUtils.setVisibility(childView, View.VISIBLE);
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing the guide goes through refreshCurrentTab so the notice row
                            // held back while the guide was up is restored.
                            refreshCurrentTab();
                        }
                    });
                }
            });
    }

    /**
     * Dismisses the guide if it was shown, marks it skipped so the callbacks stop calling
     * showTipIfReady, passes the saved key-1 row back to itemList when it has a non-empty tip
     * message, and redraws the whole list.
     */
    private void refreshCurrentTab() {
        if (guideHelper != null) {
            guideHelper.dismiss();
        }
        guideSkipped = true;
        if (tipItem != null && tipItem.getData() != null && !StringUtils.isEmpty(tipItem.getData().getTipMsg())) {
            itemList.b(1, tipItem);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs both a notice answer (hasNotice) and a key-1 entry; whichever of the notice and
     * home-data callbacks satisfies that gets here with guideSkipped still false. The key-1 item
     * is saved in tipItem before the guide is shown so it can be put back later.
     */
    private void showTipIfReady() {
        if (hasNotice && itemList != null && itemList.a(1) != null) {
            tipItem = itemList.a(1);
            if (tipItem != null && tipItem.getData() != null && !StringUtils.isEmpty(tipItem.getData().getTipMsg())) {
                refreshItem(1);
            }
            guideHelper = guideBuilder.show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a tab becoming visible hides the toolbar, tracks the page and rechecks the risk
        // level; the play icon is updated in both directions, shown only while the audio player is
        // playing.
        if (!hidden) {
            setToolbarShown(false);
            Analytics.trackPage(this);
            requestRiskCheck();
        }
        boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
        ViewUtils.setVisibility(mIvPlayService, !isPlaying ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes auto-play on the key-0 row's holder; onPause stops it again.
        updateHolderVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateHolderVisibility(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(LOG_TAG, requestCode + "");
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2 the progress bar is shown for 1500 ms, and the delayed hide is
        // skipped if the fragment has been detached by then.
        if (requestCode == 2) {
            mPb.setVisibility(View.VISIBLE);
            GlobalApp.getGlobalApp().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        mPb.setVisibility(View.GONE);
                    }
                }
            }, 1500);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is kept across repeat calls, while the KYC dialog and adapter are
        // recreated each time.
        if (noticePresenter == null) {
            noticePresenter = new NoticePresenter(this);
        }
        noticePresenter.setUserParams(UserManager.getUser().getHboneNo(), null, null);
        noticePresenter.requestNotices("2", "1016");
        dialogHelper = new KycDialog(FragTbSimu.this);
        dialogHelper.setMode(2);
        // itemList is created only once so entries stored by earlier callbacks survive; it must
        // exist before the adapter is built and before any home or notice result arrives, because
        // those callbacks write into it.
        if (itemList == null) {
            itemList = createInitialItems();
        }
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AdpSimuHomeRecView(this, itemList, itemClickListener);
        adapter.setNewsClickListener(this);
        mRcView.setAdapter(adapter);
        // The progress bar stays visible until onRequestResult or the MSG_REFRESH_LIST handler
        // hides it.
        mPb.setVisibility(View.VISIBLE);
        loadHomeData();
        requestRiskCheck();
    }

    private void loadHomeData() {
        // A missing user sends an empty account number instead of failing; the result comes back
        // through onRequestResult.
        SimuRequests.requestHomeData(UserManager.getUser() == null ? "" : UserManager.getUser().getHboneNo(), 1, this);
    }

    /**
     * A non-null, non-empty list becomes a HomeItem of that key and title, passed to itemList's b;
     * a null or empty list instead calls itemList's c with the same key.
     */
    private <T> void setSection(List<T> list, int key, String name) {
        if (null != list && list.size() > 0) {
            HomeItem<List<T>> item = new HomeItem<>(key, list);
            item.setTitleDes(name);
            itemList.b(key, item);
        } else {
            itemList.c(key);
        }
    }

    @Override
    public void onRefresh() {
        loadHomeData();
    }

    /**
     * Only responses with handle type 1 are processed, and only while attached; a detached
     * fragment just marks the guide skipped.
     */
    @Override
    public void onRequestResult(ResponseData<ResponseBean> response) {
        if (getActivity() != null) {
            if (response.mReqOpt.getHandleType() == 1) {
                // A successful response is stored in homeData for the "more" URL in the click
                // handler, may trigger the guide, and is then bound.
                if (response.isSuccess() && response.mData != null) {
                    ViewUtils.setVisibility(mViewEmpty, View.GONE);
                    homeData = (SmHome) response.mData;
                    if (!guideSkipped) {
                        showTipIfReady();
                    }
                    bindHomeData(homeData, response.isResultFromCache());
                } else {
                    // On failure the guide is skipped for good, and the empty view appears only
                    // for a cached answer with no data, so a failed network call after good cached
                    // data leaves that data on screen.
                    guideSkipped = true;
                    if (response.isResultFromCache() && response.mData == null) {
                        ViewUtils.setVisibility(mViewEmpty, View.VISIBLE);
                    }
                }
            }
            // Reached for every processed or ignored response while attached, so the spinner and
            // the pull-to-refresh indicator always stop.
            ViewUtils.setVisibility(mPb, View.GONE);
            mSwiperLayout.stopRefresh();
        } else {
            guideSkipped = true;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared-store entry for this screen before the fragment is torn down.
        ShareStore.remove("KEY_SM_HOME_RCY_FUNC_DATA");
        super.onDestroy();
    }

    /**
     * Keys 0, 4, 6, 7 and 8 are set straight from the response lists; key 5 keeps only products
     * whose inner list is non-empty. Example: three products with inner sizes 2, 0 and null leave
     * one product under key 5. A response with no product array leaves key 5 untouched.
     */
    private void bindHomeData(final SmHome home, boolean isCache) {
        setSection(home.getActivityICAdvertList(), 0, null);
        setSection(home.getRmhdDataList(), 4, null);
        if (!DataFormatter.isEmpty(home.getTjcpdataArray())) {
            List<SmHomeProduct> productArray = new ArrayList<>();
            for (SmHomeProduct product : home.getTjcpdataArray()) {
                int productSize = product.getTjcpproList() == null ? 0 : product.getTjcpproList().size();
                if (productSize > 0) {
                    productArray.add(product);
                }
            }
            setSection(productArray, 5, null);
        }
        setSection(home.getStsyVedioList(), 6, null);
        setSection(home.getStsyAudioList(), 7, null);
        setSection(home.getJxlrModuleList(), 8, null);
        // Only cached results redraw here; a network result is drawn when loadTips' message
        // reaches msgHandler, which redraws in both cases.
        if (isCache) {
            adapter.notifyDataSetChanged();
        }
        loadTips(home, isCache);
    }

    /**
     * Builds slots 2 and 3 on a background thread, then posts MSG_REFRESH_LIST so the handler
     * stores them in itemList and redraws on the main thread.
     */
    private void loadTips(final SmHome home, final boolean isCache) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Key 2 is built from the icon list, even when that list is null or empty.
                HomeItem freqItem = new HomeItem<>(2, home.getIconDataList());
                List<SmTabHomeTips> tips = new ArrayList<>();
                if (!DataFormatter.isEmpty(home.getSmttPersonList())) {
                    // Each of the six headline lists adds at most its first two entries, in the
                    // fixed order people, news, opinions, college, video, audio, so at most twelve
                    // tips result. Example: three people and one news item give two plus one,
                    // three tips.
                    int personSize = home.getSmttPersonList().size() > 2 ? 2 : home.getSmttPersonList().size();
                    for (int i = 0; i < personSize; i++) {
                        SmHomeHeadPersonDetail persing = (SmHomeHeadPersonDetail) home.getSmttPersonList().get(i);
                        tips.add(new SmTabHomeTips(CodeDescribable.TipType.TYPE_NEWS.getCode(), "人物正文", persing.getTitle(),
                            persing.getUrl()));
                    }
                }

                if (!DataFormatter.isEmpty(home.getSmttICNewsList())) {
                    int icNew = home.getSmttICNewsList().size() > 2 ? 2 : home.getSmttICNewsList().size();
                    for (int i = 0; i < icNew; i++) {
                        SmHomeHeadPersonDetail newsDetail = (SmHomeHeadPersonDetail) home.getSmttICNewsList().get(i);
                        tips.add(new SmTabHomeTips(CodeDescribable.TipType.TYPE_NEWS.getCode(), "资讯正文", newsDetail.getTitle(), newsDetail.getUrl()));
                    }
                }
                if (!DataFormatter.isEmpty(home.getSmttIcOpinionList())) {
                    int icOpinionSize = home.getSmttIcOpinionList().size() > 2 ? 2 : home.getSmttIcOpinionList().size();
                    for (int i = 0; i < icOpinionSize; i++) {
                        SmHomeHeadPersonDetail opinionDetail = (SmHomeHeadPersonDetail) home.getSmttIcOpinionList().get(i);
                        tips.add(new SmTabHomeTips(CodeDescribable.TipType.TYPE_ARTICAL.getCode(), "研报正文", opinionDetail.getTitle(),
                            opinionDetail.getUrl()));
                    }
                }
                if (!DataFormatter.isEmpty(home.getSmttSimuCollegeList())) {
                    int collegeSize = home.getSmttSimuCollegeList().size() > 2 ? 2 : home.getSmttSimuCollegeList().size();
                    for (int i = 0; i < collegeSize; i++) {
                        SmHomeHeadPersonDetail collegeDeatil = (SmHomeHeadPersonDetail) home.getSmttSimuCollegeList().get(i);
                        tips.add(new SmTabHomeTips(CodeDescribable.TipType.TYPE_SCHOOL.getCode(), "私募学堂", collegeDeatil.getTitle(),
                            collegeDeatil.getUrl()));
                    }
                }
                if (!DataFormatter.isEmpty(home.getSmttVedioList())) {
                    int vedioSize = home.getSmttVedioList().size() > 2 ? 2 : home.getSmttVedioList().size();
                    for (int i = 0; i < vedioSize; i++) {
                        SmHomeHeadVideoDetail vediodDetail = (SmHomeHeadVideoDetail) home.getSmttVedioList().get(i);
                        tips.add(new SmTabHomeTips(CodeDescribable.TipType.TYPE_VIDEO.getCode(), "视频详情", vediodDetail.getTitle(),
                            vediodDetail.getVedioUrl()));
                    }
                }
                // Audio tips use the name as their title and the program id as their data, which
                // the tip click handler passes to the sound-details page.
                if (!DataFormatter.isEmpty(home.getSmttAudioList())) {
                    int audioSize = home.getSmttAudioList().size() > 2 ? 2 : home.getSmttAudioList().size();
                    for (int i = 0; i < audioSize; i++) {
                        SmHomeHeadSoundDetail audioDetail = (SmHomeHeadSoundDetail) home.getSmttAudioList().get(i);
                        tips.add(new SmTabHomeTips(CodeDescribable.TipType.TYPE_AUDIO.getCode(), "音频详情", audioDetail.getName(),
                            audioDetail.getProId()));
                    }
                }
                Message msg = new Message();
                msg.what = MSG_REFRESH_LIST;
                // The icon row and tip list travel as a two-element array; the handler reads index
                // 0 as the HomeItem and index 1 as the tip list.
                msg.obj = new Object[] { freqItem, tips };
                msgHandler.send(msg);
            }
        });
    }

    /**
     * The position passed to the recycler view is the result of itemList's e for key 0. Only a
     * holder that is currently bound and implements AutoPlayable is toggled; off-screen rows are
     * left alone.
     */
    private void updateHolderVisibility(boolean visible) {
        if (adapter != null && itemList != null) {
            int adIdx = itemList.e(0);
            RecyclerView.ViewHolder holderBalance = mRcView.findViewHolderForAdapterPosition(adIdx);
            if (holderBalance != null) {
                if (holderBalance instanceof AutoPlayable) {
                    AutoPlayable autoPlayable = (AutoPlayable) holderBalance;
                    autoPlayable.setAutoPlay(visible);
                }
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        // The play icon opens sound details with IT_FROM true; the search bar routes to page 2.
        // super's result is returned either way.
        if (id == evlavo.android.palmfund.R.id.iv_play_service) {
            ActivityLauncher.launch(this, AtyEmpty.class, FragSoundDetails.class.getName(),
                ActivityLauncher.args("", "IT_FROM", true), 0);
        } else if (id == com.evlavo.fund.base.R.id.lay_simu_search) {//搜索
            PageRouter.route(this, 2, 0, new String[] { "" });
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public boolean onReceiveBroadcast(int action, Bundle bundle) {
        // Action 142 syncs the play icon and its rotation with the audio player state; the
        // animator is only touched when it exists.
        if (action == 142) {
            boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
            mIvPlayService.setVisibility(!isPlaying ? View.GONE : View.VISIBLE);
            if (rotateAnimator != null) {
                if (isPlaying) {
                    rotateAnimator.start();
                } else {
                    rotateAnimator.cancel();
                }
            }
        } else if (action == 64 || action == 140) {
            requestRiskCheck();
        }
        Log.d(LOG_TAG, "onReceiveBroadcast: " + action);
        return super.onReceiveBroadcast(action, bundle);
    }

    /**
     * Reads the stored risk level on the background executor and sends the qualified-investor and
     * tested flags to msgHandler as a two-element boolean array.
     */
    private void requestRiskCheck() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean isFlag = UserManager.getRiskLevel() != null && UserManager.getRiskLevel().isQualifiedInvestor();
                boolean isTest = UserManager.getRiskLevel() != null && UserManager.getRiskLevel().isTestSM();
                Message msg = new Message();
                msg.what = MSG_CHECK_RISK;
                msg.obj = new boolean[] { isFlag, isTest };
                msgHandler.send(msg);
            }
        });
    }

    /**
     * Handles both message kinds. Returning false lets Android's Handler fall through to its own
     * handleMessage as well.
     */
    private SafeHandler msgHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_LIST) {
                if (msg.obj instanceof Object[]) {
                    Object[] parts = (Object[]) msg.obj;
                    // Key 2 always receives the icon row, and key 3 goes through setSection, so an
                    // empty tip list takes its empty-list branch.
                    itemList.b(2, (HomeItem) parts[0]);
                    setSection((List<SmTabHomeTips>) parts[1], 3, null);
                }
                adapter.notifyDataSetChanged();
                ViewUtils.setVisibility(mPb, View.GONE);
            } else if (msg.what == MSG_CHECK_RISK) {
                boolean isFlag = ((boolean[]) msg.obj)[0];
                boolean isTest = ((boolean[]) msg.obj)[1];
                // A logged-in qualified user updates at once; a logged-in user not yet marked
                // qualified triggers a fresh risk-level query when an account number exists, and
                // is left unchanged when it does not; a logged-out user gets false for both flags.
                if (UserManager.getUser() != null && UserManager.getUser().isLogined()) {
                    if (isFlag) {
                        updateAdapterState(isFlag, isTest);
                    } else {
                        if (!StringUtils.isEmpty(UserManager.getUser().getHboneNo())) {
                            UserApi.queryRiskLevel(UserManager.getUser().getHboneNo(), null, null).request(0, new DataCallback() {
                                @Override
                                public void onRequestResult(ResponseData<ResponseBean> response) {
                                    // The query answer is ignored once the activity is gone or
                                    // finishing; a good answer is saved locally before the adapter
                                    // is updated from it.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        if (response.isSuccess() && response.mData != null) {
                                            UserManager.saveRiskLevel((RiskLevel) response.mData, null, false);
                                            updateAdapterState(((RiskLevel) response.mData).isQualifiedInvestor(),
                                                ((RiskLevel) response.mData).isTestSM());
                                        }
                                    }
                                }
                            });
                        }
                    }
                } else {
                    updateAdapterState(false, false);
                }
            }
            return false;
        }
    });

    /**
     * A professional investor counts as tested whatever isCurTest says. The KYC dialog is closed
     * whenever it is showing, or when the user is both qualified and tested. Yields are shown when
     * qualified and tested, or when a logged-out user confirmed KYC in preferences, or when
     * qualified and professional. Example: logged out with SF_SIMU_CONFIRM_KYC true, called with
     * false and false, still gives setShowYield(true).
     */
    private void updateAdapterState(boolean isCurFlagK1, boolean isCurTest) {
        boolean isFlag2Curl = false;
        RiskLevel riskLevel = UserManager.getRiskLevel();
        boolean isPro = riskLevel != null && UserManager.getRiskLevel().isProfessionalInvestor();
        isCurTest = isPro ? true : isCurTest;
        if (dialogHelper != null && ((isCurFlagK1 && isCurTest) || dialogHelper.isShowing())) {
            dialogHelper.dismiss();
        }

        if (adapter != null) {
            isFlag2Curl = (!(UserManager.getUser() != null && UserManager.getUser().isLogined()) && GlobalApp.getInstance().getPreferences()
                .getBoolean("SF_SIMU_CONFIRM_KYC", false))
                || (isCurFlagK1 && UserManager.getRiskLevel() != null && UserManager.getRiskLevel().isProfessionalInvestor());
            // Turns off change animations on the list before setShowYield, so changes that follow
            // are not animated by the item animator.
            if (mRcView != null) {
                ((SimpleItemAnimator) mRcView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            adapter.setShowYield((isCurFlagK1 && isCurTest) || isFlag2Curl);
        }
    }

    /**
     * Types 3 to 8 map to PAGE_IDS indexes 0 to 5; other types send nothing. Any exception, such
     * as a short PAGE_IDS list, is swallowed so tracking cannot break the click.
     */
    private void reportClick(int itemType, int index) {
        try {
            if (itemType == 3) {
                Analytics.trackEvent(Analytics.PAGE_IDS.get(0));
            } else if (itemType == 4) {//热门活动
                Analytics.trackEvent(Analytics.PAGE_IDS.get(1));
            } else if (itemType == 5) {//推荐产品
                Analytics.trackEvent(Analytics.PAGE_IDS.get(2));
            } else if (itemType == 6) {//视频播放
                Analytics.trackEvent(Analytics.PAGE_IDS.get(3));
            } else if (itemType == 7) {//推荐声音
                Analytics.trackEvent(Analytics.PAGE_IDS.get(4));
            } else if (itemType == 8) {//精彩热门
                Analytics.trackEvent(Analytics.PAGE_IDS.get(5));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onNewsItemClick(String type, int position, Object data) {
        SmFundNewsItem item = (SmFundNewsItem) data;
        if (item == null) {
            return;
        }
        if (StringUtils.equals(type, "ZX")) { //资讯正文
            ActivityLauncher.launch(this, AtyEmpty.class, FragWebView.class.getName(),
                ActivityLauncher.args("资讯正文", "IT_URL", item.getUrl()), 0);
        } else if (StringUtils.equals(type, "YB")) {//研报正文
            openResearchReport(item);
        } else if (StringUtils.equals(type, "SXY")) {//私募学堂
            ActivityLauncher.launch(this, AtyEmpty.class, FragWebView.class.getName(),
                ActivityLauncher.args("私募学堂", "IT_URL", item.getUrl()), 0);
        } else if (StringUtils.equals(type, "RW")) {//人物正文
            ActivityLauncher.launch(this, AtyEmpty.class, FragWebView.class.getName(),
                ActivityLauncher.args("人物正文", "IT_URL", item.getUrl()), 0);
        }
        // Only items whose source type is "1" are reported to InfoTracker, whether or not a page
        // was opened.
        if (StringUtils.equals("1", item.getSourceType())) {
            InfoTracker.track(item.getItemId(), item.getSourceType());
        }
    }

    /**
     * Reports marked "1" in their hegui field must pass the KYC dialog, using the same grant rule
     * as row clicks but reading preferences through FundApp; any other value opens the report
     * directly.
     */
    private void openResearchReport(final SmFundNewsItem item) {
        if (StringUtils.equals("1", item.getHegui())) {
            dialogHelper.show(new KycDialog.ResultListener() {

                @Override
                public void onResult(boolean noShow, boolean positive) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (noShow) {
                        dialogHelper.dismiss();
                    }

                    boolean hasContent =
                        (!(UserManager.getUser() != null && UserManager.getUser().isLogined()) && FundApp.getFundApp().getPreferences()
                            .getBoolean("SF_SIMU_CONFIRM_KYC", false))
                            || (noShow && UserManager.getRiskLevel() != null && UserManager.getRiskLevel().isProfessionalInvestor());
                    if (!hasContent && !(UserManager.getUser() != null && UserManager.getUser().isLogined()
                        && noShow
                        && positive)) {
                        if (!(UserManager.getUser() != null && noShow && (UserManager.getUser() != null && UserManager.getUser().isLogined())
                            && positive)) {
                            dialogHelper.setViewVisibility(R.id.lay_simu_main, hasContent);
                        }
                    } else {
                        dialogHelper.dismiss();
                        ActivityLauncher.launch(FragTbSimu.this, AtyEmpty.class, FragWebView.class.getName(),
                            ActivityLauncher.args("研报正文", "IT_URL", item.getUrl()), 0);
                    }
                }
            });

        } else {
            ActivityLauncher.launch(this, AtyEmpty.class, FragWebView.class.getName(),
                ActivityLauncher.args("研报正文", "IT_URL", item.getUrl()), 0);
        }
    }
}
