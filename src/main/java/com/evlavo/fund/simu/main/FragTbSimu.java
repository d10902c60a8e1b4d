/*
 * Drives a tab screen whose RecyclerView of typed sections is filled first from a cached SmHome
 * snapshot and then from a network response; swipe-to-refresh and the adapter's own refresh both
 * go through requestHomeData. Network results come back in onReqNetFinished, which routes by
 * handle type either to bindHomeData (the list sections) or to the calendar hint text under the
 * user name, while ContractQueryHelper delivers a notice banner through onDataChanged. The toolbar
 * tint, its background alpha and the status-bar icon mode are shared state (isLightToolbar,
 * isFirstScreenPending, scrollOffset) written by bindHomeData and the scroll listener and read by
 * updateToolbarColors and updateStatusBar. Item clicks are dispatched from view tags, may be gated
 * by a SimuHeguiChecker callback, and each click is then logged through trackClick.
 */
package com.evlavo.fund.simu.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.holder.AutoPlayable;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.push.PushParser;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout;
import com.evlavo.fund.common.AbsTabHbFrag;
import com.evlavo.fund.common.c.FlowNode;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.SmAudioPlayerMgr;
import com.evlavo.fund.simu.dialog.QuestionnaireManager;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.dialog.SmUserQuestionnaireDlg;
import com.evlavo.fund.simu.entity.SmHome;
import com.evlavo.fund.simu.entity.SmHomeProduct;
import com.evlavo.fund.simu.entity.SmHomeProductDetail;
import com.evlavo.fund.simu.entity.SmTabHomeCustom;
import com.evlavo.fund.simu.entity.SmTabHomeTips;
import com.evlavo.fund.simu.entity.SmUserCalendarProdMsgBody;
import com.evlavo.fund.simu.view.ScreenShotHelper;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.setting.message.MessageCenter;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.provider.IMainProvider;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.WebViewUtils;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 高端业务 首页
 */
public class FragTbSimu extends AbsTabHbFrag implements SwipeRefreshLayout.OnRefreshListener, ContractQueryHelper.ContractQueryListener, IReqNetFinished {

    static {
        // Runs before any instance exists, so setStatusBarJoinPoint is filled before the first
        // setStatusBarLightMode call reads it.
        initAjcJoinPoints();
    }

    private static void initAjcJoinPoints() {
        Factory factory = new Factory("FragTbSimu.java", FragTbSimu.class);
        // Describes setStatusBarLightMode (private modifier "2", an Activity and a boolean
        // parameter, void return) as a method-execution join point; every call to that method
        // reuses this one static part.
        setStatusBarJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setStatusBarLightMode", "com.evlavo.fund.simu.main.FragTbSimu", "android.app.Activity:boolean", "activity:light", "", "void"), 834);
    }


    /**
     * Section keys. They double as adapter item keys and, for TYPE_HOME_DATA and TYPE_CALENDAR, as
     * network handle types. TYPE_HOME_DATA and TYPE_PRODUCT_LIST both hold the whole SmHome.
     * TYPE_BOTTOM_AREA holds the filtered product groups, and TYPE_CALENDAR holds the first
     * bottom-area entry.
     */
    private static final int TYPE_HOME_DATA = 1;
    private static final int TYPE_PRODUCT_LIST = 2;
    private static final int TYPE_BOTTOM_AREA = 3;
    private static final int TYPE_CALENDAR = 4;
    /**
     * Static, so it is shared by every instance; this class only ever sets it to true, in
     * initView.
     */
    public static boolean isHomeShown = true;

    /**
     * Latest home payload, taken from CacheStore in initView and replaced by each successful home
     * response.
     */
    private SmHome homeData;

    @BindView(R.id.lay_tool_bar)
    View mLayToolbar;
    @BindView(R.id.v_toolbar_bottom_line)
    View mLayToolbarBottomLine;
    @BindView(R.id.rc_view)
    RecyclerView mRcView;
    @BindView(R.id.swiper_layout)
    HbSwipeRefreshLayout mSwiperLayout;
    @BindView(R.id.pb_wait)
    ProgressBar mPb;
    @BindView(R.id.iv_play_service)
    ImageView mIvPlayService;
    @BindView(R.id.lay_pin)
    SmCollegeAudioPlayerLayout mPlayerLayout;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.iv_msg_red_dot)
    View mIvMsgRedDot;
    @BindView(R.id.lay_user_calendar_red_dot)
    View mLayUserCalendarRedDot;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_hint)
    TextView mTvUserHint;

    @BindView(R.id.view_toolbar_place_holder)
    View mViewToobarPlaceHolder;

    private AdpSimuHomeRecView adapter;
    private ContractQueryHelper netRequest;

    /**
     * Maps a position in the filtered product list handed to the adapter back to the group's index
     * in getTjcpdataArray(); trackClick uses it to pick the analytics code for type-3 clicks.
     */
    SparseIntArray productIndexMap = new SparseIntArray();
    /**
     * Text shown under the user name. It is rewritten by the calendar response and by the
     * logged-out branch of updateUserName, and drawn with highlighting by updateToolbarColors.
     */
    private String userHintText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tb_simu_home;
    }

    @Override
    protected void initView(View contentView, Bundle savedInst) {
        // The toolbar stays hidden until bindHomeData has content to show beneath it.
        ViewUtils.setVisibilityIfChanged(mLayToolbar, View.GONE);
        ViewUtils.setVisibilityIfChanged(mLayToolbarBottomLine, View.GONE);
        isHomeShown = true;
        // Attaches the player bar at once only when audio is already active; otherwise the
        // event-bus observer in initScrollListener attaches it once playback starts.
        if (!SmAudioPlayerMgr.isIdle()) {
            SmAudioPlayerMgr.getInstance().addLayout(SmAudioPlayerMgr.PageType.PAGE_TB_SIMU.getValue(), mPlayerLayout);
        }
        //设置布局管理器
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置adapter
        adapter = new AdpSimuHomeRecView(this, null, itemClickListener);
        // An adapter-initiated refresh does exactly what a swipe refresh does in onRefresh: reload
        // the data and reset the recommendations.
        adapter.setRefreshListener(new AdpSimuHomeRecView.RefreshListener() {
            @Override
            public void onRefresh() {
                requestHomeData();
                if (adapter != null) {
                    adapter.resetRecommend();
                }
            }
        });
        mRcView.setAdapter(adapter);
        //初始化的时候先从缓存中尝试获取下离线数据加载下
        Object cacheObj = CacheStore.get("KEY_HOME_PAGE_SM_DATA");
        if (cacheObj instanceof SmHome) {
            homeData = (SmHome) cacheObj;
            bindHomeData(homeData);
        } else {
            ViewUtils.setVisibilityIfChanged(mPb, View.VISIBLE);
        }
        //发起请求加载最新数据
        requestHomeData();
        setActionBarVisible(false);
        mSwiperLayout.setOnRefreshListener(this);
        initStatusBar();

        //弹窗策略
        IMainProvider mainProvider = ARouter.getInstance().navigation(IMainProvider.class);
        if (mainProvider != null) {
            Object livedata = mainProvider.getFlowLiveData(getActivity());
            if (livedata instanceof MutableLiveData) {
                ((MutableLiveData<Object>) livedata).observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        onFlowNode((FlowNode) o);
                    }

                    public void onFlowNode(FlowNode o) {
                        if (o != null && o.getNodeId() == mainProvider.getQuestionnaireNodeId()) {
                            QuestionnaireManager.INSTANCE.showDialogWithCallback(getChildFragmentManager(), "1", new SmUserQuestionnaireDlg.DismissCallback() {
                                @Override
                                public void onDismissed() {
                                    mainProvider.onQuestionnaireFinished();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void initData(Bundle savedInst) {
        // The helper is created once and reused on later initData calls; onReqNetFinished and
        // onDataChanged both depend on this field.
        if (this.netRequest == null) {
            this.netRequest = new ContractQueryHelper(this);
        }
        // The result of this query arrives asynchronously in onDataChanged, which fills or clears
        // the notice banner.
        netRequest.queryContract("2", "1016");
        loadQuestionnaireState();
        // setMsgRedDot also requires a logged-in user, so an unread count above zero alone does
        // not show the dot.
        setMsgRedDot(MessageCenter.getUnreadCount() > 0);
    }

    @Override
    public void onRefresh() {
        requestHomeData();
        if (adapter != null) {
            adapter.resetRecommend();
        }
    }

    private void requestHomeData() {
        // An empty account number is sent when there is no current user. The response returns
        // through NetCallback to onReqNetFinished with handle type TYPE_HOME_DATA, and the
        // calendar message count is requested alongside it.
        SimuRequests.getSimuHome(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(), TYPE_HOME_DATA, new NetCallback(this, this));
        requestCalendarMsg();
    }

    /**
     * When true, the toolbar is drawn white with dark text and icons (see updateToolbarColors);
     * when false, it is transparent with white text over the first item.
     */
    private boolean isLightToolbar = false;//判断当前状态栏颜色是否是深色，
    /**
     * While true, the scroll listener keeps recomputing the toolbar tint. bindHomeData clears it
     * when there are no adverts, which locks the toolbar white.
     */
    private boolean isFirstScreenPending = true;//判断状态栏uitab是否在首屏浮动
    private int statusBarHeight = 0;

    /**
     * The status-bar branch must run before refreshUserInfo, because the toolbar colours it
     * applies depend on the isLightToolbar value set here.
     */
    private void initStatusBar() {
        // On API 23 and above, the content draws under a transparent toolbar and a spacer view
        // sized to the status bar. Below that, the dark status-bar icon mode is not available on
        // the platform, so a fixed opaque white toolbar with a placeholder and bottom line is used
        // instead.
        if (isAboveM()) {
            isLightToolbar = false;
            ViewUtils.setVisibilityIfChanged(mViewToobarPlaceHolder, View.GONE);
            statusBarHeight = SysUtils.getStatusBarHeight(getActivity());
            mViewStatusBar.setMinimumHeight(statusBarHeight);
            StatusBarUtils.setStatusBarMode(getActivity(), true);
        } else {
            ViewUtils.setVisibilityIfChanged(mViewStatusBar, View.GONE);

            ViewUtils.setVisibilityIfChanged(mViewToobarPlaceHolder, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mLayToolbarBottomLine, View.VISIBLE);
            isLightToolbar = true;
            mLayToolbar.setBackgroundColor(Color.rgb(255, 255, 255));
            mLayToolbar.getBackground().setAlpha(255);
        }
        refreshUserInfo();
        updateCalendarRedDot();
        updateCalendarRedDot();

        initScrollListener();
        bindRotateView(mIvPlayService);
    }

    private boolean isAboveM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void updateStatusBar() {
        // A detached fragment has no window whose status bar could be changed.
        if (getActivity() == null) {
            return;
        }
        // Only the visible tab applies its status-bar mode, so a hidden tab does not override the
        // one on screen.
        if (isVisible()) {
            if (isAboveM()) {
                StatusBarUtils.setStatusBarMode(getActivity(), true);
                // When the toolbar is already white, dark status-bar icons are applied again on
                // top of the base mode so they stay readable.
                if (isLightToolbar) {
                    setStatusBarLightMode(getActivity(), true);
                }
            } else {
                StatusBarUtils.setStatusBarMode(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unread count and questionnaire state may have changed while the tab was hidden, so they
        // are read again whenever it becomes visible.
        if (!hidden) {
            setActionBarVisible(false);

            //开启用户行为收集
            AnalyticsHelper.registerListener(this);

            setMsgRedDot(MessageCenter.getUnreadCount() > 0);
            loadQuestionnaireState();
        }
        // Runs on both hide and show. The floating play button appears only while the player is
        // playing and no article player is active.
        boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
        if (isPlaying && !SmAudioPlayerMgr.isArticleActive()) {
            ViewUtils.setVisibilityIfChanged(mIvPlayService, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(mIvPlayService, View.GONE);
        }
        // Banners auto-play only while the tab is shown.
        setBannerAutoPlay(!hidden);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the fragment has lost its activity are dropped.
        if (getActivity() == null) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        if (handleType == TYPE_HOME_DATA) {
            // A failed or empty response keeps whatever was bound before, cached or fresh, on
            // screen.
            if (result.isSuccess() && result.mData != null) {
                this.homeData = (SmHome) result.mData;
                bindHomeData(this.homeData);
            }
            //不是从缓存加载的数据时，再请求一次
            if (!result.isResultFromCache()) {
                // Because cached results are skipped here, the user contract query runs once per
                // fresh network response and not a second time for a cached copy.
                netRequest.queryUserContract(UserCache.getCurrentUser().getHboneNo(), null, null);
            }
            //记得结束刷新
            mSwiperLayout.finishRefresh();
        } else if (handleType == TYPE_CALENDAR) {
            if (result.isSuccess() && result.mData != null) {
                // A missing or non-numeric count parses to 0. For example, "3" yields today's
                // month/day followed by " 共3条动态，查看>", while 0 yields the generic " 查看最新动态>" text.
                int messageCount = NumberUtils.parseIntOrDefault(((SmUserCalendarProdMsgBody) result.mData).getMessageCount(), 0);
                if (messageCount == 0) {
                    userHintText = DateUtils.format(System.currentTimeMillis(), "MM/dd") + " 查看最新动态>";
                } else {
                    userHintText = DateUtils.format(System.currentTimeMillis(), "MM/dd") + " 共" + messageCount + "条动态，查看>";
                }
                refreshUserInfo();
            } else {
                // A failed calendar request shows the same generic text as a zero count.
                userHintText = DateUtils.format(System.currentTimeMillis(), "MM/dd") + " 查看最新动态>";
                refreshUserInfo();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2, the spinner is shown and later hidden by the Runnable, which is
        // scheduled with 1500 as its second argument and checks that the fragment still has an
        // activity before touching the view.
        if (2 == requestCode) {
            mPb.setVisibility(View.VISIBLE);
            GlobalApp.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        mPb.setVisibility(View.GONE);
                    }
                }
            }, 1500);
        } else if (3 == requestCode) {
            // Request code 3 matches the message page launched from onXmlBtClick, so returning
            // from it reads the unread count again.
            setMsgRedDot(MessageCenter.getUnreadCount() > 0);
        }
    }

    private void requestCalendarMsg() {
        // Asks only for logged-in users, for today's date in yyyyMMdd form. This fragment is the
        // callback, and the reply comes back as TYPE_CALENDAR in onReqNetFinished.
        if (UserCache.getCurrentUser().isLogined()) {
            SimuRequests.getUserCalendarProdMsg(UserCache.getCurrentUser().getHboneNo(), DateUtils.format(System.currentTimeMillis(), "yyyyMMdd"), "0", "1", "1", TYPE_CALENDAR, this);
        }
    }

    @Override
    public void onDataChanged(QueryRequest reqOpt, HomeBanner2 result) {
        // The notice is shown only when the result is non-null, the helper exists, the fragment is
        // attached and the banner is not empty; every other case clears it.
        if (result != null && netRequest != null && getActivity() != null) {
            if (!ContractQueryHelper.isBannerEmpty(result)) {
                adapter.setNotice(result);
            } else {
                adapter.setNotice((HomeBanner2) null);
            }
        } else {
            adapter.setNotice((HomeBanner2) null);
        }
    }

    @Override
    public void onDestroy() {
        CacheStore.get("KEY_SM_HOME_RCY_FUNC_DATA");
        // Releases the player bar registered under this page type by initView or by the
        // player-start observer.
        SmAudioPlayerMgr.getInstance().removeLayout(SmAudioPlayerMgr.PageType.PAGE_TB_SIMU.getValue());
        super.onDestroy();
    }

    /**
     * 将数据分配到对应的type即可
     *
     * @param data 数据
     */
    private void bindHomeData(SmHome data) {
        // The toolbar becomes visible as soon as any data is bound, whether it came from cache or
        // from the network.
        ViewUtils.setVisibilityIfChanged(mLayToolbar, View.VISIBLE);
        // With no adverts at the top there is nothing colourful behind the toolbar, so it switches
        // to the white style for good. Clearing isFirstScreenPending stops the scroll listener
        // from turning it transparent again.
        if (FormatUtils.isEmpty(data.getActivityICAdvertList())) {
            setStatusBarLightMode(getActivity(), true);
            mLayToolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            ViewUtils.setVisibilityIfChanged(mLayToolbarBottomLine, View.VISIBLE);
            isLightToolbar = true;
            updateToolbarColors();
            isFirstScreenPending = false;
        }
        // The toolbar update above still takes effect even when there is no adapter to fill.
        if (adapter == null) {
            return;
        }
        // Both keys receive the same SmHome. Because data is non-null here, setItem adds or
        // updates these sections and never removes them.
        setItem(data, TYPE_HOME_DATA, null);
        setItem(data, TYPE_PRODUCT_LIST, null);

        //产品列表（tjcpproList不为空的才展示）
        if (!FormatUtils.isEmpty(data.getTjcpdataArray())) {
            productIndexMap.clear();
            List<SmHomeProduct> activityIC = new ArrayList<>();
            List<SmHomeProduct> smHomeProducts = data.getTjcpdataArray();
            for (int i = 0, index = 0; i < smHomeProducts.size(); i++) {
                SmHomeProduct pro = smHomeProducts.get(i);
                int length = pro.getTjcpproList() == null ? 0 : pro.getTjcpproList().size();
                if (length > 0) {
                    activityIC.add(pro);
                    productIndexMap.put(index, i);
                    index++;
                }
            }
            setListItem(activityIC, TYPE_BOTTOM_AREA, null);
        }

        // Only the first bottom-area entry is used, stored under the TYPE_CALENDAR key with its
        // module name as the title. An empty list leaves any earlier item in place.
        if (!FormatUtils.isEmpty(data.getBottomAreaList())) {
            SmTabHomeCustom homeCustom = data.getBottomAreaList().get(0);
            setItem(homeCustom, TYPE_CALENDAR, homeCustom.getMoudlename());
        }

        // The payload is non-null, so an item under key 5 is added on every bind.
        setItem("", 5, null);
        // Hides the spinner on both the cache path and the network path.
        ViewUtils.setVisibilityIfChanged(mPb, View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause mirror onHiddenChanged, so banners scroll only while the page is in the
        // foreground.
        setBannerAutoPlay(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setBannerAutoPlay(false);
    }

    /**
     * 设置列表数据
     *
     * @param list  数据
     * @param type  类型
     * @param title 标题
     * @param <T>   数据类型
     */
    private <T> void setListItem(List<T> list, int type, String title) {
        // A null or empty list removes the section for that type instead of leaving stale data
        // behind.
        if (list != null && list.size() > 0) {
            HomeItem<List<T>> item = new HomeItem<>(type, list);
            item.setTitleDes(title);
            adapter.updateItem(type, item);
        } else {
            adapter.removeItem(type);
        }
    }

    /**
     * 设置主页item 数据，数据为空时移除该item
     *
     * @param obj   数据
     * @param type  类型
     * @param title 标题
     */
    private void setItem(Object obj, int type, String title) {
        // Null data removes the section; any non-null object, including an empty string, is kept.
        if (obj != null) {
            setItemWithTitle(obj, type, title);
        } else {
            adapter.removeItem(type);
        }
    }

    /**
     * Wraps the object in a HomeItem tagged with its type and title, and hands it to the adapter
     * under that same type key.
     */
    private <T> void setItemWithTitle(Object obj, int type, String title) {
        HomeItem<Object> item = new HomeItem<>(type, obj);
        item.setTitleDes(title);
        adapter.updateItem(type, item);
    }


    private void setBannerAutoPlay(boolean isSubmitEnable) {
        // Nothing can be auto-played before the adapter and its item array exist.
        if (adapter == null || adapter.getItemArray() == null) {
            return;
        }
        // The index of the section's key in the adapter's item array is used as its adapter
        // position. When no holder is found there, for example because the section is off screen
        // or not yet laid out, the instanceof check skips it.
        RecyclerView.ViewHolder holder = mRcView.findViewHolderForAdapterPosition(adapter.getItemArray().indexOfKey(TYPE_HOME_DATA));
        if (holder instanceof AutoPlayable) {
            ((AutoPlayable) holder).setAutoPlay(isSubmitEnable);
        }
        holder = mRcView.findViewHolderForAdapterPosition(adapter.getItemArray().indexOfKey(TYPE_PRODUCT_LIST));
        if (holder instanceof AutoPlayable) {
            ((AutoPlayable) holder).setAutoPlay(isSubmitEnable);
        }
    }

    @Override
    public boolean onPageEvent(int eventType, Bundle data) {
        // The play button and its rotation animation follow the player state each time this event
        // fires; the animator is null-checked before use.
        if (eventType == 142) {//音频播放监听
            boolean isPlaying = XmPlayerManager.getInstance(getActivity()).isPlaying();
            mIvPlayService.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            if (rotationAnimator != null) {
                if (isPlaying) {
                    rotationAnimator.start();
                } else {
                    rotationAnimator.cancel();
                }
            }
        } else if (eventType == 64 || eventType == 140) {
            loadQuestionnaireState();
        }
        if (eventType == 64) {
            // A logged-in user gets a new calendar hint and a message fetch, and the red dot is
            // set whenever that fetch calls back while the activity is still alive.
            if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined()) {
                requestCalendarMsg();
                new MessageCenter().requestMessages(false, false, (messages, types, info) -> {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        setMsgRedDot(true);
                    }
                });
            } else {
                // Without a user, the greeting falls back to "Hi" with the login hint, and the
                // message dot is hidden.
                refreshUserInfo();
                setMsgRedDot(false);
            }
        }
        // The event always continues to the superclass, whatever was handled here.
        return super.onPageEvent(eventType, data);
    }

    /**
     * Rule: before 07:00 only the clicked flag counts. From 07:00 on, a stored click date that is
     * not today resets the flag and shows the dot; otherwise the dot follows the flag. Together
     * with onXmlBtClick, which stores the previous day for clicks before 07:00, a visit at 06:30
     * hides the dot until 07:00, after which the stored date no longer matches and the dot
     * returns.
     */
    private void updateCalendarRedDot() {
        boolean isHasClickCalendar = GlobalApp.getApp().getsF().getBoolean("SF_SM_USER_CALENDAR_CLICKED", false);
        String clickDateStr = GlobalApp.getApp().getsF().getString("SF_SM_USER_CALENDAR_DATE", "");
        String currentDateStr = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
        if (isEarlyMorning()) {//早上7点以前只看是否进入过日历
            if (!isHasClickCalendar) { //没有进入过日历
                ViewUtils.setVisibilityIfChanged(mLayUserCalendarRedDot, View.VISIBLE);
            } else {
                ViewUtils.setVisibilityIfChanged(mLayUserCalendarRedDot, View.GONE);
            }
        } else {
            if (!TextUtils.equals(clickDateStr, currentDateStr)) { //不是同一天
                GlobalApp.getApp().getsF().edit().putBoolean("SF_SM_USER_CALENDAR_CLICKED", false).apply();
                ViewUtils.setVisibilityIfChanged(mLayUserCalendarRedDot, View.VISIBLE);
            } else { //是同一天
                if (!isHasClickCalendar) { //没有进入过日历
                    ViewUtils.setVisibilityIfChanged(mLayUserCalendarRedDot, View.VISIBLE);
                } else {
                    ViewUtils.setVisibilityIfChanged(mLayUserCalendarRedDot, View.GONE);
                }
            }
        }

    }

    private void loadQuestionnaireState() {
        // needsHegui() runs inside the Callable, and its negation is passed to updateHeguiState,
        // so profit figures are shown only when no check is needed.
        Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !SimuHeguiChecker.needsHegui();
            }
        }).compose(TransformerFactory2.ioMainTransformer()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean confirmed) throws Exception {
                updateHeguiState(confirmed);
            }
        });
    }

    private void updateHeguiState(boolean confirmed) {
        if (adapter != null) {
            // Without an adapter the result is discarded; there is no retry.
            adapter.setProfitVisible(confirmed);
        }
    }


    /**
     * 判断早上七点是否已经过了
     *
     * @return 当前小时小于7返回true，否则false
     */
    private boolean isEarlyMorning() {
        // Reads the hour as two digits in the device's default time zone, so "06" gives 6 and
        // returns true, while "07" returns false. Any exception also gives false, which is treated
        // as past 07:00.
        try {
            Date currentDate = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
            String dateStr = dateFormat.format(currentDate);
            int timeValue = Integer.parseInt(dateStr);
            if (timeValue < 7) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 布局中按钮的点击事件
     *
     * @param v View
     */
    @Override
    public boolean onXmlBtClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.lay_simu_search) {
            TabSearchLauncher.openTabSearch(this, 2, 0, "");
        } else if (viewId == R.id.iv_play_service) {
            // Opens the sound detail page with IT_FROM set to true.
            RouterHelper.launchFrag(this, "/sm/FragSoundDetails", BundleBuilder.create("", "IT_FROM", Boolean.valueOf(true)), 0);
        } else if (viewId == R.id.lay_message) {
            // Logged-out users are sent to login. Logged-in users open messages with request code
            // 3, which onActivityResult uses to refresh the red dot.
            if (UserCache.getCurrentUser() == null || !UserCache.getCurrentUser().isLogined()) {
                LoginNavigator.toLogin(getActivity(), null, 0, null, 128);
            } else {
                RouterHelper.launchFrag(FragTbSimu.this, "/user/FragHbMessage", BundleBuilder.create("消息"), 3);
            }
        } else if (viewId == R.id.lay_user_calendar || viewId == R.id.lay_user_info) {
            // The check is always required here. Once it calls back, the calendar opens, the dot
            // is hidden and the click flag and date that updateCalendarRedDot reads are written.
            new SimuHeguiChecker(getActivity()).checkRiskThenCallback(true, new SimuHeguiChecker.HeguiCallback() {
                @Override
                public void onResult(boolean passed) {
                    RouterHelper.launchFrag(FragTbSimu.this, "/sm/FragSmUserCalendar", BundleBuilder.create("财富日历"), 0);
                    ViewUtils.setVisibilityIfChanged(mLayUserCalendarRedDot, View.GONE);
                    SharedPreferences.Editor editor = GlobalApp.getApp().getsF().edit();
                    editor.putBoolean("SF_SM_USER_CALENDAR_CLICKED", true);
                    // A visit before 07:00 is recorded against the previous day, so
                    // updateCalendarRedDot shows the dot again once 07:00 has passed.
                    if (FragTbSimu.this.isEarlyMorning()) {
                        //早上7点以前进入算作前一天
                        org.joda.time.DateTime dateTime = new org.joda.time.DateTime();
                        dateTime = dateTime.minusDays(1);
                        String dateStr = DateUtils.format(dateTime.toDate().getTime(), "yyyyMMdd");
                        editor.putString("SF_SM_USER_CALENDAR_DATE", dateStr).apply();
                    } else {
                        String dateStr = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
                        editor.putString("SF_SM_USER_CALENDAR_DATE", dateStr).apply();
                    }

                }
            });
            // Logged immediately on click, before the check has called back.
            AnalyticsHelper.trackEventVarargs(getActivity(), "71510");
        }
        return super.onXmlBtClick(v);
    }

    /**
     * 根据类型打开资讯、研报、视频、音频
     *
     * @param data 数据
     */
    private void openTips(SmTabHomeTips data) {
        // ZX, YB and SP open a web page after a possible check, and YP opens the sound page
        // without one. Any other type does nothing.
        String type = data.getType();
        if ("ZX".equals(type)) {
            openTipsDialog(data, "资讯正文");
        } else if ("YB".equals(type)) {
            openTipsDialog(data, "研报正文");
        } else if ("SP".equals(type)) {
            openTipsDialog(data, "视频详情");
        } else if ("YP".equals(type)) {
            RouterHelper.launchFrag(FragTbSimu.this, "/sm/FragSoundDetails", BundleBuilder.create(data.getSubName(), "IT_ID", data.getId()), 0);
        }
    }

    /**
     * 合规校验后打开网页
     *
     * @param data  数据
     * @param title 标题
     */
    private void openTipsDialog(final SmTabHomeTips data, final String title) {
        // The check is enforced only when getHegui() is "1"; the web page opens once the checker
        // calls back.
        new SimuHeguiChecker(FragTbSimu.this).checkRiskThenCallback(StringUtils.isEqual("1", data.getHegui()), new SimuHeguiChecker.HeguiCallback() {
            @Override
            public void onResult(boolean passed) {
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.create(title, "IT_URL", data.getUrl()), 0);
            }
        });
    }

    /**
     * 监听业务 主要是分发调用banner和其他item的点击事件
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View itemView) {
            // TAG_TYPE is cast straight to int, so every view wired to this listener must carry
            // it. The position falls back to -1 and the flag to false when their tags are missing
            // or of another type.
            int typeSub = (int) itemView.getTag(AbsHbRecyAdapter.TAG_TYPE);
            Object data = itemView.getTag(AbsHbRecyAdapter.TAG_DATA);
            Object positionObj = itemView.getTag(AbsHbRecyAdapter.TAG_POSITION);
            Object isFandSpace = itemView.getTag(AbsHbRecyAdapter.TAG_FLAG);
            boolean isFandInfoSpace = false;
            if (isFandSpace instanceof Boolean) {
                isFandInfoSpace = (boolean) isFandSpace;
            }
            int position = -1;
            if (positionObj instanceof Integer) {
                position = (int) positionObj;
            }
            String advId = null;
            switch (typeSub) {
                case 100:
                    // Headline entries without data open the headline list; entries with data go
                    // through openTips.
                    if (data == null) {
                        RouterHelper.launchFrag(FragTbSimu.this, "/sm/FragSmHeadLines", BundleBuilder.create("", "IT_FROM", "ZX"));
                        break;
                    }
                    openTips((SmTabHomeTips) data);
                    break;
                // For these types the data tag is treated as a URL string and handed to
                // PushHelper; a null tag does nothing.
                case 4:
                case 103:
                case 104:
                case 105:
                    if (data != null) {
                        String url = (String) data;
                        PushHelper.show(FragTbSimu.this.getActivity(), url, null, true);
                    }
                    break;
                case 101:
                    if (data != null) {
                        final SmHome.Recommend.Item item = (SmHome.Recommend.Item) data;
                        final String cardUrl = item.getCardUrl();
                        if (!StringUtils.isEmpty(cardUrl)) {
                            // The check is enforced only for cards whose switch is "1". After the
                            // callback, share switch "0" opens the plain page, share type "ZB"
                            // opens the live-video page with the share URL as IT_ID, and anything
                            // else opens the share web view.
                            boolean mustCheckHegui = StringUtils.isEqual("1", item.getCardHgSwitch());//判断是不是需要合规的弹框
                            new SimuHeguiChecker(FragTbSimu.this.getActivity()).checkRiskThenCallback(mustCheckHegui, new SimuHeguiChecker.HeguiCallback() {
                                @Override
                                public void onResult(boolean passed) {
                                    if (StringUtils.isEqual(item.getCardShareSwitch(), "0")) { //不可分享的时候直接调起网页
                                        PushHelper.show(FragTbSimu.this.getActivity(), cardUrl, null, true);
                                    } else {//可分享的时候调我们自己的分享模块处理
                                        if (StringUtils.isEqual(item.getShareType(), "ZB")) {
                                            Bundle bundle = BundleBuilder.create("", "IT_URL", cardUrl, "IT_ID", item.getShareUrl());
                                            RouterHelper.launchFrag(FragTbSimu.this, "/sm/FragSmLivingVideo", bundle);
                                        } else {
                                            // URLs that WebViewUtils does not treat as internal
                                            // are passed through PushParser.extractVersion first;
                                            // internal ones are used unchanged.
                                            String newUrl = !WebViewUtils.isInternalUrl(cardUrl) ? PushParser.extractVersion(cardUrl) : cardUrl;
                                            Bundle bundle = BundleBuilder.create(item.getCardContentTitle(), "IT_URL", newUrl, "IT_VALUE_1", item.getShareTitle(), "IT_VALUE_2",
                                                    item.getShareDesc(), "IT_VALUE_3", item.getShareUrl(), "IT_VALUE_4", item.getShareImg());
                                            RouterHelper.launchFrag(FragTbSimu.this, "/web/FragShareWebView", bundle);
                                        }
                                    }
                                }
                            });
                        }
                    }
                    break;
                case 102:
                    if (data != null) {
                        SmHome.SmJxToolItem homeTool = (SmHome.SmJxToolItem) data;
                        PushHelper.show(FragTbSimu.this.getActivity(), homeTool.getUrl(), null, true);
                        // Only this case sets advId, which trackClick sends along for type 102.
                        advId = homeTool.getAdvID();
                    }
                    break;
                case 3: {
                    // When the flag is set, the data is a product group banner whose event opens
                    // without a check. Otherwise it is a single product detail that opens only
                    // after a mandatory check.
                    if (isFandInfoSpace) {
                        SmHomeProduct scrollBanner = (SmHomeProduct) data;
                        String scrollBannerEvent = scrollBanner.getTjcplistEvent();
                        if (!StringUtils.isEmpty(scrollBannerEvent)) {
                            PushHelper.show(FragTbSimu.this.getActivity(), scrollBannerEvent, null, true);
                        }
                    } else {
                        new SimuHeguiChecker(FragTbSimu.this.getActivity()).checkRiskThenCallback(true, new SimuHeguiChecker.HeguiCallback() {
                            @Override
                            public void onResult(boolean passed) {
                                SmHomeProductDetail smHomeProductDetail = (SmHomeProductDetail) data;
                                String smHomeProductEvent = smHomeProductDetail.getProEvent();
                                if (!StringUtils.isEmpty(smHomeProductEvent)) {
                                    PushHelper.show(FragTbSimu.this.getActivity(), smHomeProductEvent, null, true);
                                }
                            }
                        });
                    }
                }
                break;
            }
            // Runs for every click, including ones still waiting on a check and ones that
            // navigated nowhere.
            trackClick(typeSub, position, advId);
        }
    };

    /**
     * Builds each code from the position. For example, 104 at position 2 gives "75" + "03" + "0" =
     * "75030", 105 at position 2 gives "71630", 102 at position 0 gives "71520" with the advert
     * id, and 101 at position 0 gives "75710". An unknown type logs nothing.
     */
    private void trackClick(int clickType, int pos, String... id) {
        if (clickType == 104) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "75" + String.format("%02d", pos + 1) + "0");
        } else if (clickType == 105) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "716" + (pos + 1) + "0");
        } else if (clickType == 102) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "715" + (pos + 2) + "0", id);
        } else if (clickType == 101) {
            AnalyticsHelper.trackEventVarargs(getActivity(), "757" + (pos + 1) + "0", id);
        } else if (clickType == 100) {
            AnalyticsHelper.trackEvent(AnalyticsHelper.codeList73010.get(0));
        } else if (clickType == 3) {
            // Entry 0 of codeList73010 belongs to type 100 and the last entry to type 4, so
            // product groups use their original index plus one. For example, with a map of {0→0,
            // 1→2}, position 1 logs entry 3. The bounds test keeps the index clear of the last
            // entry.
            if (pos < productIndexMap.size() && productIndexMap.get(pos) < AnalyticsHelper.codeList73010.size() - 1) {
                int index = productIndexMap.get(pos);
                AnalyticsHelper.trackEvent(AnalyticsHelper.codeList73010.get(index + 1));
            }
        } else if (clickType == 4) {
            AnalyticsHelper.trackEvent(AnalyticsHelper.codeList73010.get(AnalyticsHelper.codeList73010.size() - 1));
        }
    }

    /**
     * 设置消息小红点
     *
     * @param isShow true 展示false 不展示
     */
    private void setMsgRedDot(boolean isShow) {
        // Returns while the views are not yet bound.
        if (mIvMsg == null) {
            return;
        }
        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().isLogined() && isShow) {
            ViewUtils.setVisibilityIfChanged(mIvMsgRedDot, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(mIvMsgRedDot, View.GONE);
        }
    }

    /**
     * 滚动距离
     */
    private int scrollOffset = 0;

    /**
     * 配合swip让标题随着页面滚动有颜色渐变
     * 当滑动距离越来越大，标题栏颜色越来越深
     */
    private void initScrollListener() {
        mRcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // The offset is accumulated before any of the checks below, so it tracks every
                // scroll, even when the toolbar logic is skipped.
                scrollOffset += dy;

                //根据滑动方向收起或展开播放条
                if (mPlayerLayout.getVisibility() == View.VISIBLE) {
                    if (dy < 0) {
                        if (!titleVisible) {
                            slideView(mPlayerLayout, 0);
                            titleVisible = !titleVisible;
                        }
                    } else if (dy > 0) {
                        if (titleVisible) {
                            slideView(mPlayerLayout, 1);
                            titleVisible = !titleVisible;
                        }
                    }
                }
                // The tint is tracked only while the first screen is still in play and only on API
                // 23 and above, matching the transparent-toolbar branch of initStatusBar.
                if (isFirstScreenPending && rv.getLayoutManager() != null && isAboveM()) {
                    View view = rv.getLayoutManager().findViewByPosition(0);

                    // The 35 dp notice strip is subtracted from the first item's height so that
                    // only the banner area counts toward the thresholds below.
                    int height = (adapter != null && adapter.hasNotice()) ? DensityUtils.dp2px(35) : 0;
                    if (view != null) {
                        //判断toolbar颜色显示
                        int lightLine = (int) ((view.getMeasuredHeight() - height) * 0.5f);
                        // The isLightToolbar test makes each switch run only once per crossing; a
                        // bottom exactly on the threshold changes nothing.
                        if (!isLightToolbar && (view.getBottom() < (view.getMeasuredHeight() - height) * 0.8)) {
                            setStatusBarLightMode(getActivity(), true);
                            ViewUtils.setVisibilityIfChanged(mLayToolbarBottomLine, View.VISIBLE);
                            isLightToolbar = true;
                            updateToolbarColors();
                        } else if (isLightToolbar && (view.getBottom() > (view.getMeasuredHeight() - height) * 0.8)) {
                            ViewUtils.setVisibilityIfChanged(mLayToolbarBottomLine, View.GONE);
                            StatusBarUtils.setStatusBarMode(getActivity(), true);
                            isLightToolbar = false;
                            updateToolbarColors();
                        }

                        //设置狀態欄渐变背景
                        if (scrollOffset <= 0) {
                            mLayToolbar.getBackground().setAlpha(0);
                        } else {
                            float toolbarAlpha = scrollOffset * 1.0f / (lightLine) * 255;
                            // Sets opaque white first and then lowers its alpha. For example,
                            // scrollOffset 124 with lightLine 247 gives about 128, and any value
                            // past 255 is clamped.
                            mLayToolbar.setBackgroundColor(Color.rgb(255, 255, 255));
                            toolbarAlpha = toolbarAlpha >= 255 ? 255 : toolbarAlpha;
                            mLayToolbar.getBackground().setAlpha((int) toolbarAlpha);
                        }
                    }
                }
            }
        });

        // Attaches the player bar when playback starts, which covers the case where initView
        // skipped it because the player was idle; the observer is tied to this fragment's
        // lifecycle.
        EventBus.getInstance().with("BUS_KEY_SIMU_COLLEGE_PLAYER_START", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean start) {
                SmAudioPlayerMgr.getInstance().addLayout(SmAudioPlayerMgr.PageType.PAGE_TB_SIMU.getValue(), mPlayerLayout);
            }
        });
    }

    /**
     * The name is updated before the colours, because updateToolbarColors is also what redraws the
     * hint text.
     */
    private void refreshUserInfo() {
        updateUserName();
        updateToolbarColors();
    }

    private void updateUserName() {
        // A logged-out user always gets the login hint, which overwrites any calendar text; a
        // logged-in user keeps the last hint set elsewhere.
        boolean isLogin = UserCache.getCurrentUser().isLogined();
        AppLog.logTagged("LLL", "" + isLogin);
        if (isLogin) {
            mTvUserName.setText("Hi，" + ScreenShotHelper.getDisplayAccount());
        } else {
            mTvUserName.setText("Hi");
            userHintText = DateUtils.format(System.currentTimeMillis(), "MM/dd") + " 登录查看今日动态>";
        }
    }

    /**
     * Picks dark text and the dark message icon on a white toolbar, and white text and the light
     * icon on a transparent one.
     */
    private void updateToolbarColors() {
        mTvUserName.setTextColor(ContextCompat.getColor(getActivity(), isLightToolbar ? R.color.cl_262626 : R.color.white));
        mIvMsg.setImageResource(isLightToolbar ? R.drawable.icon_navibar_message4 : R.drawable.icon_navibar_message);
        mTvMsg.setTextColor(ContextCompat.getColor(getActivity(), isLightToolbar ? R.color.cl_262626 : R.color.white));
        mTvUserHint.setTextColor(ContextCompat.getColor(getActivity(), isLightToolbar ? R.color.cl_262626 : R.color.white));
        // Bolds and colours the two characters starting at "登录" for logged-out users, or at "查看"
        // otherwise. For example, the logged-out hint begins with a five-character date and a
        // space, so "登录" spans 6 to 8.
        if (!TextUtils.isEmpty(userHintText)) {
            SpanBuilder builder = new SpanBuilder(userHintText);
            if (isLightToolbar) {
                if (!UserCache.getCurrentUser().isLogined()) {
                    int start = userHintText.indexOf("登录");
                    int end = start + 2;
                    builder.setBold(start, end, true)
                            .setColor(start, end, ContextCompat.getColor(getActivity(), R.color.cl_262626), false)
                            .into(mTvUserHint);
                } else {
                    int start = userHintText.indexOf("查看");
                    int end = start + 2;
                    builder.setBold(start, end, true)
                            .setColor(start, end, ContextCompat.getColor(getActivity(), R.color.cl_262626), false)
                            .into(mTvUserHint);
                }

            } else {
                if (!UserCache.getCurrentUser().isLogined()) {
                    int start = userHintText.indexOf("登录");
                    int end = start + 2;
                    builder.setBold(start, end, true)
                            .setColor(start, end, ContextCompat.getColor(getActivity(), R.color.cl_ffc600), false)
                            .into(mTvUserHint);
                } else {
                    int start = userHintText.indexOf("查看");
                    int end = start + 2;
                    builder.setBold(start, end, true)
                            .setColor(start, end, ContextCompat.getColor(getActivity(), R.color.white), false)
                            .into(mTvUserHint);
                }
            }
        }
    }

    /**
     * Assigned in initAjcJoinPoints from the static block, and read by every setStatusBarLightMode
     * call.
     */
    private static JoinPoint.StaticPart setStatusBarJoinPoint;

    /**
     * Acts only on API 23 and above. Passing false writes 0, which clears every system UI flag on
     * the decor view, not only the light-icon flag.
     */
    static final void applyStatusBarLightMode(FragTbSimu ajc$this, Activity activity, boolean light, JoinPoint thisJoinPoint) {
        if (ajc$this.isAboveM()) {
            // 9216 = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            activity.getWindow().getDecorView().setSystemUiVisibility(light ? 9216 : 0);
        }
    }

    /**
     * 设置状态栏为浅色背景、深色字体
     *
     * @param activity Activity
     * @param light    是否深色字体
     */
    private void setStatusBarLightMode(Activity activity, boolean light) {
        // Packs this fragment, the activity, the boxed flag and the join point into a
        // FragTbSimuInvoker, and runs it through ExceptionTrace.traceExceptions. Anything thrown
        // is passed on unchanged by rethrow.
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(setStatusBarJoinPoint, this, this, activity, Conversions.booleanObject(light));
            ExceptionTrace.getInstance().traceExceptions(new FragTbSimuInvoker(new Object[]{this, activity, Conversions.booleanObject(light), linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public boolean needsLoginCheck() {
        // Always true: this tab declares that it needs a login check.
        return true;
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown without being declared or
     * wrapped. The method never returns normally, so callers write "throw rethrow(th)" only to
     * satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
