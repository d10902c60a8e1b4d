/*
 * Entry activity that decides where the app goes first, based on the launch intent and stored
 * preferences. handleIntent inflates the splash and then takes one of three paths: it opens the
 * scanner for the shortcut launch, waits for a local broadcast on a push launch, or shows the
 * privacy dialog and asks for permissions before startApp runs. startApp builds the launch flags,
 * shows the splash or remote-login fragment and starts background refreshes. resumeWithAd and
 * checkUpdateAndGo continue the flow through the announcement, force-update and gesture checks
 * until startMainActivity opens the main tab and finishes. launchFlags, pushParam, adUrl,
 * pendingBundle and hasAnnouncement carry state between these asynchronous steps.
 */
package com.evlavo.fund.init.entry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.TraceReporter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.aty.AtyStack;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.FragMger;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.base.push.PushDispatch;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.common.b.ValuationTimeCache;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.ServiceLocator;
import com.evlavo.fund.init.dialog.FragUserPrivateDialog;
import com.evlavo.fund.init.home.AtyTbMain;
import com.evlavo.fund.init.urlconfig.CgiUrlsUpdater;
import com.evlavo.fund.logupload.LogUploadProviders;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.optional.FavoriteSyncHelper;
import com.evlavo.fund.simu.optional.OptionalFavoriteActions;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.FragRemoteLogin;
import com.evlavo.fund.user.account.RemoteAccountHelper;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;
import com.evlavo.h5.entity.CgiUrlsBean;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.compont.AppStateMonitor;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.flag.FlagSet;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.permission.PermissionManager;
import com.evlavo.scanner.android.CaptureActivity;
import com.evlavo.upgrade.FragForceUpdateApp;
import com.evlavo.upgrade.UpdateChecker;
import com.evlavo.upgrade.UpDateInfo;
import com.tencent.android.tpush.XGPushConfig;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入口
 */
public class AtyEntry extends AtyEmpty implements FingerResultConsumer {

    /**
     * Action that InitReceiver listens for; on a push launch, the consent and startup chain runs
     * only after a local broadcast with this action arrives.
     */
    public static final String INIT_START_ACTION = "RECEIVER_INIT_START";
    //引导页
    public static final int FLAG_GUIDE = 1 << 1;
    //无引导，无广告，无推送
    public static final int FLAG_DEFAULT = 1 << 2;
    /**
     * Set when the intent extra IT_TYPE equals "piggy". buildLaunchFlags never sets it together
     * with FLAG_PUSH, and together with remoteLoginRequired it selects the remote-login fragment.
     */
    public static final int FLAG_PIGGY = 1 << 3;
    //推送
    public static final int FLAG_PUSH = 1 << 4;
    //广告
    public static final int FLAG_AD = 1 << 5;
    //引导已完成
    public static final int FLAG_GUIDE_SHOWN = 1 << 1;
    /**
     * Compared with the whole data string of the launch intent, so the data must be exactly this
     * word to take the scanner path.
     */
    public static final String SCHEME_SHORTCUT = "shortcut";
    /**
     * Null until startApp runs, and the shortcut path never builds it, which is why resumeWithAd
     * and startMainActivity check for null.
     */
    private FlagSet launchFlags;
    private View splashView;
    private long startTime;
    /**
     * Target id taken from push extras, a fundapp-scheme link or a push bridge URI. A non-null
     * value yields FLAG_PUSH and is forwarded to the main tab as INTENT_ID.
     */
    private String pushParam;
    private String adUrl;
    /**
     * Holds the bundle while the gesture check is showing; onFingerResult passes it to
     * startMainActivity after success.
     */
    private Bundle pendingBundle;
    //启动锁屏控制是否需要远程登录
    private boolean remoteLoginRequired;
    /**
     * Set only on the push launch path; a non-null value tells onDestroy that there is a receiver
     * to unregister.
     */
    private InitReceiver initReceiver;
    //app是否强制更新
    private boolean forceUpdate = false;
    //app是否有公告
    private boolean hasAnnouncement = false;
    //app启动的时间
    public static long APP_START_TIME = 0;

    /**
     * Returns the time the splash was last inflated in handleIntent, not the static APP_START_TIME
     * set in onCreate.
     */
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static field, so every new instance of this activity overwrites the value.
        APP_START_TIME = System.currentTimeMillis();
        // Started before any intent handling, so the URL configuration update runs while the
        // splash is being set up.
        CgiUrlsUpdater.getInstance().requestUpdate();
    }

    private void inflateSplashView() {
        // Reset on every call even when the view already exists, so the start-time log in startApp
        // measures from the latest handleIntent.
        startTime = System.currentTimeMillis();
        // The guard keeps a second splash view from being added to the container when handleIntent
        // runs again.
        if (splashView == null) {
            splashView = LayoutInflater.from(this).inflate(R.layout.aty_entry, null);
            FrameLayout container = (FrameLayout) findViewById(R.id.container);
            container.addView(splashView);
        }
    }

    @Override
    protected void hideTitleBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
            // The title layout is hidden only when an action bar exists.
            titleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean shouldShowTitle() {
        return false;
    }

    @Override
    protected void onAfterCreate() {
    }

    @Override
    protected void handleIntent(Intent intent) {
        inflateSplashView();
        //扫码的快捷方式(不用校验广告,不用校验推送)
        if (TextUtils.equals(SCHEME_SHORTCUT, getIntent().getDataString())) {
            startServices();
            LoginInfoManager.autoLogin();
            if (!GestureChecker.checkGesture(this, this)) {
                Intent newIntent = new Intent(this, CaptureActivity.class);
                startActivityForResult(newIntent, 2);
                AnalyticsHelper.trackPage(this, "CaptureActivity");
            }
        } else {
            // consumeAppStartFlag also clears the flag, so only the first handleIntent after it
            // was set takes the wait-for-broadcast path.
            boolean isPushAction = consumeAppStartFlag();
            AppLog.debug("message.push", "applicationCreated:" + isPushAction);
            if (isPushAction) {
                initReceiver = new InitReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(initReceiver, new IntentFilter(INIT_START_ACTION));
            } else {
                checkUserSecurity();
            }
        }
    }

    private void startApp() {
        // checkAnnouncement is asynchronous; its result is read only later in checkUpdateAndGo
        // through hasAnnouncement.
        LoginInfoManager.autoLogin();
        //检查是否有广播公告
        checkAnnouncement();
        // Must be built before the service check and showFragment below, because both read the
        // flags.
        launchFlags = buildLaunchFlags();
        //推送情况下tab已经打开就不再初始化一些Service
        if (!(launchFlags.hasFlag(FLAG_PUSH) && isMainTabShown())) {
            startServices();
        }
        showFragment();
        updateSystemTime();
        requestGlobalServices();
        ServiceLocator.entryService().prefetch();
        initUserData(UserCache.getCurrentUser().isLogined());
        // The counter stops growing after it passes 5: a stored 5 becomes 6, and 6 fails the test,
        // so it stays 6.
        int count = GlobalApp.getApp().getsF().getInt("SF_APP_START_TIMES", 0);
        if (count <= 5) {
            GlobalApp.getApp().getsF().edit().putInt("SF_APP_START_TIMES", ++count).apply();
        }
        AppLog.debug(TAG, "start time:" + (System.currentTimeMillis() - startTime));
    }

    private boolean isMainTabShown() {
        // A non-null result from hasAty means an AtyTbMain instance is in the activity stack.
        return AtyStack.hasAty(AtyTbMain.class, null) != null;
    }

    public void resumeWithAd(boolean showAd, String adUrl) {
        // The ad flag and URL are recorded only when launch flags exist. The flow continues
        // through checkUpdateAndGo with no bundle either way.
        if (showAd && launchFlags != null) {
            this.adUrl = adUrl;
            launchFlags.addFlag(FLAG_AD);
        }
        checkUpdateAndGo(null);
    }

    public void checkUpdateAndGo(final Bundle bundle) {
        // An announcement takes precedence: it opens the notice web page and returns without the
        // update check or starting the main tab.
        if (hasAnnouncement){
            String url = ParserUriZipResource.getUrlWithKey("NEW_PUBLIC_NOTICE");
            Bundle arg = BundleBuilder.build("",
                    "IT_TYPE", false,
                    "IT_URL", url,
                    "IT_VALUE_1",true);
            RouterHelper.launchFrag(this, "/web/FragWebView", arg);
            return;
        }
        // The stored flag only decides whether to ask the server. A successful reply with
        // isForceUpdate opens the force-update screen and goes no further; a failure, an empty
        // reply or a non-forced reply continues to the gesture check.
        forceUpdate = GlobalApp.getApp().getsF().getBoolean("SF_FORCE_APP_UPDATE", false);
        AppLog.debug("VVVV",forceUpdate+"");
        if (forceUpdate) {
            UpdateChecker.check(0, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    if (result.isSuccess() && result.mData != null) {
                        UpDateInfo info = (UpDateInfo) result.mData;
                        if (info.isForceUpdate()) {
                            FragForceUpdateApp.launch(AtyEntry.this);
                        } else {
                            gestureThenStart(bundle);
                        }
                    } else {
                        gestureThenStart(bundle);
                    }
                }
            });
        } else {
            gestureThenStart(bundle);
        }

    }

    private void gestureThenStart(Bundle bundle) {
        // When checkGesture returns true, the gesture flow answers later through onFingerResult,
        // so the bundle waits in pendingBundle.
        if (!GestureChecker.checkGesture(this, this)) {
            overridePendingTransition(0, 0);
            startMainActivity(bundle);
        } else {
            pendingBundle = bundle;
        }
    }

    private void startMainActivity(Bundle bundle) {
        Intent intent = new Intent(this, AtyTbMain.class);
        // A push launch ignores the caller's bundle. The clear-top and single-top flags make an
        // existing main tab receive the push instead of a new one stacking on it.
        if (launchFlags != null && launchFlags.hasFlag(FLAG_PUSH)) {//推送
            Bundle b = new Bundle();
            b.putString("INTENT_ID", pushParam);
            b.putString("INTENT_TYPE", "PUSH_TYPE");
            intent.putExtra("INTENT_TYPE", b);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else if (bundle != null) {
            intent.putExtra("INTENT_TYPE", bundle);
        }
        // Marking the guide finished here means the next buildLaunchFlags no longer sets
        // FLAG_GUIDE.
        if (launchFlags != null && launchFlags.hasFlag(FLAG_GUIDE)) {
            markGuideFinished();
        }
        if (launchFlags != null && launchFlags.hasFlag(FLAG_AD)) {
            // IT_URL is used here as a boolean ad marker; the link itself is attached only when
            // adUrl is not empty.
            intent.putExtra("IT_URL", true);
            if (!TextUtils.isEmpty(adUrl)) {
                intent.putExtra("KEY_AD_URLLINK", adUrl);
            }
        }
        startActivity(intent);
        // Finishing removes the entry screen from the back stack.
        finish();
    }

    private void showFragment() {
        AbsFragMger.TransactionParams params = null;
        // Piggy with remote login required shows FragRemoteLogin. A push either continues straight
        // on when the main tab exists or shows the splash with IT_FROM true. Anything else shows
        // the plain splash. Every path that reaches setAnimType has set params.
        if (launchFlags.hasFlag(FLAG_PIGGY) && remoteLoginRequired) {
            params = new AbsFragMger.TransactionParams(FragRemoteLogin.class.getName(),
                    FragRemoteLogin.buildArguments(true, true), 0);
            if (launchFlags.hasFlag(FLAG_GUIDE)) {
                markGuideFinished();
            }
        } else if (launchFlags.hasFlag(FLAG_PUSH)) {
            if (isMainTabShown()) {
                checkUpdateAndGo(null);
                return;
            } else {
                Bundle arg = new Bundle();
                arg.putBoolean("IT_FROM", true);
                params = new AbsFragMger.TransactionParams(FragSplash.class.getName(), arg, 0);
            }
        } else {
            params = new AbsFragMger.TransactionParams(FragSplash.class.getName(), null, 0);
        }
        params.setAnimType(-1);
        // Skips the fragment commit once the activity is finishing.
        if (!isFinishing()) {
            addFragment(params);
        }
    }

    private void addFragment(AbsFragMger.TransactionParams params) {
        // A fresh FragMger is created on each call, bound to fragment_container, and the params
        // get their action code before commit.
        FragMger mFragMger = new FragMger(this, R.id.fragment_container);
        params.setAction(8);
        mFragMger.commit(params);
    }

    private void markGuideFinished() {
        // Of the keys written here, buildLaunchFlags reads SF_FINISHED_GUIDE; it keeps the guide
        // hidden on later launches.
        FundApp.getApp().getsF().edit()
                .putBoolean("SF_FINISHED_GUIDE", true)
                .putBoolean("fistStartApp",true)
                .apply();
    }

    private FlagSet buildLaunchFlags() {
        Intent it = getIntent();
        SharedPreferences sf = FundApp.getApp().getsF();
        boolean showGuide = !sf.getBoolean("SF_FINISHED_GUIDE", false);
        boolean piggy = false;
        if (it != null) {
            // Push parameters are parsed only for non-piggy intents; for piggy, pushParam keeps
            // whatever value it had.
            piggy = StringUtils.isEqual("piggy", it.getStringExtra("IT_TYPE"));
            XGPushConfig.resetHuaweiBadgeNum(this);
            if (!piggy) {
                pushParam = parsePushParam(it);
            }
        }
        // True only when the remote account query reports a login while the local user is not
        // logged in.
        remoteLoginRequired = isLoginFlagSet() && !UserCache.getCurrentUser().isLogined();

        FlagSet flags = new FlagSet();
        // Piggy and push exclude each other, but the guide combines with either. For example, a
        // first launch from a push gives FLAG_PUSH|FLAG_GUIDE = 16|2 = 18. FLAG_DEFAULT is added
        // only when no other flag is set.
        if (piggy) {
            flags.addFlag(FLAG_PIGGY);
        } else if (pushParam != null) {
            flags.addFlag(FLAG_PUSH);
        }
        if (showGuide) {
            flags.addFlag(FLAG_GUIDE);
        }
        if (flags.getFlags() == 0) {
            flags.addFlag(FLAG_DEFAULT);
        }
        return flags;
    }

    private String parsePushParam(Intent intent) {
        // Sources are tried in order: push extras, then the fundapp scheme link. A matching push
        // bridge URI overrides both.
        String id = new PushDispatch(this, null).getPushId(intent.getExtras());
        if (id == null) {
            id = parseSchemeTarget(intent);
        }
        Uri uri = intent.getData();
        if (StringUtils.isEqual(Intent.ACTION_VIEW, intent.getAction()) && uri != null
                && StringUtils.isEqual("push", uri.getScheme())
                && StringUtils.isEqual("com.evlavo.fund", uri.getHost())
                && StringUtils.isEqual("/bridge", uri.getPath())) {
            String str = uri.toString();
            // The id becomes the raw query string after the question mark, without decoding. For
            // example, a bridge URI ending "?a=1&b=2" yields "a=1&b=2".
            if (str.startsWith("push://com.evlavo.fund/bridge?")) {
                id = str.replace("push://com.evlavo.fund/bridge?", "");
            }
        }
        return id;
    }

    private boolean consumeAppStartFlag() {
        FlagSet flag = FundApp.getApp().getFlag();
        // The bit is tested and removed in the app-wide FlagSet, so it triggers once per time it
        // is set.
        if (flag.hasFlag(8)) {
            flag.removeFlag(8);
            return true;
        } else {
            return false;
        }
    }

    private void startServices() {
        showGestureLock();
        AppStateMonitor.getInstance(null).setStarted(true);
        AppStateMonitor.getInstance(null).setForeground(true);
    }

    private void showGestureLock() {
        //首页没有显示时需要显示入口手势
        if (!isMainTabShown()) {
            GestureManager.notifyForeChanged(16, 0);
        }
    }

    private void requestGlobalServices() {
        // Fire-and-forget requests with no callback; the last one runs only for a logged-in user.
        FundApp.getApp().getGlobalServiceMger().execute(new ReqOpt(0, null, 10), null);
        FundApp.getApp().getGlobalServiceMger().execute(new ReqOpt(0, "EtyEntry", 1), null);
        FundApp.getApp().getGlobalServiceMger().execute(new ReqOpt(0, null, 12), null);
        FundApp.getApp().getGlobalServiceMger().execute(new ReqOpt(0, null, 8), null);
        if (UserCache.getCurrentUser().isLogined()) {
            FundApp.getApp().getGlobalServiceMger().execute(new ReqOpt(0, null, 15), null);
        }
    }

    private String parseSchemeTarget(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String proto = uri.getScheme();
            String host = uri.getHost();
            // The target query parameter is URL-decoded as UTF-8. A missing parameter, another
            // scheme or host, or a decoding failure returns null.
            if (proto != null && StringUtils.isEqual(proto, "fundapp")
                    && host != null && StringUtils.isEqual(host, "m.fundapp.example")) {
                String target = uri.getQueryParameter("target");
                if (target != null) {
                    try {
                        return URLDecoder.decode(target, "utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    private boolean isLoginFlagSet() {
        // A null query result or a remote account that is not logged in both give false.
        RemoteAccountHelper.RemoteAccountInfo remoteAccount = RemoteAccountHelper.queryRemoteAccount(this, "QUERY_FLAG");
        return remoteAccount != null && remoteAccount.isLogin();
    }

    @Override
    public void onFingerResult(int result, Intent data) {
        // Results other than RESULT_OK do nothing, so the entry screen stays up.
        if (result == RESULT_OK) {
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            if (TextUtils.equals(SCHEME_SHORTCUT, getIntent().getDataString())) {
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 2);
                AnalyticsHelper.trackPage(this, "CaptureActivity");
            } else {
                startMainActivity(pendingBundle);
            }
            // With the reLogin extra, the user is logged out and the login screen is launched
            // after the scanner or main tab has been started.
            if (data != null && data.getBooleanExtra("reLogin", false)) {
                LoginInfoManager.loginOut(true);
                LoginNavigator.launchLogin(this, null, 0, null, 128);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the scanner. Non-empty scanned content goes to the main tab as a
        // push-type intent with a title flag, and the activity finishes whether or not content
        // came back.
        if (requestCode == 2) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("codedContent"))) {
                Intent intent = new Intent(this, AtyTbMain.class);
                Bundle b = new Bundle();
                b.putString("INTENT_ID", data.getStringExtra("codedContent"));
                b.putString("INTENT_TYPE", "PUSH_TYPE");
                b.putBoolean("PUSH_NEED_TITLE", true);
                intent.putExtra("INTENT_TYPE", b);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * 判断从接口获取的服务器时间是否是当天的
     */
    /** The body of updateSystemTime as its around closure (AtyEntryServerDateClosure) runs it. */
    static void checkServerDate(AtyEntry aty, org.aspectj.lang.JoinPoint joinPoint) {
        aty.updateSystemTime();
    }

    /** The body of checkUserSecurity as its around closure (AtyEntryPrivateDialogClosure) runs it. */
    static void showUserPrivateDialog(AtyEntry aty, org.aspectj.lang.JoinPoint joinPoint) {
        aty.checkUserSecurity();
    }

    @ExceptionAnnotation
    private void updateSystemTime() {
        // A stored time of 0 means no server time is known, so a refresh is requested. Otherwise
        // the yyyyMMdd strings of the server time and the phone time are compared; for example, a
        // stored time from the previous day differs and triggers a refresh.
        long serverTime = GlobalApp.getApp().getsF().getLong("SF_SERVER_LONG_TIME", 0L);
        if (serverTime == 0) {
            ValuationTimeCache.getInstance().requestRefresh(true, 0L);
        } else {
            String serverDate = DateUtils.format(serverTime, "yyyyMMdd");
            String localServerDate = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
            if (!StringUtils.isEqual(serverDate, localServerDate)) {
                ValuationTimeCache.getInstance().requestRefresh(true, 0L);
                // The report is sent only when the gray flag is on and the day strings differ.
                if (GlobalApp.getApp().getsF().getBoolean("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA", false)) {
                    CgiUrlsBean bean = CgiRequestMgr.getCgiConfigData();
                    int count = 0;
                    String lastTime = "--";
                    if (bean != null) {
                        // The count is -1 when the config has no URL list and stays 0 when there
                        // is no config at all; lastTime stays "--" in the latter case.
                        count = bean.getUrls() == null ? -1 : bean.getUrls().size();
                        lastTime = bean.getNewestTime();
                    }
                    LogUploadProviders.getReporterProvider().report("changed_time"
                            , "curPhoneTime:" + DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                                    + ", serverTime:" + serverDate
                                    + " ,size:" + count
                                    + " , lastTime:" + lastTime
                            , "-1"
                            , "7");
                }
            }
        }
    }

    @ExceptionAnnotation
    private void checkUserSecurity() {
        // When the flag is false, the dialog is shown and startup continues only from its confirm
        // listener; otherwise permissions are requested at once.
        boolean showed = GlobalApp.getApp().getsF().getBoolean("SF_TYPE_USER_PRIVATE_SHOWED", false);
        if (!showed) {
            FragUserPrivateDialog fragUserPrivateDialog = new FragUserPrivateDialog();
            fragUserPrivateDialog.setConfirmListener(new FragUserPrivateDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    requestPermissionsAndInit();
                }
            });
            fragUserPrivateDialog.show(getSupportFragmentManager(), null);
        } else {
            requestPermissionsAndInit();
        }
    }

    final void requestPermissionsAndInit() {
        // The callback starts the app and then sends the two trace requests, so tracing follows
        // startApp.
        PermissionManager.getRequester()
                .requestPermissions(this, new Runnable() {
                    @Override
                    public void run() {
                        AppLog.debug("message.push", "handlerAtyEntry");
                        startApp();
                        TraceReporter.getInstance().trace("https://trade.fundtrade.example/trace/trace.htm", null, TraceReporter.TRACE_TRADE);
                        TraceReporter.getInstance().trace("https://data.fundhost.example/trace/trace.htm", null, TraceReporter.TRACE_DATA);
                    }
                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"});
    }


    private void checkAnnouncement() {
        FundApi.requestByUrl("https://www.fundhost.example/appswitch/announce_check.html",
                1, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
                        // Only a successful non-null reply can change hasAnnouncement; a JSON
                        // parse error leaves the previous value.
                        if (rst.isSuccess() && rst.mData != null){
                            try {
                                JSONObject json = new JSONObject(rst.mData.toString());
                                hasAnnouncement = JsonUtils.optBoolean(json, "announce");
                            } catch (JSONException err) {
                                err.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when the push path registered a receiver.
        if (initReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(initReceiver);
        }
        super.onDestroy();
    }

    private class InitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.debug("message.push", "InitReceiver1");
            // The action is checked again inside the receiver before startup is resumed through
            // checkUserSecurity.
            if (StringUtils.isEqual(INIT_START_ACTION, intent.getAction())) {
                AppLog.debug("message.push", "InitReceiver2");
                checkUserSecurity();
            }

        }
    }

    private void initUserData(boolean logined) {
        // A logged-in user syncs favorites from the server. Otherwise the local favorite count is
        // reported and a history preference flag is set.
        if (logined) {
            FavoriteSyncHelper.syncFavoritesFromServer();
            OptionalFavoriteActions.syncFavorites();
        } else {
            FavoriteDbManager.reportFavoriteCount();
            GlobalApp.getApp().getsF().edit().putBoolean("sf_history_fundfav_table", true).apply();
        }
    }
}
