/*
 * Drives the choice home tab: it loads a SortConfig from cache or from the network and turns each
 * non-empty section into a HomeItem. Those items live in a SparseArrayCompat keyed by view type,
 * and the shared adapter renders that map in key order. Refreshing, showing the tab, broadcasts
 * and risk-evaluation changes re-run the request or update adapter state. A notice loader adds a
 * notice row at key 1 once sections exist. Tip-dialog state is read on an executor and handed back
 * through a handler, and row clicks are routed by the type, data and clickable tags each view
 * carries.
 */
package com.evlavo.fund.wrapper.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constant.ViewTags;
import com.evlavo.fund.base.dispatch.ActivityResultDispatcher;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.notice.Notice;
import com.evlavo.fund.base.notice.NoticeGroup;
import com.evlavo.fund.base.notice.NoticeLoader;
import com.evlavo.fund.base.utils.TaskExecutor;
import com.evlavo.fund.common.information.FunInfoNewFragment;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.DataCache;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.holder.AutoPlayable;
import com.evlavo.fund.logupload.callback.FundDataCallback;
import com.evlavo.fund.search.StockSearchLauncher;
import com.evlavo.fund.simu.dialog.TipDialog;
import com.evlavo.fund.simu.sound.FragSoundDetails;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.risk.RiskUtils;
import com.evlavo.fund.wrapper.R;
import com.evlavo.fund.wrapper.home.entity.ChoiceItem;
import com.evlavo.fund.wrapper.home.entity.FuncModelItem2;
import com.evlavo.fund.wrapper.home.entity.GuideItem;
import com.evlavo.fund.wrapper.home.entity.HbsyRangeSortItem;
import com.evlavo.fund.wrapper.home.entity.InvestResearchItem;
import com.evlavo.fund.wrapper.home.entity.QgjeSortItem;
import com.evlavo.fund.wrapper.home.entity.QgjeSortItemPlain;
import com.evlavo.fund.wrapper.home.entity.RecommendFund;
import com.evlavo.fund.wrapper.home.entity.SchoolItem;
import com.evlavo.fund.wrapper.home.entity.SmyxSortItem;
import com.evlavo.fund.wrapper.home.entity.SortConfig;
import com.evlavo.fund.wrapper.home.entity.TjjjSortItem;
import com.evlavo.fund.wrapper.home.entity.YzmjjSortItem;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.WeakHandler;
import com.evlavo.lib.listener.ReqNetFinishedListener;
import com.evlavo.lib.net.ReqOpt;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.FragWebView;
import html5.UrlUtils;

import java.util.List;

/**
 * 精选首页
 */
public class FragTbChoice extends AbsTabHbFrag implements NoticeLoader.Callback, ReqNetFinishedListener {

    /**
     * Handle type put on home requests so onReqNetFinished can pick out their results; any other
     * handle type is ignored there.
     */
    private static final int HANDLE_TYPE_LOAD = 1;

    @BindView(R.id.rc_home)
    RecyclerView mRcView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_play_service)
    ImageView mIvPlayService;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.pb_loading)
    View mPbLoading;

    /**
     * Built over the same mHomeItems instance, so sections put into or removed from the map show
     * up after a notify call.
     */
    private AdpHomeRecycleViewChoice mAdapter;

    /**
     * True when the device is not a large screen. It adds the headline and key-4 sections, creates
     * mChoiceHelper, auto-plays more rows and suppresses the guide popup.
     */
    private boolean mCompactScreen = false;

    /**
     * Last observed "risk not evaluated" state; checkRiskChanged compares the current state
     * against it to detect a change.
     */
    private boolean mRiskFlag;
    private NoticeLoader mNoticeLoader;

    /**
     * Created only in compact mode; otherwise it stays null.
     */
    private ChoiceHelper mChoiceHelper;
    /**
     * Sections keyed by view type. SparseArrayCompat keeps keys sorted, and this class treats a
     * key's indexOfKey as that row's adapter position, as setPlayingHolders and showNoticeIfNeeded
     * do.
     */
    private SparseArrayCompat<HomeItem> mHomeItems = new SparseArrayCompat<>();

    /**
     * Guide data from the last bound config, passed to mChoiceHelper on each refreshHelper call.
     */
    private List<GuideItem> mGuideArrays;

    //精选基金标识
    String mJingXuanFlag = "1";

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tb_choice;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        getExceptionLayout(false);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh re-requests home data; the result arrives in onReqNetFinished, which
        // also ends the refresh animation.
        mRefreshLayout.setOnRefreshListener((com.evlavo.hbrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            if (mRcView != null) {
                requestHomeData();
            }
        });

        startRotation(mIvPlayService);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (mDialog == null) {
            mDialog = new TipDialog(this);
        }

        // Must be set before showGuidePopup and the compact-only setup below, since they all read
        // it.
        mCompactScreen = !DeviceUtils.isLargeScreen(getActivity());

        //=== 处理风险弹窗
        mRiskFlag = !RiskUtils.isRiskEvaluated();

        //获取精选基金标识
        mJingXuanFlag = GlobalApp.getApp().getsF().getString("ZSJJ_JINGXUAN_QIANLONG", "0");

        // Runs after mCompactScreen is known, so compact screens get no popup.
        showGuidePopup();

        //set-adapter
        mAdapter = new AdpHomeRecycleViewChoice(getActivity(), mHomeItems, mItemClickListener);
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcView.setAdapter(mAdapter);

        mRcView.setHasFixedSize(false);

        if (mCompactScreen) {
            // A pool size of zero means detached holders of that view type are thrown away instead
            // of reused; type 3 gets this only in compact mode, type 2 always.
            mRcView.getRecycledViewPool().setMaxRecycledViews(3, 0);
        }

        mRcView.getRecycledViewPool().setMaxRecycledViews(2, 0);

        mRcView.setItemViewCacheSize(20);//缓存一样，如果Recycle用完了，再取的时候, 再绑定数据

        // Zero durations plus disabled change animations make notifyDataSetChanged and removals
        // redraw at once, with no fade or slide.
        mRcView.getItemAnimator().setAddDuration(0);
        mRcView.getItemAnimator().setMoveDuration(0);
        mRcView.getItemAnimator().setRemoveDuration(0);
        mRcView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) mRcView.getItemAnimator()).setSupportsChangeAnimations(false);


        //==-- 注册子功能
        if (mCompactScreen) {
            // Receives the same item map and adapter this fragment uses.
            mChoiceHelper = new ChoiceHelper(mHomeItems, mAdapter);
        }

        // A cached config is bound at once, with no spinner and no request. Only a cache miss
        // shows the progress view and goes to the network, so after a cache hit new data comes
        // only from a refresh or a risk change.
        Object obj = DataCache.get("KEY_HOME_PAGE_CHOICE_DATA");

        if (obj != null && obj instanceof SortConfig) {
            bindHomeData((SortConfig) obj);
        } else {
            mPbLoading.setVisibility(View.VISIBLE);
            requestHomeData();
        }

        // Notice, dialog-state and risk checks run on both paths. The notice may arrive before any
        // section exists, in which case onNoticeInvoke holds it back.
        requestNoticeData();
        queryDialogState();

        checkRiskChanged();
    }

    /**
     * 首页数据请求
     */
    private void requestHomeData() {
        // Sends the user's hbone number only when logged in, otherwise null, together with the
        // current risk level. FundDataCallback is given this fragment twice, and the response
        // lands in onReqNetFinished under HANDLE_TYPE_LOAD.
        HomeDataRequest.request(UserManager.getInstance().isLogined()
                ? UserManager.getInstance().getHboneNo() : null, RiskUtils.getRiskLevel(), HANDLE_TYPE_LOAD, new FundDataCallback(this, this));
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Starts the auto-play rows the first time the tab becomes visible.
        setPlayingHolders(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        //页面进入时才处理逻辑
        if (!hidden) {
            getExceptionLayout(false);
            // Re-syncs guide, analytics, dialog state and risk state each time the tab is shown,
            // since any of them may have changed while it was hidden.
            refreshHelper();

            Analytics.onFragmentShow(this);

            queryDialogState();
            checkRiskChanged();
        }

        // Auto-play follows visibility, and the play-service icon is visible only while the audio
        // player is playing.
        setPlayingHolders(!hidden);
        ViewUtils.setVisibility(mIvPlayService, XmPlayerManager.getInstance(getActivity()).isPlaying() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-play rows while paused; in this class only onHiddenChanged(false) starts them
        // again after that.
        setPlayingHolders(false);
    }

    /***
     * 播放动画的item
     */
    private void setPlayingHolders(boolean playing) {
        // Nothing to toggle before initData has created the adapter.
        if (mAdapter == null || mHomeItems == null) {
            return;
        }

        int[] types;
        // Compact mode also drives types 3 and 4, which are only put into the map in compact mode;
        // type 15 is the advertisement section.
        if (mCompactScreen) {
            types = new int[]{15, 3, 4};
        } else {
            types = new int[]{15};
        }

        for (int type : types) {
            // indexOfKey gives a negative value when a section is absent. Holders that are not
            // attached or not AutoPlayable are skipped.
            RecyclerView.ViewHolder holder = mRcView.findViewHolderForAdapterPosition(mHomeItems.indexOfKey(type));
            if (holder != null && holder instanceof AutoPlayable) {
                ((AutoPlayable) holder).setPlaying(playing);
            }
        }
    }

    @Override
    public boolean dispatchResult(int requestCode, int resultCode) {
        // If no registered handler took the result, a visible tab consumes it itself when
        // requestCode > 1 and resultCode <= 1. For example, requestCode 5 with RESULT_CANCELED (0)
        // or RESULT_OK (-1) is consumed here, while requestCode 1 still goes on to super.
        boolean dispatched = ActivityResultDispatcher.getInstance().dispatch(this, requestCode, resultCode);
        if (!dispatched && isVisible()) {
            if (requestCode > 1 && resultCode <= 1) {
                dispatched = true;
            }
        }
        return dispatched || super.dispatchResult(requestCode, resultCode);
    }

    @Override
    public boolean onXmlBtClick(View v) {

        boolean isDealed = false;
        int vId = v.getId();

        switch (vId) {
            case R.id.iv_play_service:
                ActivityLauncher.launch(this, AtyEmpty.class, FragSoundDetails.class.getName(),
                        ActivityLauncher.buildIntent("", "IT_FROM", true), 0);
                isDealed = true;
                break;
            case R.id.iv_empty:
                // The empty image retries by starting the refresh layout, whose listener calls
                // requestHomeData.
                mRefreshLayout.autoRefresh();
                isDealed = true;
                break;
            case R.id.lay_opt_left:
                // The click is still reported as handled when no link was bound, so super never
                // sees it.
                if (!StringUtils.isEmpty(mPinXuanUrl)) {
                    FundApp.getApp().getDecoupleHelper().openLink(getActivity(), mPinXuanUrl, "", false);
                }
                isDealed = true;
                break;
            case R.id.lay_opt_right:
                StockSearchLauncher.open(this, 5, 0, new String[]{""});
                isDealed = true;
                break;
        }

        // Only these four ids are consumed; any other id falls through to super.
        return isDealed || super.onXmlBtClick(v);
    }

    //=== 数据回调==========================================================================================
    @Override
    public void onReqNetFinished(ReqResult<ReqOpt> task) {
        // A response that arrives after the fragment is detached is dropped before any view is
        // touched.
        if (getActivity() == null) {
            return;
        }

        LogUtils.d("mRefreshLayout", System.currentTimeMillis() + "over");

        // Ends the pull-to-refresh animation for every response, success or failure.
        mRefreshLayout.finishRefresh();

        switch (task.mReqOpt.getHandleType()) {
            case HANDLE_TYPE_LOAD:
                // On failure the previous sections stay as they are, and updateLoadingState then
                // shows the empty image only if the map is still empty.
                if (task.isSuccess() && task.mData != null) {
                    bindHomeData((SortConfig) task.mData);

                    // A notice held back by onNoticeInvoke before any data existed is shown now.
                    if (mNotice != null) {
                        showNoticeIfNeeded();
                    }
                }
                updateLoadingState();
                break;
            default:
                break;
        }
    }

    //===-- 公告、精选 --=====================================================================================
    private void requestNoticeData() {
        // Reuses one loader across calls; results come back through onNoticeInvoke.
        if (mNoticeLoader == null) {
            mNoticeLoader = new NoticeLoader(this);
        }

        mNoticeLoader.setParams("2", "1017");
        mNoticeLoader.request(UserManager.getInstance().getHboneNo(), null, null);
    }

    /**
     * Latest notice from the loader, kept so it can be shown once sections exist.
     */
    private Notice mNotice;

    /**
     * Rebuilds every section from cfg. Each branch either puts a section under its type key,
     * replacing the old entry, or removes it, so a section missing from a new response disappears.
     * Key 1, the notice, is never touched here. Key 20 is always put, so after any bind the map is
     * non-empty. The method ends with a single full notifyDataSetChanged.
     */
    private void bindHomeData(SortConfig cfg) {
        mGuideArrays = cfg.getGuideArrays();
        // A missing PinXuan block clears the link, and then the left option button opens nothing.
        mPinXuanUrl = cfg.getPinXuanArrays() == null ? null : cfg.getPinXuanArrays().getUrl();

        //设置精选首页点击标识
        mAdapter.setConfig(cfg, mJingXuanFlag);

        //===== 图标
        putSection(cfg.getIconArrays(), 2, null, null);

        //===精简模式下有头条
        if (mCompactScreen) {
            // In compact mode key 4 is always present, holding a HomeItem built from its type and
            // 0.
            putSection(cfg.getHeadLineArrays(), 3, null, null);
            mHomeItems.put(4, new HomeItem(4, 0));
        }

        //====刷新Helper
        refreshHelper();

        // Each block from here on follows the same put-or-remove pattern; a null block removes its
        // row.
        if (cfg.getSaveArrays() != null) {
            HomeItem item = new HomeItem<>(AdpHomeRecycleViewChoice.TYPE_SAVE, cfg.getSaveArrays());
            mHomeItems.put(AdpHomeRecycleViewChoice.TYPE_SAVE, item);
        } else {
            mHomeItems.remove(AdpHomeRecycleViewChoice.TYPE_SAVE);
        }

        if (cfg.getQltzjhArrays() != null) {
            HomeItem item = new HomeItem<>(AdpHomeRecycleViewChoice.TYPE_QLTZJH, cfg.getQltzjhArrays());
            mHomeItems.put(AdpHomeRecycleViewChoice.TYPE_QLTZJH, item);
        } else {
            mHomeItems.remove(AdpHomeRecycleViewChoice.TYPE_QLTZJH);
        }

        if (cfg.getTjjjArrays() != null) {
            HomeItem item = new HomeItem<>(AdpHomeRecycleViewChoice.TYPE_TJJJ, cfg.getTjjjArrays());
            mHomeItems.put(AdpHomeRecycleViewChoice.TYPE_TJJJ, item);
        } else {
            mHomeItems.remove(AdpHomeRecycleViewChoice.TYPE_TJJJ);
        }

        if (cfg.getTjzhArrays() != null) {
            HomeItem item = new HomeItem<>(AdpHomeRecycleViewChoice.TYPE_TJZH, cfg.getTjzhArrays());
            mHomeItems.put(AdpHomeRecycleViewChoice.TYPE_TJZH, item);
        } else {
            mHomeItems.remove(AdpHomeRecycleViewChoice.TYPE_TJZH);
        }


        if (cfg.getHbzhArrays() != null) {
            HomeItem item = new HomeItem<>(AdpHomeRecycleViewChoice.TYPE_HBZH, cfg.getHbzhArrays());
            mHomeItems.put(AdpHomeRecycleViewChoice.TYPE_HBZH, item);
        } else {
            mHomeItems.remove(AdpHomeRecycleViewChoice.TYPE_HBZH);
        }


        //===机器人投顾
        if (cfg.getRobotArrays() != null) {
            HomeItem item = new HomeItem<>(AdpHomeRecycleViewChoice.TYPE_ROBOT, cfg.getRobotArrays());
            mHomeItems.put(AdpHomeRecycleViewChoice.TYPE_ROBOT, item);
        } else {
            mHomeItems.remove(AdpHomeRecycleViewChoice.TYPE_ROBOT);
        }

        // Unlike the other sections, this one also needs a non-empty onClick and module name;
        // otherwise it is removed.
        if (cfg.getDzzhArrays() != null && !StringUtils.isEmpty(cfg.getDzzhArrays().getOnClick())
                && !StringUtils.isEmpty(cfg.getDzzhArrays().getModuleName())) {
            HomeItem item = new HomeItem<>(AdpHomeRecycleViewChoice.TYPE_DZZH, cfg.getDzzhArrays());
            mHomeItems.put(AdpHomeRecycleViewChoice.TYPE_DZZH, item);
        } else {
            mHomeItems.remove(AdpHomeRecycleViewChoice.TYPE_DZZH);
        }

        if (cfg.getSmyxArrays() != null) {
            HomeItem item = new HomeItem<>(AdpHomeRecycleViewChoice.TYPE_SMYX, cfg.getSmyxArrays());
            mHomeItems.put(AdpHomeRecycleViewChoice.TYPE_SMYX, item);
        } else {
            mHomeItems.remove(AdpHomeRecycleViewChoice.TYPE_SMYX);
        }

        if (cfg.getYzmjjArrays() != null) {
            HomeItem item = new HomeItem<>(AdpHomeRecycleViewChoice.TYPE_YZMJJ, cfg.getYzmjjArrays());
            mHomeItems.put(AdpHomeRecycleViewChoice.TYPE_YZMJJ, item);
        } else {
            mHomeItems.remove(AdpHomeRecycleViewChoice.TYPE_YZMJJ);
        }

        //===广告
        putSection(cfg.getAdvertisementArrays(), 15, null, null);

        if (cfg.getHmsxyArrays() != null) {
            HomeItem item = new HomeItem<>(16, cfg.getHmsxyArrays());
            mHomeItems.put(16, item);
        } else {
            mHomeItems.remove(16);
        }

        //===投研干货
        if (cfg.getMzjdArrays() != null || cfg.getZcpzbgArrays() != null || cfg.getReportArrays() != null) {
            // Shown when at least one of the three sources is non-null; the item holds all three,
            // nulls included.
            InvestResearchItem item = new InvestResearchItem(cfg.getMzjdArrays(), cfg.getZcpzbgArrays(), cfg.getReportArrays());
            HomeItem homeItem = new HomeItem<>(17, item);
            mHomeItems.put(17, homeItem);
        } else {
            mHomeItems.remove(17);
        }

        // Always added, so updateLoadingState never shows the empty image after a successful bind.
        mHomeItems.put(20, new HomeItem(20, 0));

        // A full refresh, because many keys may have been added or removed at once.
        mAdapter.notifyDataSetChanged();
    }

    private String mPinXuanUrl;

    private void updateLoadingState() {
        // Hides the spinner and shows the empty image only when no section is present, for example
        // when a first uncached load failed.
        mPbLoading.setVisibility(View.GONE);
        mIvEmpty.setVisibility(mHomeItems == null || mHomeItems.size() <= 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Puts a list-backed section under its type only when the list has at least one element; a
     * null or empty list removes it. Title and link are stored on the item, but every call in this
     * class passes null for both.
     */
    private <T> void putSection(List<T> list, int type, String title, String linkTo) {

        if (list != null && list.size() > 0) {
            HomeItem item = new HomeItem<>(type, list);
            item.setTitleDes(title);
            item.setTitleLink(linkTo);
            mHomeItems.put(type, item);
        } else {
            mHomeItems.remove(type);
        }
    }

    //===--通知--=====================================================================================

    @Override
    public boolean isEventRegistered() {
        // Opts this fragment into receiving onReceiveBroadcast events.
        return true;
    }

    @Override
    public boolean onReceiveBroadcast(int eventId, Bundle bundle) {
        switch (eventId) {
            // Events 64 and 140 run the same dialog, guide and risk re-check as showing the tab.
            case 64:
            case 140:
                queryDialogState();
                refreshHelper();
                checkRiskChanged();
                break;
            case 142:
                // 播放状态改变
                boolean playing = XmPlayerManager.getInstance(getActivity()).isPlaying();
                // The icon's visibility and the rotation animator both follow the player's current
                // state.
                mIvPlayService.setVisibility(playing ? View.VISIBLE : View.GONE);
                if (rotateAnimator != null) {
                    if (playing) {
                        rotateAnimator.start();
                    } else {
                        rotateAnimator.cancel();
                    }
                }
                break;
            default:
                LogUtils.d(this.TAG, "onReceiveBroadcast: " + eventId);
                break;
        }
        // Always passed on to super as well, whichever case ran.
        return super.onReceiveBroadcast(eventId, bundle);
    }

    @Override
    public void onNoticeInvoke(NoticeGroup notices, Notice notice) {
        LogUtils.d(TAG, "onNoticeInvoke() called with: notices = [" + notices + "], notice = [" + notice + "]");

        // Stored even when it cannot be shown yet. With no sections loaded, display waits until
        // onReqNetFinished binds data.
        mNotice = notice;
        if (mHomeItems != null && mHomeItems.size() > 0) {
            showNoticeIfNeeded();
        }
    }

    /**
     * Removes the notice row when there is no notice, loader or activity, or when
     * NoticeLoader.shouldHide says so. Otherwise it inserts key 1 only if absent, so repeated
     * calls never duplicate the row, and it notifies one insertion at that key's sorted index.
     */
    private void showNoticeIfNeeded() {
        if (mNotice == null || mNoticeLoader == null || getActivity() == null) {
            hideNotice(1);
            return;
        }

        if (NoticeLoader.shouldHide(mNotice)) {
            hideNotice(1);
        } else {
            if (mHomeItems.get(1) == null) {
                HomeItem item = new HomeItem<>(1, mNotice);
                mHomeItems.put(1, item);
                mAdapter.notifyItemRangeInserted(mHomeItems.indexOfKey(1), 1);

                // If the list is still at the top, scrolling to 0 keeps the newly inserted row in
                // view instead of leaving it above the viewport.
                if (!mRcView.canScrollVertically(-1)) {
                    mRcView.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * 隐藏公告
     */
    private void hideNotice(int id) {
        // Passes the section key to the adapter; 1 is the notice key used above.
        if (mAdapter != null) {
            mAdapter.removeItem(id);
        }
    }

    //==--触发 ---=================================================================================


    private static final int MSG_DIALOG_STATE = 1;

    /**
     * Created in initData. setShown(false) is called on it after the user confirms the tip before
     * opening a fund link.
     */
    private TipDialog mDialog;
    /**
     * 处理弹窗状态消息
     */
    private WeakHandler mHandler = new WeakHandler(msg -> {
        if (msg.what == MSG_DIALOG_STATE) {
            applyDialogState((Boolean) msg.obj);
        }
        return false;
    });


    /**
     * 精简模式下刷新引导数据
     */
    private void refreshHelper() {
        // Only compact mode has a helper, and mGuideArrays may still be null before the first
        // bind.
        if (mCompactScreen && mChoiceHelper != null) {
            mChoiceHelper.updateGuide(mGuideArrays, true);
        }
    }

    private void queryDialogState() {
        // Reads TipDialog.isShowing() on the executor, then posts the Boolean through mHandler, so
        // the adapter is updated from the handler's callback rather than from the worker.
        TaskExecutor.getInstance().execute(() -> {
            boolean visible = TipDialog.isShowing();
            Message msg = new Message();
            msg.what = MSG_DIALOG_STATE;
            msg.obj = visible;
            mHandler.sendMessage(msg);
        });
    }

    private void applyDialogState(boolean visible) {
        if (mAdapter != null) {
            // The adapter receives the inverse, which is true when the tip dialog is not showing.
            mAdapter.updateDialogState(!visible);
        }
    }

    //== 风险评测 ===========================================================================================
    private void checkRiskChanged() {
        // Example: initData stores true for a user with no evaluation. Once they finish the
        // evaluation this reads false, so data is reloaded with the new risk level, the flag
        // becomes false and the adapter is told. Later calls with no change do nothing.
        boolean riskChange = !RiskUtils.isRiskEvaluated();
        if (mRiskFlag != riskChange) {
            // 风险改变需要重新加载数据
            requestHomeData();
            mRiskFlag = riskChange;
            if (mAdapter != null) {
                mAdapter.onRiskChanged();
            }
        }
    }

    //=== --引导-- =================================================================================
    private void showGuidePopup() {
        // The guide popup appears only on large screens.
        if (!mCompactScreen) {
            new GuidePopup(1, true).show(getActivity());
        }
    }

    //item 点击事件
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        // Each row view carries its section type, its data and a clickable flag as tags. A first
        // switch handles generic types. After it, if data exists, the flag chooses between opening
        // a link from TjjjSortItem, SmyxSortItem or YzmjjSortItem data, and opening the row
        // entity's link after casting by type.
        @Override
        public void onClick(View v) {

            int type = (int) v.getTag(ViewTags.KEY_TYPE);
            Object data = v.getTag(ViewTags.KEY_DATA);

            // Unboxed directly, so every view that reaches this listener must have KEY_CLICKABLE
            // set.
            boolean tag = (boolean) v.getTag(ViewTags.KEY_CLICKABLE);

            //大部分item拥有的点击事件
            switch (type) {
                case 1:
                    if (data != null) {
                        String url = (String) data;
                        // Only valid URLs open the web view; anything else shows a message.
                        if (UrlUtils.isValidUrl(url)) {
                            ActivityLauncher.launch(FragTbChoice.this, AtyEmpty.class, FragWebView.class.getName(),
                                    ActivityLauncher.buildIntent(null, "IT_URL", url), 0);
                        } else {
                            showMessage(TAG, "非正常url");
                        }
                    }
                    break;
                case 2:
                    if (data != null) {
                        FuncModelItem2 item = (FuncModelItem2) data;
                        String aimComm = item.getAimCommand();
                        if (!StringUtils.isEmpty(aimComm)) {
                            FundApp.getApp().getDecoupleHelper().openCommand(getActivity(), aimComm, null, true);
                            int index = (int) v.getTag(ViewTags.KEY_INDEX);
                            // The event id is the row index times 10 plus 76210, added as integers
                            // before the string concatenation; index 2 gives "76230".
                            Analytics.onEvent(getActivity(), (index * 10) + 76210 + "", new String[]{});
                        }
                    }
                    break;
                case 16:
                    if (data != null) {
                        SchoolItem item = (SchoolItem) data;
                        FundApp.getApp().getDecoupleHelper().openLink(getActivity(), item.getOnClick(), "", false);
                    }
                    break;
                case 3:
                    ActivityLauncher.launch(getActivity(), AtyEmpty.class, FunInfoNewFragment.class.getName(),
                            ActivityLauncher.buildIntent("资讯", new Object[]{}), 0);
                    break;
                case 5:
                    if (data != null) {
                        ChoiceItem item = (ChoiceItem) data;
                        mChoiceHelper.onItemClick(getActivity(), item);
                        Analytics.onEvent(getActivity(), "77050", new String[]{});
                    }
                    break;
                default:
                    break;
            }

            if (data != null) {
                if (tag) {
                    if (type == AdpHomeRecycleViewChoice.TYPE_TJJJ) {
                        FundApp.getApp().getDecoupleHelper().openLink(getActivity(), ((TjjjSortItem) data).getUrlLink(), "", false);
                    } else if (type == AdpHomeRecycleViewChoice.TYPE_SMYX) {
                        FundApp.getApp().getDecoupleHelper().openLink(getActivity(), ((SmyxSortItem) data).getUrlLink(), "", false);
                    } else if (type == AdpHomeRecycleViewChoice.TYPE_YZMJJ) {
                        FundApp.getApp().getDecoupleHelper().openLink(getActivity(), ((YzmjjSortItem) data).getUrlLink(), "", false);
                    }
                } else {
                    if (type == AdpHomeRecycleViewChoice.TYPE_SAVE ||
                            type == AdpHomeRecycleViewChoice.TYPE_TJJJ ||
                            type == AdpHomeRecycleViewChoice.TYPE_SMYX || type == AdpHomeRecycleViewChoice.TYPE_YZMJJ) {
                        //风险提示
                        if (TipDialog.isShowing() && (type == AdpHomeRecycleViewChoice.TYPE_SMYX || type == AdpHomeRecycleViewChoice.TYPE_YZMJJ)) {
                            // For SMYX and YZMJJ rows while the tip is active, the link opens only
                            // after the user confirms, and the callback first checks that the
                            // activity is still alive.
                            TipDialog.show(new TipDialog.Callback() {
                                @Override
                                public void onResult(boolean isOk) {
                                    if (getActivity() == null || getActivity().isFinishing()) {
                                        return;
                                    }
                                    if (isOk) {
                                        mDialog.setShown(false);
                                        FundApp.getApp().getDecoupleHelper().openLink(getActivity(), ((RecommendFund) data).getFundAddr(), "", false);
                                    }
                                }
                            });
                        } else {
                            // Otherwise these four types open directly, with the data cast to
                            // RecommendFund.
                            FundApp.getApp().getDecoupleHelper().openLink(getActivity(), ((RecommendFund) data).getFundAddr(), "", false);
                        }
                    } else if (type == AdpHomeRecycleViewChoice.TYPE_TJZH || type == AdpHomeRecycleViewChoice.TYPE_ROBOT) {
                        // TJZH and ROBOT share the QgjeSortItem link, while DZZH and QLTZJH both
                        // read HbsyRangeSortItem.
                        FundApp.getApp().getDecoupleHelper().openLink(getActivity(), ((QgjeSortItem) data).getOnClick(), "", false);
                    } else if (type == AdpHomeRecycleViewChoice.TYPE_HBZH) {
                        FundApp.getApp().getDecoupleHelper().openLink(getActivity(), ((QgjeSortItemPlain) data).getOnClick(), "", false);
                    } else if (type == AdpHomeRecycleViewChoice.TYPE_DZZH) {
                        FundApp.getApp().getDecoupleHelper().openLink(getActivity(), ((HbsyRangeSortItem) data).getOnClick(), "", false);
                    } else if (type == AdpHomeRecycleViewChoice.TYPE_QLTZJH) {
                        FundApp.getApp().getDecoupleHelper().openLink(getActivity(), ((HbsyRangeSortItem) data).getOnClick(), "", false);
                    }
                }
            }
        }
    };
}
