/*
 * Hosts the app's five-tab home screen and coordinates what appears over it at startup. onCreate
 * builds the tabs from three parallel index-aligned arrays, selects a default tab, starts
 * background data requests and registers event-bus observers, and only then starts the dialog
 * priority dispatcher. Each startup node the dispatcher sends is either shown here, passed to
 * fragments through the two LiveData fields, or advanced at once with execute() so the chain keeps
 * moving. Later intents either run push handling or switch tabs. The back key exits the app only
 * when it is pressed twice within the exit interval.
 */
package com.evlavo.fund.init.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.push.PushParser.PushType;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.base.widget.screenshot.ScreenShotHelper;
import com.evlavo.fund.base.widget.screenshot.ScreenShotPopup;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.common.c.FlowNode;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.ServiceLocator;
import com.evlavo.fund.init.delegate.MainServiceDelegate;
import com.evlavo.fund.init.dialog.DialogPriorityHelper;
import com.evlavo.fund.init.dialog.FragPushNotificationDialog;
import com.evlavo.fund.init.dialog.PopupDialog;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.simu.SmAudioPlayerMgr;
import com.evlavo.fund.simu.archive.mask.GuideMask;
import com.evlavo.fund.simu.archive.mask.MaskHelper;
import com.evlavo.fund.simu.dialog.QuestionnaireManager;
import com.evlavo.fund.simu.video.VideoPlaybackManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.RemoteAccountHelper;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.dialog.FragBirthdayDialog;
import com.evlavo.fund.widgets.CirclePageIndicator;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.aty.AtyBase;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.LockMonitor;
import com.evlavo.lib.flag.FlagSet;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import html5.entity.ToolbarMenu;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * 入口主界面 Tabs
 */
public class AtyTbMain extends AtyEmpty  {

    /**
     * Intent extra read by selectTabFromIntent; only values 0 to 4 switch the tab, and anything
     * else, including the -1 default for a missing extra, is ignored.
     */
    public static final String TAB_INDEX_KEY = "TAB_INDEX";
    /**
     * Read by openAdUrlFromIntent, and only when the boolean extra "IT_URL" is true.
     */
    public static final String AD_URL_LINK_KEY = "KEY_AD_URLLINK";

    /**
     * Holds the home guide mask while it is showing; the second tap sets it back to null, so the
     * flow node cannot be executed twice.
     */
    GuideMask guideMask;
    /**
     * tab 标题，顺序需要与 tabIconTitleRes、tabFragments 顺序一致
     */
    private static final int[] tabTitleRes = new int[]{R.string.tab_fund_title, R.string.tab_million_title,
            R.string.tab_sxy_title, R.string.tab_optional_title, R.string.tab_my_title};


    /**
     * Fragment classes resolved by name; index i here must match index i in tabTitleRes and
     * tabIconTitleRes, because setupTabs pairs all three by position.
     */
    private static final Class[] tabFragments = new Class[]{HbFragmentTabHost.tabClass("com.evlavo.fund.main.FragTbFund"), HbFragmentTabHost.tabClass("com.evlavo.fund.simu.main.FragTbSimu"),
            HbFragmentTabHost.tabClass("com.evlavo.fund.business.FragBusinessSchool"), HbFragmentTabHost.tabClass("com.evlavo.fund.init.home.optional.FragOptional"),
            HbFragmentTabHost.tabClass("com.evlavo.fund.init.home.FragMine")};

    /**
     * Returns the menu stored for a tab index; a SparseArrayCompat returns null for keys not yet
     * put, so this is null before initToolbarMenus runs or for indices outside 0 to 4.
     */
    public static ToolbarMenu getToolbarMenu(int tabIndex) {
        return toolbarMenus.get(tabIndex);
    }

    /**
     * Static, so it outlives any single activity instance; initToolbarMenus refills the same keys
     * on every onCreate.
     */
    private static SparseArrayCompat<ToolbarMenu> toolbarMenus = new SparseArrayCompat<>();

    private HbFragmentTabHost tabHost;

    private ScreenShotHelper screenShotHelper;

    /**
     * Time of the previous unconsumed back press; it starts at 0, so the first press always lands
     * outside the exit interval.
     */
    private long lastBackPressTime;

    /**
     * Written only by the tab click listener, so tab changes made through setCurrentTab elsewhere
     * do not update it.
     */
    private int currentTabIndex = 0;

    /**
     * Overlay shown by showRemoteAccountGuide; it stays referenced after removal, so back handling
     * first checks for its id in the view tree before removing it.
     */
    public FrameLayout welcomeLayer;//remote welcome
    /**
     * Tip badge on the fifth tab, looked up lazily on the first updateMyTabTips call and then
     * reused.
     */
    private ImageView myTabTips;
    /**
     * Set only after a successful remote login from the confirm dialog; showWelcomeGuide reads it
     * later to decide whether to show the guide pages.
     */
    private Bundle remoteAccountExtras;
    /**
     * Fragments observe this stream to receive node 60 from the startup chain.
     */
    private MutableLiveData<FlowNode> dialogEvent;//弹窗优先级链
    private MutableLiveData<FlowNode> popEvent;//弹窗优先级链
    /**
     * Created lazily, so an observer that subscribes before any node is posted still gets the same
     * instance the activity posts to later.
     */
    public MutableLiveData<FlowNode> getDialogEvent() {
        if (dialogEvent == null) {
            dialogEvent = new MutableLiveData<>();
        }
        return dialogEvent;
    }

    /**
     * Same lazy pattern as getDialogEvent; node 30 from the startup chain is posted here.
     */
    public MutableLiveData<FlowNode>  getPopEvent() {
        if (popEvent == null) {
            popEvent = new MutableLiveData<>();
        }
        return popEvent;
    }

    /**
     * Maximum gap in milliseconds between two back presses for the second one to exit.
     */
    private static final int EXIT_INTERVAL_MILLIS = 3000;

    // tab 标题与图标，与 tabTitleRes 顺序一致
    private static final int[][] tabIconTitleRes = new int[][]{
            {R.string.tab_fund, R.drawable.xml_tb_fund},
            {R.string.tab_million, R.drawable.xml_tb_million},
            {R.string.tab_sxy, R.drawable.xml_tb_sxy},
            {R.string.tab_optional, R.drawable.xml_tb_optional},
            {R.string.tab_my, R.drawable.xml_tb_my}};

    /**
     * Sets flag 4 on the shared flag set before the base class handles the intent, and turns on
     * lock monitoring only while flag 1 is absent.
     */
    @Override
    protected void handleIntent(Intent intent) {
        FlagSet flag = FundApp.getApp().getFlag();
        flag.addFlag(4);
        if (!flag.hasFlag(1)) {
            LockMonitor manager = LockMonitor.getInstance(null);
            manager.setMonitoring(true);
        }
        super.handleIntent(intent);
    }

    /**
     * app h5状态查询更新
     */
    private void checkH5Update() {
        // Sends the update request only when SysUtils reports a network type above 1; otherwise
        // nothing is requested.
        if (SysUtils.getNetType(this) > 1) {
            ReqOpt reqOpt = new ReqOpt(0, "app h5 update", 11);
            FundApp.getApp().getGlobalServiceMger().request(reqOpt, null);
        }
    }

    /**
     * Order matters here: the home layout must be added to the container before the tab host can
     * be found, toolbar menus are stored before the tab fragments are added, and the tabs exist
     * before the default tab is chosen or click listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout flContainer = findViewById(R.id.container);
        View view = LayoutInflater.from(this).inflate(R.layout.aty_home, null);
        flContainer.addView(view);
        tabHost = findViewById(android.R.id.tabhost);
        initToolbarMenus();
        setupTabs();
        requestHomeTradeData();
        selectDefaultTab();

        FundApp.getApp().getGlobalServiceMger().scheduleRefresh(true, 250, 500);

        Intent intent = getIntent();
        // A missing intent or a missing "INTENT_TYPE" bundle skips push handling at launch;
        // onNewIntent covers pushes that arrive later.
        Bundle pushBundle = intent != null ? intent.getBundleExtra("INTENT_TYPE") : null;
        if (pushBundle != null) {
            handlePushIntent(getIntent());
        }

        int count = tabHost.getTabWidget().getChildCount();
        for (int i = 0; i < count; i++) {
            // Each tab view keeps its own index as a tag, so the shared listener below can tell
            // which tab was tapped.
            tabHost.getTabWidget().getChildAt(i).setTag(i);
            tabHost.getTabWidget().getChildAt(i).setOnClickListener(v -> {
                // The tag is parsed back from its string form; if parsing fails the index falls
                // back to 0, the first tab.
                currentTabIndex = NumberUtils.parseIntOrDefault(String.valueOf(v.getTag()), 0);
                switch (currentTabIndex) {
                    case 0:
                        AnalyticsHelper.trackEvent("11010");
                        break;
                    case 1:
                        AnalyticsHelper.trackEvent("12010");
                        break;
                    case 2:
                        GlobalApp.getApp().getAnalyticsHelper().onEvent(AtyTbMain.this, AnalyticsEvents.TAB_SXY);
                        AnalyticsHelper.trackEvent("13010");
                        break;
                    case 3:
                        GlobalApp.getApp().getAnalyticsHelper().onEvent(AtyTbMain.this, AnalyticsEvents.TAB_OPTIONAL);
                        AnalyticsHelper.trackEvent("14010");
                        break;
                    case 4:
                        GlobalApp.getApp().getAnalyticsHelper().onEvent(AtyTbMain.this, AnalyticsEvents.TAB_MINE);
                        AnalyticsHelper.trackEvent("15010");
                        // Runs before setCurrentTab below, so the tip badge is hidden while the
                        // current tab is still the previous one.
                        refreshMyTabTips();
                        break;
                }
                // The click listener replaces the widget's default tab switching, so the switch
                // has to be made here explicitly.
                tabHost.setCurrentTab(currentTabIndex);
            });
        }
        // Only in the debug environment, a long press on the first tab opens the test page through
        // the router.
        if (ApiConfig.isDebugEnv()) {
            View firstTab = tabHost.getTabWidget().getChildAt(0);
            firstTab.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Bundle bnd = new Bundle();
                    RouterHelper.launchFrag(AtyTbMain.this, "/main/FragTest", bnd);
                    return true;
                }
            });
        }

        // These steps run after the tabs exist: the ad link opens over the home screen, and the
        // bus observers are registered before the dialog dispatcher is started.
        openAdUrlFromIntent();
        registerBusEvents();
        DialogPriorityHelper.getInstance().start();

        initScreenShot();

    }

    /**
     * Builds the screenshot listener from the application context; each captured path opens a
     * popup, and the listener is stopped in onDestroy and on exit.
     */
    private void initScreenShot() {
        screenShotHelper = ScreenShotHelper.newInstance(FundApp.getApp());
        screenShotHelper.setListener(shotPath -> {
            AppLog.logTagged("ScreenShotHelper", "onShot");
            ScreenShotPopup.show(shotPath);
        });
        screenShotHelper.startListen();
    }

    /**
     * Registers three lifecycle-bound observers: audio playback sync from web pages, startup
     * dialog chain dispatch, and clipboard advert display.
     */
    private void registerBusEvents() {
        EventBus.get().with("BUS_KEY_SIMU_COL_AUDIO_SYNC_H5_PLAY", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String json) {
                try {
                    // optString returns an empty string for a missing key, so an incomplete
                    // payload still builds an article with blank fields instead of throwing.
                    JSONObject json2 = new JSONObject(json);
                    SmAudioPlayerMgr.AudioArticle article = new SmAudioPlayerMgr.AudioArticle(
                            json2.optString("audioId"),
                            json2.optString("articleId"),
                            json2.optString("articleName"),
                            json2.optString("tabCode"),
                            json2.optString("subjectCode"),
                            json2.optString("subjectName"),
                            json2.optString("linkUrl"));
                    String strTime = json2.optString("playTime");
                    // Converts the play time to whole seconds; for example "90" resumes at 90
                    // seconds, while a missing or non-numeric value starts from 0.
                    int seconds = NumberUtils.parseIntOrDefault(strTime, 0);
                    SmAudioPlayerMgr.getInstance().playFromSeconds(article, seconds);
                } catch (Exception e) {
                    // Malformed JSON is only printed, so a bad payload does not break the
                    // observer.
                    e.printStackTrace();
                }
            }
        });
        EventBus.get().with("BUS_KEY_APP_START_DIALOG_DISPATCH", FlowNode.class).observe(this, new Observer<FlowNode>() {
            @Override
            public void onChanged(FlowNode node) {

                // Nodes that arrive while finishing or as null are dropped without execute(), so
                // the chain does not advance from here.
                if (isFinishing()) return;
                if (node == null) return;
                FlowNode flowNode = node;
                // Node ids that are not listed below are ignored without calling execute().
                switch (flowNode.getNodeId()) {
                    case 15://主界面首页引导
                        showHomeGuideTips(flowNode);
                        break;
                    case 20://临时账户是否需要提示
                        checkAndShowRemoteAccount(flowNode);
                        break;
                    case 21://临时账户欢迎引导
                        showWelcomeGuide(flowNode);
                        break;
                    case 25:
                        // Nodes 25 and 35 to 55 are not executed here; the dialogs and managers
                        // they start are left to release or continue the chain.
                        showPushNotificationDialog();
                        break;
                    case 30:
                        postPopEvent(flowNode);
                        break;
                    case 35:
                        showBirthdayDialog();
                        break;
                    case 45:
                        showQDialog();
                        break;
                    case 50:
                        showODialog();
                        break;
                    case 55:
                        showMDialog();
                        break;
                    case 60://post到其它Fragment进行弹窗
                        postDialogEvent(flowNode);
                        break;
                }
            }
        });


        // Clipboard adverts found by the check in onResume arrive here; they are skipped while
        // finishing and ignored when null inside showAdvertDialog.
        EventBus.get().with("BUS_KEY_CLIPPER", AdvertInfo.class).observe(this, (AdvertInfo info) -> {
            if (isFinishing()) return;
            showAdvertDialog(info);
        });
    }

    /**
     * 程序内通过 tabHost 切换
     */
    private void selectDefaultTab() {
        // Opens tab 1 when the home service reports its label as visible, and tab 0 otherwise.
        int defTab = ServiceLocator.homeService().isLabelVisible() ? 1 : 0;
        tabHost.setCurrentTab(defTab);
    }


    /**
     * 从 intent 中取出广告链接并打开
     */
    private void openAdUrlFromIntent() {
        // Both conditions are required: the "IT_URL" flag must be true and the link must be
        // non-null and non-empty.
        if (getIntent() != null && getIntent().getBooleanExtra("IT_URL", false)) {
            String linkUrl = getIntent().getStringExtra(AD_URL_LINK_KEY);
            if (linkUrl != null && !linkUrl.isEmpty()) {
                PushHelper.show(this, linkUrl, "", false);
            }
        }
    }

    /**
     * After a successful unlock, the web update check runs only while AppConstants.initDone is
     * still false.
     */
    @Override
    public void onFingerResult(int pwdStatus, Intent dt) {
        super.onFingerResult(pwdStatus, dt);
        if (pwdStatus == Activity.RESULT_OK) {
            AppLog.logTagged("H5_update", "onActivityResult --->atyMain");
            Log.d(TAG, "onActivityResult: 解锁回调执行app,h5更新操作");
            if(!AppConstants.initDone)
                checkH5Update();

        }
    }

    /**
     * With no back handler in a child (hasBack false), the press is consumed here and either shows
     * the exit toast or exits; otherwise the base class handles it.
     */
    @Override
    protected boolean handleBackPress(boolean hasBack) {

        // An open welcome overlay is removed first, and the press still counts toward the exit
        // timing below.
        if (findViewById(R.id.remote_account_welcome_lay) != null) {
            if (welcomeLayer != null) {
                removeWelcomeLayer((FrameLayout) welcomeLayer.getParent());
            }
        }

        if (!hasBack) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: presses at 10000 ms and then 12000 ms differ by 2000, which is under 3000,
            // so the second one exits; a gap of 3000 or more only shows the toast again.
            if (currentTimeMillis - lastBackPressTime >= EXIT_INTERVAL_MILLIS) {
                AppLog.showToast("再按一次退出示例理财");
            } else {
                FundApp.getApp().exitApp(false);
                MainServiceDelegate.getInstance().onDestroy();
                screenShotHelper.stopListen();
                VideoPlaybackManager.getInstance().stop();
                VideoPlaybackManager.getInstance().release();
                LockMonitor.getInstance(null).setNeedLock(false);
                // Kills the process only when FundApp.isApplySuccess is set; otherwise exitApp and
                // the stop and release calls above are the whole exit.
                if (FundApp.isApplySuccess) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    FundApp.isApplySuccess = false;
                }
            }
            // Updated on every consumed press, so a third slow press restarts the timing.
            lastBackPressTime = currentTimeMillis;
            return true;
        }
        return super.handleBackPress(hasBack);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            if (!handlePushIntent(intent)) {
                selectTabFromIntent(intent);
            }
        }
    }

    private void selectTabFromIntent(Intent intent) {
        if (intent != null) {
            int tabIndex = intent.getIntExtra(TAB_INDEX_KEY, -1);
            // Accepts 0 to 4, the five indices set up in setupTabs.
            if (tabIndex > -1 && tabIndex < 5) {
                tabHost.setCurrentTab(tabIndex);
            }
        }
    }

    /**
     * Returns true whenever a push bundle exists, even when PushHelper cannot parse a type; only a
     * parsed type sets the "FLAG_IS_PUSH" marker in the app map.
     */
    private boolean handlePushIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        Bundle pushBundle = intent.getBundleExtra("INTENT_TYPE");
        if (pushBundle != null) {
            PushType pushType = PushHelper.parseBundle(this, pushBundle);
            if (pushType != null) {
                FundApp.getApp().getMapObj().put("FLAG_IS_PUSH", true);
            }
            return true;
        }
        return false;
    }

    /**
     * Hides every action bar element, leaving layout and navigation to the tabs.
     */
    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * On one specific device model, the shared teardown runs only when the activity stack is
     * empty; on any other model it runs on every destroy.
     */
    @Override
    protected void onDestroy() {
        // 该机型下仅在页面栈为空时才做释放
        boolean isHuaXiangPF = StringUtils.isEqual("HUAWEI P7-L00", SysUtils.getModel());
        if (!isHuaXiangPF || AtyBase.getAtyStack().size() <= 0) {
            FundApp app = FundApp.getApp();
            app.getGlobalServiceMger().scheduleRefresh(false, 0, 0);
            app.getGlobalServiceMger().setEnabled(false);
            LockMonitor manager = LockMonitor.getInstance(null);
            manager.setMonitoring(false);
            GestureManager.release();
            app.getFlag().removeFlag(4);
            // The audio player is released only when it is not playing, so playback continues
            // after this screen is destroyed.
            if (!XmPlayerManager.getInstance(this).isPlaying()) {
                XmPlayerManager.release();
            }
            QuestionnaireManager.INSTANCE.clearCache();
        }
        // The screenshot listener is stopped on every destroy, whichever branch ran above.
        if (screenShotHelper != null) {
            screenShotHelper.stopListen();
        }
        super.onDestroy();
    }

    /**
     * Binds the tab host to the fragment manager with R.id.lay_content as the fragment container,
     * then adds one tab per index; the spec tag is the title string, which getCurrentFragment
     * later uses as the fragment tag.
     */
    private void setupTabs() {
        tabHost.setup(this, getSupportFragmentManager(), R.id.lay_content);
        for (int i = 0; i < tabIconTitleRes.length; i++) {
            int[] iconTitle = tabIconTitleRes[i];
            View tabView = createTabView(iconTitle[0], iconTitle[1]);
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tabTitleRes[i]))
                                             .setIndicator(tabView);
            Bundle bundle = new Bundle();
            tabHost.addFragmentTab(tabSpec, tabFragments[i], bundle);
        }

        // 去掉tab之间的分隔线
        tabHost.getTabWidget().setShowDividers(0);
    }

    /**
     * Inflates one tab indicator with its label and icon; the layout also holds the tv_tips badge
     * that updateMyTabTips looks up on tab 4.
     */
    private View createTabView(int titleRes, int iconRes) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.lay_tab_item, null);
        TextView title = tabView.findViewById(R.id.tv_tb_title);
        ImageView imageView = tabView.findViewById(R.id.iv_tb_img);
        title.setText(titleRes);
        imageView.setImageResource(iconRes);
        return tabView;
    }

    /**
     * Keys match tab positions: 0 fund, 1 million, 2 sxy, 3 optional, 4 my. Only the optional
     * tab's menu has its third flag set to true.
     */
    private void initToolbarMenus() {
        ToolbarMenu fund = new ToolbarMenu(false, false, false, getString(R.string.tab_fund_title));
        toolbarMenus.put(0, fund);
        ToolbarMenu simu = new ToolbarMenu(false, false, false, getString(R.string.tab_million_title));
        toolbarMenus.put(1, simu);
        ToolbarMenu optional = new ToolbarMenu(false, false, true, getString(R.string.tab_optional_title));
        toolbarMenus.put(3, optional);
        ToolbarMenu sxy = new ToolbarMenu(false, false, false, getString(R.string.tab_sxy_title));
        toolbarMenus.put(2, sxy);
        ToolbarMenu mine = new ToolbarMenu(false, false, false, getString(R.string.tab_my_title));
        toolbarMenus.put(4, mine);
    }

    /**
     * Finds the fragment by the current tab's tag, which is its title string; the result is cast
     * to AbsFrag, so each tab fragment class has to extend it.
     */
    @Override
    public AbsFrag getCurrentFragment() {
        String tag = tabHost.getCurrentTabTag();
        AbsFrag frag = (AbsFrag) getSupportFragmentManager().findFragmentByTag(tag);
        return frag;
    }

    //remote account
    private void checkAndShowRemoteAccount(FlowNode flowNode) {
        RemoteAccountHelper.RemoteAccountInfo remoteAccountInfo = RemoteAccountHelper.queryRemoteAccount(this, "");

        boolean isLogin = remoteAccountInfo != null && remoteAccountInfo.isLogin();

        Object runningAty = null;
        // An empty stack leaves runningAty null, and the comparison below then fails, so the node
        // is executed.
        if (AtyBase.getAtyStack().size() != 0) {
            runningAty = AtyBase.getAtyStack().peek();
        }

        boolean inBrokerStack = StringUtils.isEqual(runningAty, this);
        if (isLogin && inBrokerStack) {
            showRemoteAccountConfirm(flowNode);
        } else {
            flowNode.execute();
        }
    }

    /**
     * The dialog cannot be dismissed by touch or back; button 3 opens remote login and button 1
     * continues, while any other button value leaves the node unexecuted.
     */
    private void showRemoteAccountConfirm(FlowNode flowNode) {
        DialogManager.Builder builder = new DialogManager.Builder("取消", "确认", "登录", "以储蓄罐账户登录示例理财？")
                .setCancelable(false).setCanceledOnTouchOutside(false);
        new DialogManager((dlgId, which) -> {
            if (which == 3) { //登录
                RemoteAccountHelper.openRemoteLogin(AtyTbMain.this, false, false, new LoginCallback() {
                    @Override
                    public void onResult(int resultCode, Bundle dt, LoginResult loginResult) {
                        // Extras are kept only for a successful result with data, but the node is
                        // executed whatever the login outcome.
                        if (resultCode == Activity.RESULT_OK) {
                            if (dt != null) {
                                remoteAccountExtras = dt;
                            }
                        }
                        flowNode.execute();
                    }
                });
            } else if (which == 1) { //确认
                flowNode.execute();
            }
        }).showDialog(AtyTbMain.this, builder, 0);
        // These two preference flags are cleared as soon as the dialog is shown, before the user
        // chooses a button.
        GlobalApp.getApp().getsF().edit().putBoolean("first_read_remote_account", false)
                .putBoolean("fistStartApp", false)
                .apply();
    }

    /**
     * Node 21: shows the guide only when the extras saved by the login callback mark a remote
     * account; this node is then resumed by removeWelcomeLayer, not executed here.
     */
    private void showWelcomeGuide(FlowNode flowNode) {
        boolean isRemoteAccount = RemoteAccountHelper.isRemoteAccountIntent(remoteAccountExtras);

        if (isRemoteAccount) {
            FundApp.getApp().getsF().edit().putBoolean("first_show_welcome", false).apply();
            RemoteAccountHelper.RemoteAccountInfo acc = remoteAccountExtras.getParcelable("IT_ENTITY");
            showRemoteAccountGuide(acc);
        } else {
            flowNode.execute();
        }
    }

    /**
     * Builds a full-screen translucent overlay with a three-page pager centred on the screen. A
     * null account or an overlay that is already present makes it return without adding anything.
     */
    private void showRemoteAccountGuide(RemoteAccountHelper.RemoteAccountInfo remoteAccountInfo) {
        Log.d(TAG, "showRemoteAccountGuide: remoteAccountInfo is null:" + remoteAccountInfo);
        if (remoteAccountInfo == null) {
            return;
        }

        FrameLayout rootView = findViewById(android.R.id.content);
        if (rootView.findViewById(R.id.remote_account_welcome_lay) != null) {
            return;
        }

        // The first guide image's intrinsic size sets the card size; if the drawable is null both
        // sizes stay 0 and the card fills the margins.
        Drawable mDraw = getResources().getDrawable(R.drawable.img_cxgcj_01);
        int drawW = 0;
        int drawH = 0;
        if (mDraw != null) {
            drawW = mDraw.getIntrinsicWidth();
            drawH = mDraw.getIntrinsicHeight();
        }
        welcomeLayer = new FrameLayout(this);
        welcomeLayer.setId(R.id.remote_account_welcome_lay);
        welcomeLayer.setBackgroundColor(0x88000000);
        rootView.addView(welcomeLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout relLay = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.com_home_account_guide_lay, null);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int[] display = SysUtils.getDisplay(this);
        // Example: a 1080x1920 display, a 900x1200 image and density 3 give offy = ceil(75) = 75,
        // offx = (1080-900)/2 = 90 and offyy = (1920-1200-75)/2 = 322 after integer division.
        int offy = (int) Math.ceil(getResources().getDisplayMetrics().density * 25);
        int offx = ((int) display[0] - drawW) / 2;
        int offyy = ((int) display[1] - drawH - offy) / 2;
        param.setMargins(offx, offyy, offx, offyy);
        welcomeLayer.addView(relLay, param);

        ViewPager vp = welcomeLayer.findViewById(R.id.vp_welcome);
        vp.setPageMargin(0);
        final CirclePageIndicator indicator = welcomeLayer.findViewById(R.id.indicator);
        PageAccountGuide pageAdapter = new PageAccountGuide(remoteAccountInfo);
        vp.setAdapter(pageAdapter);
        indicator.setViewPager(vp);

        welcomeLayer.findViewById(R.id.iv_close).setOnClickListener(v -> removeWelcomeLayer(rootView));

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 is the last of the three pages, so the dot indicator is hidden there and
                // shown on the other two.
                ViewUtils.setVisibilityIfChanged(indicator, (position == 2 ? View.GONE : View.VISIBLE));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Consumes every touch on the overlay so the tabs underneath cannot be used while it is
        // showing.
        welcomeLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Removing the overlay resumes the dispatcher's current node, which is how the welcome node
     * continues after the close button, the last page image or a back press.
     */
    private void removeWelcomeLayer(FrameLayout rootView) {
        rootView.removeView(welcomeLayer);
        if (DialogPriorityHelper.getInstance().getDispatcher() != null) {
            DialogPriorityHelper.getInstance().getDispatcher().runCurrent();
        }
    }

    /**
     * Only for a logged-in user: the badge is hidden first and the stored message status is then
     * reset.
     */
    private void refreshMyTabTips() {
        if (UserCache.getCurrentUser().isLogined()) {
            //先更新是我界面是否有消息提醒状态
            updateMyTabTips(false);
            requestMsgTabStatus();
        }
    }

    /**
     * The write that sets the status to "0" is handed to TaskRunner instead of running inline.
     */
    private void requestMsgTabStatus() {
        TaskRunner.getInstance().execute(() ->
                UserDataDao.saveConfigString(UserCache.getCurrentUser().getHboneNo(), "msg_tab_status", "0")
        );
    }

    /**
     * The badge is visible only when update is true and the current tab is not 4. Example: update
     * true on tab 2 shows it; update true on tab 4 hides it and resets the stored status.
     * Exceptions, such as a missing fifth tab view, are printed and ignored.
     */
    public void updateMyTabTips(Boolean update) {
        try {
            int tabPos = tabHost.getCurrentTab();
            boolean isMyTab = tabPos == 4;
            if (myTabTips == null) {
                myTabTips = tabHost.getTabWidget().getChildAt(4).findViewById(R.id.tv_tips);
                myTabTips.setVisibility(!update || isMyTab ? View.GONE : View.VISIBLE);
            } else {
                myTabTips.setVisibility(!update || isMyTab ? View.GONE : View.VISIBLE);
            }
            if (update && isMyTab) {
                requestMsgTabStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Node 15: shows a non-cancellable guide mask stored under its preference key. The first tap
     * moves from the first tip set to the second, and the second tap hides everything, dismisses
     * the mask and advances the chain.
     */
    private void showHomeGuideTips(FlowNode flowNode) {
        guideMask = MaskHelper.with(this).setCancelable(false).setSpKey("SF_TYPE_POP_GUIDE")
                              .setLayout(R.layout.home_guide_tips,new int[]{R.id.lay_tips })
                              .setOnViewCreatedListener((dlg, viewIds) -> {
                                    View layTips = dlg.findViewById(R.id.lay_tips);
                                    View ivTips1 = dlg.findViewById(R.id.iv_tips01);
                                    View ivTips2 = dlg.findViewById(R.id.iv_tips02);
                                    View layTips0 = dlg.findViewById(R.id.lay_tip00);
                                    View layTips1 = dlg.findViewById(R.id.lay_tip01);
                                    View layTips2 = dlg.findViewById(R.id.lay_tip02);
                                    View layTips3 = dlg.findViewById(R.id.lay_tip03);
                                    layTips.setVisibility(View.VISIBLE);
                                    layTips.setOnClickListener(v -> {
                                        // The state of the guide is read from which tip image is
                                        // visible, so no separate step counter is kept.
                                        if(ivTips1.getVisibility() == View.VISIBLE) {
                                            ivTips1.setVisibility(View.GONE);
                                            ivTips2.setVisibility(View.VISIBLE);
                                            layTips0.setVisibility(View.GONE);
                                            layTips1.setVisibility(View.GONE);
                                            layTips2.setVisibility(View.VISIBLE);
                                            layTips3.setVisibility(View.VISIBLE);

                                        }else if(ivTips2.getVisibility() == View.VISIBLE) {
                                            ivTips1.setVisibility(View.GONE);
                                            ivTips2.setVisibility(View.GONE);
                                            layTips0.setVisibility(View.GONE);
                                            layTips1.setVisibility(View.GONE);
                                            layTips2.setVisibility(View.GONE);
                                            layTips3.setVisibility(View.GONE);
                                            layTips.setVisibility(View.GONE);
                                            if(guideMask != null) {
                                                guideMask.dismiss();
                                                guideMask = null;
                                                flowNode.execute();
                                            }
                                        }

                                    });
                              })
                              .show();
    }

    /**
     * Passes whether notifications are already enabled to the dialog, which is shown without a
     * tag.
     */
    private void showPushNotificationDialog() {
        boolean isFromSettings = SysUtils.areNotificationsEnabled(GlobalApp.getApp());
        FragPushNotificationDialog.getInstance().setFromSettings(isFromSettings).show(getSupportFragmentManager(), null);
    }


    /**
     * postValue delivers the node on the main thread; if it is posted more than once before
     * delivery, observers receive only the latest node.
     */
    private void postPopEvent(FlowNode flowNode) {
        getPopEvent().postValue(flowNode);
    }

    /**
     * Closing the dialog releases the priority helper so the next pending dialog can run.
     */
    private void showBirthdayDialog() {
        FragBirthdayDialog dialog = FragBirthdayDialog.newInstance();
        dialog.setCallback(new FragBirthdayDialog.Callback() {
            @Override
            public void onDialogClosed() {
                DialogPriorityHelper.getInstance().release();
            }
        });

        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Shows the clipboard advert's picture and link; every dismissal releases the priority helper,
     * as the birthday dialog does.
     */
    private void showAdvertDialog(AdvertInfo info) {
        if (info == null) {
            return;
        }

        PopupDialog dialog = new PopupDialog.Builder(this).setPicUrl(info.picUrl).setLinkUrl(info.urlLink).build();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                DialogPriorityHelper.getInstance().release();
            }
        });
        dialog.show();
    }

    private void showQDialog() {
        HomePopupManager manager=new HomePopupManager();
        manager.showPopups(this);
    }

    private void showODialog() {
        HomePopupController controller = new HomePopupController();
        controller.showHomePopup(this);
    }

    /**
     * Loads and shows the home popup advert for domain 2.
     */
    private void showMDialog() {
        int domain = 2;
        new HomePopupAdLoader(domain).show(this);
    }


    private void postDialogEvent(FlowNode flowNode) {
        getDialogEvent().postValue(flowNode);
    }

    /**
     * On each resume, the clipboard check starts only when judgetClipperValidate returns non-null
     * info; its result arrives through the "BUS_KEY_CLIPPER" observer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String[] clipperInfo = DialogPriorityHelper.getInstance().judgetClipperValidate();
        if (clipperInfo != null) {
            DialogPriorityHelper.getInstance().startClipboardCheck(clipperInfo);
        }
    }

    //查询必要业务数据
    private void requestHomeTradeData() {
        try {
            // Builds a join point from the static part prepared below and hands a closure over
            // this activity and that join point to ExceptionTrace.
            JoinPoint joinPoint = Factory.makeJP(requestHomeTradeJoinPoint, this, this);
            ExceptionTrace.getInstance().traceExceptions(new AtyTbMainClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the traced call is rethrown unchanged, with its checked status
            // hidden by sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // requestHomeTradeData 织入切面后的实际方法体
    static final void loadHomeTradeData(AtyTbMain aty, JoinPoint joinPoint) {
        // Without a logged-in user nothing is requested. Otherwise request type 6 is always sent,
        // type 7 only when the cached cards are null or empty, and types 13 and 14 always.
        if (!UserCache.getCurrentUser().isLogined()) {
            return;
        }
        ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
        FundApp.getApp().getGlobalServiceMger().request(reqOpt, null);

        if (UserCache.getCards() == null || CollectionUtils.isEmpty(UserCache.getCards().getCustCards())) {
            ReqOpt reqOpt2 = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 7);
            FundApp.getApp().getGlobalServiceMger().request(reqOpt2, null);
        }
        FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 13), null);
        FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 14), null);
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static description of the requestHomeTradeData execution, built once when the class loads
     * and reused for every join point made in requestHomeTradeData.
     */
    private static final JoinPoint.StaticPart requestHomeTradeJoinPoint;

    static {
        Factory builder = new Factory("AtyTbMain.java", AtyTbMain.class);
        requestHomeTradeJoinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("2", "requestHomeTradeData", "com.evlavo.fund.init.home.AtyTbMain", "", "", "", "void"), 858);
    }

    /**
     * Pager adapter over three page views that are all built in the constructor and kept; pages
     * are only added to or removed from the container, never inflated again.
     */
    public class PageAccountGuide extends PagerAdapter {
        List<View> pageViews;
        private RemoteAccountHelper.RemoteAccountInfo accountInfo;

        /**
         * Page 0 uses the first image and page 1 the second. Page 2 shows the income block with
         * the third image when both the income and the register year are non-null, and otherwise
         * the fourth image with no income.
         */
        PageAccountGuide(RemoteAccountHelper.RemoteAccountInfo remoteAccountInfo) {
            pageViews = new ArrayList<>();
            accountInfo = remoteAccountInfo;
            for (int i = 0; i < 3; i++) {
                boolean showIncome = false;
                View pageView = LayoutInflater.from(AtyTbMain.this).inflate(R.layout.com_home_account_guide_item, null);
                ImageView ivImage = pageView.findViewById(R.id.iv_image);
                FrameLayout layIncome = pageView.findViewById(R.id.lay_guide_income);
                TextView tvIncome = pageView.findViewById(R.id.tv_guide_income);

                int resId = R.drawable.img_cxgcj_01;

                switch (i) {
                    case 0:
                        break;
                    case 1:
                        resId = R.drawable.img_cxgcj_02;
                        break;
                    case 2:
                        String incomeStr = RemoteAccountHelper.getFormattedIncome(remoteAccountInfo);
                        String registerYear = RemoteAccountHelper.getRegisterYear(remoteAccountInfo);

                        if (incomeStr != null && registerYear != null) {
                            showIncome = true;
                            resId = R.drawable.img_cxgcj_03;
                            CharSequence totalStr = buildIncomeText(incomeStr, registerYear);
                            tvIncome.setText(totalStr);
                        } else {
                            resId = R.drawable.img_cxgcj_04;
                        }

                        // Tapping the image on the last page closes the overlay through its
                        // parent, the same way the close button does.
                        ivImage.setOnClickListener(v ->
                                removeWelcomeLayer((FrameLayout) welcomeLayer.getParent()));
                        break;
                }

                ivImage.setImageResource(resId);
                ViewUtils.setVisibilityIfChanged(layIncome, showIncome ? View.VISIBLE : View.GONE);

                pageViews.add(pageView);
            }
        }

        /**
         * Builds two fixed lines after the year and then the amount prefixed with "¥" in 30dp bold
         * red; for example an income of "1,234.56" ends the text with "¥1,234.56".
         */
        private CharSequence buildIncomeText(String incomeStr, String registerYear) {
            SpannableStringBuilder totalStr = new SpannableStringBuilder("");
            totalStr.append(registerYear).append("年至今").append("\n");
            totalStr.append("您已经在储蓄罐获取收益\n");

            SpannableString incomeSpan = new SpannableString("¥" + incomeStr);
            // The second argument true makes 30 a dip value, so the amount scales with screen
            // density.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30, true);
            incomeSpan.setSpan(sizeSpan, 0, incomeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F7474F"));
            incomeSpan.setSpan(colorSpan, 0, incomeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            incomeSpan.setSpan(styleSpan, 0, incomeSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalStr.append(incomeSpan);
            return totalStr;
        }

        /**
         * Adds the prebuilt view and returns that same view as the key, which isViewFromObject
         * then matches by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        /**
         * Fixed at 3, matching the number of views built in the constructor and the last-page
         * check in the page listener.
         */
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
