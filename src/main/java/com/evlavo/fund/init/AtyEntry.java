/*
 * Entry screen that shows the splash and decides where the app goes first. parseIntent either
 * waits for the RECEIVER_INIT_START broadcast or runs initApp at once. initApp starts an
 * announcement check, a server-time check, home data requests and global services. It builds
 * startFlags from the intent and stored guide state, then shows the remote-login page or the
 * splash fragment. Later, navigate and startMain open AtyTbMain, or a notice web page when an
 * announcement is flagged. They can also park the bundle until onActivityResult gets request code
 * 1. Home data replies are cached in DataCache under handle types 2 and 3.
 */
package com.evlavo.fund.init;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.AtyManager;
import com.evlavo.fund.base.FragHelper;
import com.evlavo.fund.base.FragSwitcher;
import com.evlavo.fund.base.dispatch.ActivityResultDispatcher;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.proto.HostDistributionProtos;
import com.evlavo.fund.common.time.ServerTimeSync;
import com.evlavo.fund.core.DataCache;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.url.UrlUtils;
import com.evlavo.fund.init.launcher.FragSplash;
import com.evlavo.fund.init.push.PushParser;
import com.evlavo.fund.user.LoginHelper;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.account.FragRemoteLogin;
import com.evlavo.fund.user.account.LoginFlagStore;
import com.evlavo.fund.user.risk.RiskHelper;
import com.evlavo.fund.wrapper.AtyTbMain;
import com.evlavo.fund.wrapper.home.HomeDataLoader;
import com.evlavo.fund.wrapper.other.FragHomeWebView;
import com.evlavo.lib.callback.IRequestListener;
import com.evlavo.lib.common.IntFlag;
import com.evlavo.lib.compont.AppStatus;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.net.ReqNetOpt;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.net.ServiceReq;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;

import html5.Html5Reporter;
import html5.FragWebView;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示闪屏<br/>
 * 入口AtyEntry <br/>
 *
 */
public class AtyEntry extends AtyEmpty implements IRequestListener {

    private static final int FLAG_UNUSED_ONE = 1;
    private static final int FLAG_UNUSED_TWO = 2;
    private static final int FLAG_UNUSED_THREE = 3;
    /**
     * Bit values combined in startFlags. FLAG_DEFAULT is added only when no other bit is set.
     */
    public static final int FLAG_GUIDE = 2;
    public static final int FLAG_DEFAULT = 4;
    public static final int FLAG_REMOTE_LOGIN = 8;
    public static final int FLAG_PUSH = 16;
    public static final int FLAG_ANNOUNCE = 32;

    /**
     * Recreated in each checkGlobalAppCreated call, so it holds notes only for the current start.
     */
    private StringBuilder startLog;
    /**
     * Non-null only when parseIntent chose to wait for the broadcast; onDestroy unregisters it
     * then.
     */
    private InitStartReceiver initReceiver;
    /**
     * Holds the bundle navigate received while decoupled, for startMain to use after request code
     * 1 returns.
     */
    private Bundle pendingBundle;
    private HostDistributionProtos.HostDistribution hostDistribution;
    private View splashView;

    private long startTime;
    public static final String RECEIVER_INIT_START_ACTION = "RECEIVER_INIT_START";

    /**
     * Set asynchronously by the checkAnnounce reply. navigate reads whatever value has arrived by
     * the time it runs.
     */
    private boolean showNotice = false;

    /**
     * True only when the stored query-login flag is set and no user is logged in; read by
     * showStartPage.
     */
    private boolean needRemoteLogin;
    private IntFlag startFlags;
    /**
     * Target taken from push extras, or failing that from a scheme URI. It stays null for widget
     * starts and when neither source has one.
     */
    private String pushParam;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化闪屏View
        ensureSplashView();
    }

    private void ensureSplashView() {
        // parseIntent calls this too, so the guard keeps the splash view from being added twice.
        if (splashView == null) {
            splashView = LayoutInflater.from(this).inflate(R.layout.aty_entry, null);
            FrameLayout mContentParent = findViewById(R.id.container);
            mContentParent.addView(splashView);
        }
    }

    @Override
    protected void initActionBar() {
        //作为闪屏页，隐藏Toolbar
        ActionBar aBar = getSupportActionBar();
        if (aBar != null) {
            aBar.hide();
            mToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void parseIntent(Intent intent) {
        ensureSplashView();
        startTime = System.currentTimeMillis();
        // When the app flag is consumed, initApp waits for the broadcast; otherwise it runs
        // straight away.
        if (checkGlobalAppCreated()) {
            //GlobalApp刚创建，等待初始化广播后再启动
            registerReceiver();
        } else {
            initApp();

        }
    }

    /**
     * buildStartFlags must run before initSdks and showStartPage, which read startFlags and
     * needRemoteLogin. checkAnnounce only sends a request, so showNotice may still be false when
     * navigation happens.
     */
    private void initApp() {
        LoginHelper.init();
        checkAnnounce();
        refreshServerTime();
        startFlags = buildStartFlags();
        requestRiskInfo();
        initSdks();
        showStartPage();
        // Logs the milliseconds since parseIntent recorded startTime.
        LogUtils.d(mTag, "start time:" + (System.currentTimeMillis() - startTime));
    }

    private void registerReceiver() {
        initReceiver = new InitStartReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(initReceiver, new
                IntentFilter(RECEIVER_INIT_START_ACTION));
    }

    private boolean hasMainAty() {
        return AtyManager.hasAty(AtyTbMain.class, null) != null;
    }

    public void enterApp(boolean showAnnounce) {
        if (showAnnounce) {
            // startMain turns this bit into a boolean "IT_URL" extra for the main activity.
            startFlags.addFlag(com.evlavo.fund.init.AtyEntry.FLAG_ANNOUNCE);
        }
        navigate(null);
    }

    public void navigate(Bundle bundle) {

        // With an announcement flagged, only the notice page opens. This activity is not finished
        // and startMain is not called.
        if (showNotice) {
            String url = UrlUtils.getUrl("PUBLIC_NOTICE");
            ActivityLauncher.launchAty(this, com.evlavo.fund.base.aty.AtyEmpty.class, FragWebView.class.getName(), ActivityLauncher.buildBundle("",
                    "IT_TYPE", false, "IT_URL", url, "IT_VALUE_1", true), 0);
            return;
        }

        // When decoupled, the bundle is parked and startMain waits for onActivityResult with
        // request code 1.
        if (!FundApp.getApp().getDecoupleHelper().isDecoupled(this)) {
            // Passing zero for both animations suppresses the transition.
            overridePendingTransition(0,0);
            startMain(bundle);
        }else {
            pendingBundle = bundle;
        }

    }

    private void startMain(Bundle bd) {
        Intent intent = new Intent(this, com.evlavo.fund.wrapper.AtyTbMain.class);
        // A push start ignores bd and sends a bundle of the push target and "PUSH_TYPE" under the
        // same "INTENT_TYPE" key. The clear-top and single-top flags reuse an existing main
        // activity.
        if (startFlags.hasFlag(com.evlavo.fund.init.AtyEntry.FLAG_PUSH)) {
            Bundle bd1 = new Bundle();
            bd1.putString("INTENT_ID", pushParam);
            bd1.putString("INTENT_TYPE", "PUSH_TYPE");
            intent.putExtra("INTENT_TYPE", bd1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else if (bd != null) {
            intent.putExtra("INTENT_TYPE", bd);
        }

        // The guide is marked finished whenever the app leaves this screen with the guide bit
        // still set.
        if (startFlags.hasFlag(com.evlavo.fund.init.AtyEntry.FLAG_GUIDE)) {
            markGuideFinished();
        }
        if (startFlags.hasFlag(com.evlavo.fund.init.AtyEntry.FLAG_ANNOUNCE)) {
            intent.putExtra("IT_URL", true);
        }

        // A non-empty H5 home URL opens the main activity with FragHomeWebView; otherwise the
        // intent starts as is. This activity finishes in both cases.
        String url = hostDistribution != null ? hostDistribution.getH5HomeUrl() : null;
        if (!StringUtils.isEmpty(url)) {
            ActivityLauncher.launchIntent(this, intent, FragHomeWebView.class.getName(), ActivityLauncher.buildBundle("掌上基金", "IT_TYPE", false,
                    "IT_FROM", "WAP首页", "IT_URL", url), 0, 0);
        } else {
            startActivity(intent);
        }
        finish();
    }

    private void showStartPage() {
        FragHelper.FragOpt page = null;
        // Shows the remote-login page only for a widget start that also needs login. A widget
        // start without that need falls through to the plain splash, because widget starts never
        // set FLAG_PUSH.
        if (startFlags.hasFlag(com.evlavo.fund.init.AtyEntry.FLAG_REMOTE_LOGIN) && needRemoteLogin) {
            page = new FragHelper.FragOpt(FragRemoteLogin.class.getName(),
                    FragRemoteLogin.buildArgs(true, true), 0);
            if (startFlags.hasFlag(com.evlavo.fund.init.AtyEntry.FLAG_GUIDE)) {
                markGuideFinished();
            }
        } else if (startFlags.hasFlag(com.evlavo.fund.init.AtyEntry.FLAG_PUSH)) {
            // On a push start with the main activity already running, no page is shown and
            // navigation goes straight on.
            if (hasMainAty()) {
                navigate(null);
                return;
            } else {
                Bundle bd4 = new Bundle();
                bd4.putBoolean("IT_FROM", true);
                page = new FragHelper.FragOpt(FragSplash.class.getName(), bd4, 0);
            }
        } else {
            page = new FragHelper.FragOpt(FragSplash.class.getName(), null, 0);


        }
        // The request code is -1 on every path that reaches here.
        page.setReqCode(-1);
        // No fragment is shown if this activity is already finishing.
        if (!isFinishing()) {
            showFragment(page);
        }

    }

    private void showFragment(FragHelper.FragOpt page) {
        FragSwitcher switcher = new FragSwitcher(this, R.id.fragment_container);
        page.setTransition(8);
        switcher.switchFrag(page);
        // Hides the static splash image once the fragment takes over.
        findViewById(R.id.iv_splash).setVisibility(View.GONE);

    }

    private void markGuideFinished() {
        // Both preference keys are set true in one apply.
        FundApp.getApp().getsF().edit().putBoolean("SF_FINISHED_GUIDE", true)
                .putBoolean("fistStartApp", true).apply();
    }

    private IntFlag buildStartFlags() {
        Intent intent = getIntent();
        boolean finishedGuide = FundApp.getApp().getsF().getBoolean("SF_FINISHED_GUIDE", false);
        boolean fromWidget = false;

        if (intent != null) {
            // A widget start is recognised by IT_TYPE "piggy", and the push target is not parsed
            // for it.
            fromWidget = StringUtils.isEqual((Object) "piggy", (Object) intent.getStringExtra("IT_TYPE"));
            if (!fromWidget) {
                pushParam = getPushTarget(intent);
            }
        }
        needRemoteLogin = isQueryLogin() && !UserManager.getInstance().isLogined();

        IntFlag flag = new IntFlag();
        if (fromWidget) {
            flag.addFlag(FLAG_REMOTE_LOGIN);
        } else if (pushParam != null) {
            flag.addFlag(FLAG_PUSH);
        }
        if (!finishedGuide) {
            flag.addFlag(FLAG_GUIDE);
        }
        // Example: guide finished and no widget or push gives 0, so the result is FLAG_DEFAULT
        // (4). Guide unfinished plus a push gives 16 | 2 = 18.
        if (flag.getFlag() == 0) {
            flag.addFlag(FLAG_DEFAULT);
        }
        return flag;
    }

    private String getPushTarget(Intent intent) {
        PushParser helper = new PushParser(this, null);
        String target = helper.parse(intent.getExtras());
        // Push extras take priority; the intent's data URI is tried only when they give no target.
        return target == null ? parseSchemeTarget(intent) : target;
    }

    private boolean checkGlobalAppCreated() {
        startLog = new StringBuilder();
        // Reads and clears app flag 8, so only the first entry after it was set waits for the
        // broadcast.
        if (FundApp.getApp().getFlag().hasFlag(8)) {
            FundApp.getApp().getFlag().removeFlag(8);
            startLog.append("has GLOBAL_APP_CREATED ");
            return true;
        }
        return false;
    }

    private void initSdks() {
        // SDK setup is skipped only for a push start while the main activity exists, the same case
        // in which showStartPage navigates at once.
        boolean isOpenSchemeStart = (!startFlags.hasFlag(com.evlavo.fund.init.AtyEntry.FLAG_PUSH) || !hasMainAty());
        if (isOpenSchemeStart) {
            recordMainStart();
            requestGlobalServices();
            Html5Reporter.init();

            AppStatus.getInstance(this).setAppStarted(true);
            AppStatus.getInstance(this).setMainStarted(true);

            int startTimes = GlobalApp.getApp().getsF().getInt("SF_APP_START_TIMES", 0);
            // Counts only until the stored value passes 5: values 0 to 5 are incremented, so the
            // stored count stops at 6.
            if (startTimes <= 5) {
                startTimes++;
                GlobalApp.getApp().getsF().edit().putInt("SF_APP_START_TIMES", startTimes).apply();
            }
        }
    }

    private void recordMainStart() {
        // The dispatch runs only when no main activity exists yet.
        if (!hasMainAty()) {
            ActivityResultDispatcher.dispatch(16, 0);
            startLog.append("hasAtyMain == true, ");
        }
    }

    private void requestGlobalServices() {
        FundApp.getApp().getGlobalServiceMger().addRequest(new ServiceReq(0, null, 10), null);
        FundApp.getApp().getGlobalServiceMger().addRequest(new ServiceReq(0, "EtyEntry", 1), null);
        FundApp.getApp().getGlobalServiceMger().addRequest(new ServiceReq(0, null, 12), null);
        FundApp.getApp().getGlobalServiceMger().addRequest(new ServiceReq(0, null, 8), null);
        // The last service request is added only for a logged-in user.
        if (UserManager.getInstance() != null && UserManager.getInstance().isLogined()) {
            FundApp.getApp().getGlobalServiceMger().addRequest(new ServiceReq(0, null, 15), null);
        }

    }

    private String parseSchemeTarget(Intent intent) {
        String target = null;
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            // Only the app's own scheme and host are accepted. The "target" query parameter is
            // URL-decoded as UTF-8, and a missing parameter or a decode failure gives null.
            if (scheme != null && StringUtils.isEqual((Object) scheme, (Object) "fundapp") &&
                    host != null && StringUtils.isEqual((Object) host, (Object) "m.fundapp.example")) {
                target = uri.getQueryParameter("target");
                if (target != null) {
                    try {
                        target = URLDecoder.decode(target, "utf-8");
                        return target;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return null;
    }


    private void refreshServerTime() {
        long lastServerTime = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0);
        // Syncs when no server time is stored (0) or when the stored time falls on a different
        // yyyyMMdd day from today.
        boolean needRefresh = lastServerTime == 0;
        if (!needRefresh) {
            String lastTimeText = DateUtils.formatTime(lastServerTime, "yyyyMMdd");
            String currentDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd");
            needRefresh = !StringUtils.isEqual((Object) lastTimeText, (Object) currentDate);
        }
        if (needRefresh) {
            ServerTimeSync.getInstance().sync(true, 0);
        }
    }


    private boolean isQueryLogin() {
        LoginFlagStore.LoginInfo login = LoginFlagStore.getLoginInfo(this, "QUERY_FLAG");
        return (login != null && login.isLogin());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 resumes the start that navigate parked, using the bundle it kept.
        if (requestCode == 1) {
            overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
            startMain(pendingBundle);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqData) {
        // Handle types 2 and 3 are the tags requestRiskInfo gave the fund and choice requests.
        int type = reqData.mReqOpt.getHandleType();
        if (type == 2) {
            if (reqData.isSuccess() && reqData.mData != null) {
                DataCache.put("KEY_HOME_PAGE_FUND_DATA", reqData.mData);
            }
        } else if (type == 3) {
            if (reqData.isSuccess() && reqData.mData != null) {
                DataCache.put("KEY_HOME_PAGE_CHOICE_DATA", reqData.mData);
            }
        }

    }

    private void checkAnnounce() {
        //检测是否有公告
        String url = "https://www.fundapp.example/appswitch/announce_check.html";
        // The reply only sets showNotice. A parse failure or a failed request leaves the flag as
        // it was.
        FundApi.reqUrl(url, 1, new IRequestListener() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> reqData) {
                if (reqData.isSuccess() && reqData.mData != null) {
                    try {
                        JSONObject root = new JSONObject(reqData.mData.toString());
                        showNotice = JsonUtils.getBoolean(root, "announce");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }

        });
    }

    @Override
    protected void initViews() {

    }

    private void requestRiskInfo() {
        // A logged-out user sends a null account number.
        String hboneNo = UserManager.getInstance().isLogined() ? UserManager.getInstance()
                .getHboneNo() : null;
        String riskLevelFromPreference = RiskHelper.getLocalRiskLevel();
        // The two loaders take the risk level and account number in opposite orders. Tags 2 and 3
        // route their replies to onReqNetFinished.
        HomeDataLoader.reqFundData(riskLevelFromPreference, hboneNo, 2, this);
        HomeDataLoader.reqChoiceData(hboneNo, riskLevelFromPreference, 3, this);
    }

    @Override
    protected void onDestroy() {
        if (initReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(initReceiver);
        }
        super.onDestroy();
    }

    private class InitStartReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the init action triggers initApp, which runs once for each matching broadcast.
            if (StringUtils.isEqual((Object) RECEIVER_INIT_START_ACTION, (Object) intent.getAction())) {
                log(mTag, "重新启动进入广播跳转首页");
                initApp();
            }
        }
    }
    
}
