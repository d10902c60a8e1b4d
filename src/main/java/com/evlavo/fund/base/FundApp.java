/*
 * Base Android Application that sets up app-wide services and forwards process lifecycle events to
 * the listeners in ListenerRegistry. In every process, onCreate records the static instance and
 * gives WebView a per-process data directory. Only the main process goes on to load ApiConfig, the
 * router and hot fix, run the subclass's afterApkConfigLoad, and register ActivityTracker.
 * ActivityTracker keeps isActive in step with foreground and background transitions and fires
 * user-info requests through the subclass's GlobalServiceManager. On devices below Lollipop,
 * attachBaseContext may block until MultiDexService replies, then installs MultiDex. initOkhttp,
 * umengAnalyticsNShare and the log-upload helpers are provided for subclasses to call.
 */
package com.evlavo.fund.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.GsonUtils;
import com.evlavo.android.toast.ToastHelper;
import com.evlavo.fund.base.aty.AbsAty;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.dex.MultiDexService;
import com.evlavo.fund.base.entity.GrayFunctionBean;
import com.evlavo.fund.base.listener.AppLifecycleListener;
import com.evlavo.fund.base.lifecycle.ListenerRegistry;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.share.builder.ShareConverterSelector;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.CrashHandler;
import com.evlavo.fund.logupload.LogUploader;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.custom.EvlavoHostnameVerifier;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.http.HttpConfig;
import com.evlavo.fund.net.interaptor.HttpLoggingInterceptor;
import com.evlavo.fund.net.interaptor.SercurityExpiredInteraptor;
import com.evlavo.fund.net.parser.GsonConverterFactory;
import com.evlavo.fund.net.parser.ProtobufConverterFactory;
import com.evlavo.fund.net.parser.TradeConverterFactory;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.fund.net.util.TraceIdHelper;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.hotfix.HotFixManager;
import com.evlavo.hotfix.HotFixParam;
import com.evlavo.http.okhttp3.internal.cache2.ICacheData;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.NetStateMonitor;
import com.evlavo.lib.interfaces.IAnalyticsHelper;
import com.evlavo.lib.interfaces.IShareHelper;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.share.ShareHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Subclasses must supply the BuildConfig class name, the post-config hook, the global service
 * manager and the access keys; everything else is shared startup and lifecycle plumbing.
 */
public abstract class FundApp extends com.evlavo.fund.core.FundApp {
    /**
     * The GLOBAL_ constants are distinct single bits (0x04 up to 0x100), so several can be held in
     * one flag value; initStartConfig adds GLOBAL_INITAPP_PROCESS.
     */
    public static final int GLOBAL_APP_CREATED = 0x04;
    public static final int GLOBAL_INITAPP_PROCESS = 0x08;
    public static final int GLOBAL_SERVICE_SERVICE = 0x010;
    public static final int GLOBAL_SERVICE_TIMER = 0x20;
    public static final int GLOBAL_UPGRADE_TRADE_ACCOUNT_OPTIONAL_SYNC = 0x40;
    public static final int GLOBAL_UPGRADE_VERION_TO_V54 = 0x80;
    public static final int GLOBAL_UPGRADE_VERION_TO_V55 = 0x100;

    /**
     * Within this class it is only ever set to true, by the hot-fix status listener when the
     * status string equals "4".
     */
    public static boolean isApplySuccess;

    /**
     * Assigned first thing in onCreate in every process, so getApp() returns null before onCreate
     * has run.
     */
    private static FundApp mApp;
    public static List<GrayFunctionBean> mGrayFunctionBeanList;


    /**
     * Set when the UI is hidden under memory trim, and cleared by the next activity resume, which
     * also notifies listeners of the resume.
     */
    protected boolean isTrimMemoryUiHidden = false;
    // 前后台的判断
    protected boolean isActive = false;

    private ActivityTracker activityLifecycleCallbacks;


    /**
     * The WebView directory setup runs before the main-process check because each secondary
     * process needs its own suffix too.
     */
    @Override
    public void onCreate() {

        super.onCreate();
        mApp = this;

        //since Android P  multi process WebView won't work properly unless we assign each process a unique data directory by calling
        //WebView.setDataDirectorySuffix()
        initWebViewDataDirectory(this);

        // 防止在小进程再次初始化
        if (!SysUtils.isMainProcess(this)) {
            Log.d(TAG, "onCreate() in mini process");
            return;
        }

        Log.d(TAG, "onCreate() in main process");

        // Must run before afterApkConfigLoad so that ApiConfig, the router and hot fix are ready
        // for the subclass hook.
        initStartConfig();

        afterApkConfigLoad();

        // Registered only in the main process, so foreground and background tracking happens there
        // alone.
        registerActivityLifecycleCallbacks(new ActivityTracker());

        // 监听触发生命周期的回调 监听器
        for (AppLifecycleListener listener : ListenerRegistry.getInstance().getListeners()) {

            listener.onCreate();
        }
        // Launch counter: with no stored value the default 0 becomes 1 on the first main-process
        // launch, then 2, 3 and so on.
        int firstRuns = getsF().getInt("SF_APP_START_TOTAL_TIMES", 0) + 1;
        getsF().edit().putInt("SF_APP_START_TOTAL_TIMES", firstRuns).apply();
    }


    /**
     * 初始化启动相关配置项
     */
    protected void initStartConfig() {
        getApp().getFlag().addFlag(GLOBAL_INITAPP_PROCESS);
        // ApiConfig.init has to come first, because the log flags, ARouter debug mode and hot-fix
        // logging below all read ApiConfig.
        ApiConfig.init(true, getBuildConfigClassName());
        AppLog.toastEnabled = ApiConfig.isDebug();
        AppLog.logEnabled = ApiConfig.isLogEnabled();
        // 初始化router
        initARouter();

        // 初始化hotfix
        initHotFix();
    }


    /**
     * @return the app
     */
    public static FundApp getApp() {

        return mApp;
    }

    public abstract GlobalServiceManager getGlobalServiceMger();

    public void exitApp(boolean directFinish) {

        CacheStore.clear();
        AbsAty.exitAll(directFinish);
    }

    /**
     * Debug logging and debug mode are switched on before ARouter.init, so they take effect for
     * that init.
     */
    private void initARouter() {

        if (ApiConfig.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // The route tables are loaded by name, as the arouter-register plugin would, since
        // ARouter.init finds none without an APK's dex files to scan.
        RouteTables.register();
        ARouter.init(mApp);
    }

    /**
     * A hot-fix parameter persisted as JSON under "app_hotfix_param" is restored here; when it is
     * absent or empty, HotFixManager.start receives a null parameter.
     */
    private void initHotFix() {

        String hotFixParamJson = getsF().getString("app_hotfix_param", null);
        HotFixParam hotFixParam = null;
        if (!StringUtils.isEmpty(hotFixParamJson)) {
            hotFixParam = GsonUtils.toObj(hotFixParamJson, HotFixParam.class);
        }
        HotFixManager.start(getApp(), ApiConfig.isLogEnabled(), hotFixParam, ApiConfig.getDeviceId(this), new HotFixManager.StatusListener() {
            @Override
            public void onStatusChanged(String status) {

                // Every status change is persisted under "SF_HOTFIX_STATUS", so the last reported
                // status survives a restart.
                getApp().getsF().edit().putString("SF_HOTFIX_STATUS", status).apply();
                if (StringUtils.isEqual("4", status)) {
                    isApplySuccess = true;
                }
            }

            @Override
            public void onHotFixReport(String appkey, String version, String deviceId, String oldVersion, String patchVersion) {

                ApiConfig.reportHotFixStatus(appkey, version, deviceId, oldVersion, patchVersion);
            }
        });
    }


    /**
     * Prepares network settings, then builds the HTTP config, initialises RetrofitHelper, and
     * seeds DesOpt and the toast helper; it is protected and is not called anywhere in this class.
     */
    protected void initOkhttp(ICacheData cacheData) {

        // The environment is initialised before the server URLs are read below, and
        // initNetPublicParams fills the public-params map before it is handed to the builder.
        ApiConfig.initEnvironment();
        initNetPublicParams();
        String cacheFilePath = getCacheDir().getPath();
        File okhttpCacheFile = new File(getCacheDir().getPath() + File.separator + "okhttpCache");
        // Uses a dedicated "okhttpCache" subfolder when it already exists or can be created;
        // otherwise the cache falls back to the root of the app cache directory.
        if (okhttpCacheFile.exists() || okhttpCacheFile.mkdir()) {
            cacheFilePath = okhttpCacheFile.getPath();
        }
        HttpConfig.Builder builder = new HttpConfig.Builder(this);
        builder.setCacheData(cacheData)
            .setCacheFilePath(cacheFilePath)
            .setDebug(ApiConfig.isDebug())
            .setPiggyApp(false)
            .setDefaultNormalServerUrl(ApiConfig.getNormalServerUrl())
            .setDefaultTdradeServerUrl(ApiConfig.getTradeServerUrl())
            .setPublicParams(getPublicParams())
            .setSharedPreferences(getsF())
            .addConvertFactory("TYPE_PROTOBUF", ProtobufConverterFactory.create())
            .addConvertFactory("TYPE_TRADE", TradeConverterFactory.create())
            .addConvertFactory("TYPE_GSON", GsonConverterFactory.create());

        // Always added; the logging interceptor is added only in debug builds, and the custom
        // hostname verifier is set only in non-debug builds.
        builder.addInterceptor(new SercurityExpiredInteraptor());

        if (ApiConfig.isDebug()) {
            builder.addInterceptor(new HttpLoggingInterceptor());
        }
        if (!ApiConfig.isDebug()) {
            builder.hostnameVerifier(new EvlavoHostnameVerifier());
        }
        RetrofitHelper.getInstance().init(builder.build());
        DesOpt.DEBUG_ENCODE = ApiConfig.getDesDebugEncode();
        // The token is read back from "SFfirstUUid", which initNetPublicParams has just written;
        // SharedPreferences.apply updates the in-memory values at once, so a freshly generated
        // UUID is already visible here.
        DesOpt.setToken(getsF().getString("SFfirstUUid", "android"));

        //初始化Toast
        ToastHelper.getInstance().init(this);
    }

    /**
     * Sets up Umeng sharing and analytics, reading the app key from the manifest meta-data
     * "UMENG_APPKEY" and the channel from ApiConfig.
     */
    protected void umengAnalyticsNShare() {

        UMShareAPI.get(this);
        UMConfigure.init(this, "" + SysUtils.getMetaData(this).get("UMENG_APPKEY"), ApiConfig.getUmengChannel(), 1, null);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        if (ApiConfig.isDebug()) {
            // In debug builds Umeng's uncaught-exception capture is turned off.
            MobclickAgent.setCatchUncaughtExceptions(false);
        }
    }


    /**
     * Runs before onCreate, so it cannot rely on mApp or on anything onCreate sets up.
     */
    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);

        // Only on API levels below 21 and only in the main process, identified by the process name
        // matching the package name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && TextUtils.equals(getPackageName(), SysUtils.getCurProcessName(base))) {
            final SharedPreferences prefs = getSharedPreferences("MultiDexPreference", Context.MODE_PRIVATE);
            String sha1 = get2thDexSHA1(this);
            // The stored SHA-1 is keyed by versionName; the service round trip is skipped only
            // when it matches the current classes2.dex digest. A missing entry ("") or a null
            // digest never matches, so the service runs.
            if (!TextUtils.equals(prefs.getString(SysUtils.getPackageInf(base).versionName, ""), sha1)) {
                final Object lock = new Object();
                // The thread starts the service and stores the SHA-1 on its reply; this thread
                // waits on the lock until then.
                synchronized (lock) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // A Looper is prepared on the worker thread so the Handler can bind to it;
                        // Looper.loop() then blocks that thread until handleMessage quits it.
                        Looper.prepare();
                        Handler handler = new Handler(Looper.myLooper()) {
                            @Override
                            public void handleMessage(Message msg) {

                                super.handleMessage(msg);
                                synchronized (lock) {
                                    lock.notify();
                                    // The digest is recorded only after the service's reply
                                    // arrives, so an interrupted run repeats the round trip on the
                                    // next launch.
                                    prefs.edit().putString(SysUtils.getPackageInf(base).versionName, sha1).apply();
                                    if (Looper.myLooper() != null) {
                                        Looper.myLooper().quit();
                                    }
                                }
                            }
                        };
                        Intent intent = new Intent(FundApp.this, MultiDexService.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("MESSENGER", new Messenger(handler));
                        startService(intent);
                        Looper.loop();

                    }
                }).start();
                    try {
                        // Blocks the application's startup thread until the worker's handler calls
                        // notify on receiving the service message.
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // 兼容低版本 真机
        // 如果5以下(不包含5.0) 注入multidex
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !(SysUtils.getCurProcessName(base).endsWith("multiDex"))) {
            MultiDex.install(this);
        }
        // Called in every process and on every API level, after any MultiDex install.
        HotFixManager.init();
    }

    //读取classes2.dex的SHA1值
    private String get2thDexSHA1(Context context) {

        ApplicationInfo ai = context.getApplicationInfo();
        String source = ai.sourceDir;
        JarFile jar = null;
        try {
            jar = new JarFile(source);
            Manifest mf = jar.getManifest();
            Map<String, Attributes> map = mf.getEntries();
            Attributes attrs = map.get("classes2.dex");
            return attrs.getValue("SHA1-Digest");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The JarFile is closed on every path, including the early return of the digest.
            if (jar != null) {
                try {
                    jar.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * 上传异常日志 method
     *
     * @param serverCode serverCode
     * @param userId     userId
     */
    protected void uploadCrashLog(String serverCode, String userId) {

        // 初始化CrashHandler
        CrashHandler.getInstance().init(this);
        LogUploader.uploadLogFile(CrashHandler.getExternalFilesPath() + CrashHandler.crashDir, userId, serverCode);
    }


    /**
     * 检查用户配置接口
     *
     * @param svc      svc
     * @param userCode userCode
     */
    public void checkUserLogisOpen(String svc, String userCode) {

        LogUploader.checkCollectionAndUpload(userCode, svc);
    }

    // abstract method
    public abstract  String[] getAccessKey();

    /**
     * Adds the close-system-dialogs and screen-off actions to the caller's filter and returns the
     * same object, so other actions already in the filter are kept.
     */
    @Override
    public IntentFilter onMergeBroadcaset(IntentFilter intentFilter) {

        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        return intentFilter;
    }

    /**
     * 初始化通用http请求参数
     */
    private void initNetPublicParams() {
        Log.d(TAG, "initNetPublicParams");
        HashMap<String, String> mSharedParams = FundApp.getApp().getPublicParams();
        SharedPreferences.Editor sf = SharedPrefsHelper.getPrefs().edit();
        String iVer = SysUtils.getVersionName(this);
        sf.putString("SFfirstIVer", iVer);
        sf.putString("SFfirstVersion-1", iVer);
        mSharedParams.put("iVer", iVer);
        mSharedParams.put("version", iVer);
        sf.putString("SFfirstParPhoneModel", "android");
        mSharedParams.put("parPhoneModel", "android");
        sf.putString("SFfirstSubPhoneModel", Build.MODEL);
        mSharedParams.put("subPhoneModel", Build.MODEL);

        String channelId = ApiConfig.getChannelId();
        sf.putString("SFfirstChanneIdId", channelId);
        mSharedParams.put("channelId", channelId);

        sf.putString("SFfirstProductId", "28294488");
        mSharedParams.put("productId", "28294488");
        // The check reads the stored preferences, not the pending editor, so it reflects previous
        // launches: on the first run "SFfirstVersion-1" is absent and a new UUID is generated, and
        // later runs reuse the stored "SFfirstUUid", or "" if that key is gone.
        if (FundApp.getApp().getsF().getString("SFfirstVersion-1", null) == null) {
            String uuid = ApiConfig.generateUuid("28294488");
            sf.putString("SFfirstUUid", uuid);
            mSharedParams.put("token", uuid);
        } else {
            mSharedParams.put("token", FundApp.getApp().getsF().getString("SFfirstUUid", ""));

        }
        mSharedParams.put("deviceId", ApiConfig.getDeviceId(this));
        mSharedParams.put("coopId", ApiConfig.getCoopId());
        mSharedParams.put("corpId", ApiConfig.getCorpId());
        mSharedParams.put("actionId", ApiConfig.getActionId());

        sf.apply();
    }

    /**
     * 收到合并过上广播时
     */
    @Override
    public void onReceiveMergeBroadcast(Context context, Intent intent) {

        String action = intent.getAction();
        GestureManager.handleScreenEvent(action, intent.getExtras());
    }

    @Override
    public int getNetType() {

        // 获取手机的连接服务管理器，这里是连接管理器类
        NetStateMonitor cm = NetStateMonitor.getInstance(this);
        return cm.getNetType();
    }

    @Override
    public boolean netError() {

        // Returns true whenever the monitor's type is 1 or less; for example 0 gives true and 2
        // gives false.
        int netState = FundApp.getApp().getNetType();
        if (netState <= 1) {
            return true;
        }
        return false;
    }

    protected abstract void afterApkConfigLoad();

    @Override
    public SharedPreferences getsF() {

        // Every preference read and write in this class goes through this single SharedPrefsHelper
        // instance.
        return SharedPrefsHelper.getPrefs();
    }

    protected abstract String getBuildConfigClassName();

    @Override
    public IShareHelper getShareHelper() {

        // ShareHelper is re-initialised with the key and secret on every call before the shared
        // instance is returned.
        ShareHelper.getInstance().init(ApiConfig.getShareKey(), ApiConfig.getShareSecret());
        return ShareHelper.getInstance();
    }

    @Override
    public IShareHelper.ShareDataFactory getShareDataFactory() {

        // A new selector is created on each call.
        return new ShareConverterSelector();
    }

    @Override
    public IAnalyticsHelper getAnalyticsHelper() {

        return AnalyticsEvents.get();
    }


    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    private String getProcessName(Context context) {

        if (context == null) {
            return "";
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcesses) {
                if (procInfo.pid == android.os.Process.myPid()) {
                    return procInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * 适配Android P webview
     * 多进程的处理
     *
     * @param context context
     */
    private void initWebViewDataDirectory(Context context) {

        try {
            // Only on API 28 and above; the default process, whose name equals the package name,
            // keeps the unsuffixed directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName(context);
                if (!StringUtils.isEqual(context.getPackageName(), processName)) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {

        super.onTerminate();
        // The hot-fix manager is released before the listeners get their terminate callback.
        HotFixManager.release();
        for (AppLifecycleListener listener : ListenerRegistry.getInstance().getListeners()) {

            listener.onTerminate();
        }
    }

    @Override
    public void onLowMemory() {

        // A GC is requested before the framework and the listeners handle low memory.
        System.gc();
        super.onLowMemory();
        for (AppLifecycleListener listener : ListenerRegistry.getInstance().getListeners()) {
            listener.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {

        super.onTrimMemory(level);
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
                isTrimMemoryUiHidden = true;

                // Catching NoClassDefFoundError keeps the listener dispatch below running even if
                // LogUploader cannot be loaded.
                try {
                    LogUploader.stopFlush();
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Listeners receive every trim level, not only TRIM_MEMORY_UI_HIDDEN.
        for (AppLifecycleListener listener : ListenerRegistry.getInstance().getListeners()) {
            listener.onTrimMemory(level);
        }
    }

    /**
     * Drives the isActive flag: a start while inactive marks entry to the foreground, and a stop
     * while the app is no longer running in the foreground marks entry to the background.
     */
    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

            // isActive guards the foreground work so that it runs once per entry into the
            // foreground, not once for each activity that starts.
            if (!isActive) {
                isActive = true;

                TraceIdHelper.setBackGroudStatus(true);

                boolean isEnter = true;
                // 如果页面有特定的switchState 独占请求可不进行请求的判断
                if (activity instanceof AbsAty) {
                    // isActive is already true by this point, so an activity that has the
                    // "SWITCH_DO_NOTHING" state suppresses both the request and the listener calls
                    // for that whole foreground session.
                    isEnter = !((AbsAty) activity).hasSwitchState("SWITCH_DO_NOTHING");
                }

                if (isEnter) {
                    requestUserBasicInfo(activity);
                    // 监听触发生命周期的回调 监听器
                    for (AppLifecycleListener listener : ListenerRegistry.getInstance().getListeners()) {
                        listener.enterForeground(activity);
                    }
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

            // Only the first resume after a UI-hidden trim notifies listeners, because the flag is
            // cleared straight away.
            if (isTrimMemoryUiHidden) {
                isTrimMemoryUiHidden = false;
                for (AppLifecycleListener listener : ListenerRegistry.getInstance().getListeners()) {

                    listener.onTrimMemoryResumed();
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

            AppLog.logTagged(TAG, "onActivityPaused --> " + activity.getClass().getName());
        }


        @Override
        public void onActivityStopped(Activity activity) {

            AppLog.logTagged(TAG, "onActivityStopped --> " + activity.getClass().getName());
            // The stop counts as going to the background only if SysUtils reports that the app is
            // no longer running in the foreground, so stops during switches between activities
            // inside the app are ignored.
            if (!SysUtils.isRunningForeground(activity)) {
                isActive = false;

                TraceIdHelper.setBackGroudStatus(false);

                // 监听触发生命周期的回调 监听器
                for (AppLifecycleListener listener : ListenerRegistry.getInstance().getListeners()) {

                    listener.enterBackground();
                }
            }
        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            AppLog.logTagged(TAG, "onActivitySaveInstanceState --> " + activity.getClass().getName());

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            AppLog.logTagged(TAG, "onActivityDestroyed --> " + activity.getClass().getName());
        }


        /**
         * Skips the requests when the started activity has the same simple class name as any of
         * the three routed entry activities. A route that resolves to null never causes a skip,
         * and because only simple names are compared, any other class with a matching name is
         * skipped too.
         */
        private void requestUserBasicInfo(Activity activity) {
            Class clsMain = RouterHelper.getDestinationClass("/main/AtyEntry", false);
            Class clsGold = RouterHelper.getDestinationClass("/gm/GmAtyEntry", false);
            Class clsSm = RouterHelper.getDestinationClass("/sm/SmAtyEntry", false);
            if (!(clsMain != null && StringUtils.isEqual(clsMain.getSimpleName(), activity.getClass().getSimpleName()))//主页
                    && !(clsGold != null && StringUtils.isEqual(clsGold.getSimpleName(), activity.getClass().getSimpleName()))//黄金子账户
                    && !(clsSm != null && StringUtils.isEqual(clsSm.getSimpleName(), activity.getClass().getSimpleName())) //私慕首页
            ) {
                IUserProvider iUserProvider = ARouter.getInstance().navigation(IUserProvider.class);
                // Without a user provider, or without a logged-in user who has a non-empty id,
                // nothing is requested.
                if (iUserProvider == null) {
                    return;
                }
                String userId = iUserProvider.getUserId();
                if (!StringUtils.isEmpty(userId) && iUserProvider.isLoggedIn()) {
                    AppLog.logTagged(TAG, "requestBasicInfo");
                    // 请求用户基础信息
                    getApp().getGlobalServiceMger().request(new ReqOpt(0, userId, 6), null);
                    // 风险接口
                    getApp().getGlobalServiceMger().request(new ReqOpt(0, userId, 14), null);
                    // The third request is sent only while the provider reports that the optional
                    // sync has not yet happened.
                    if (!iUserProvider.hasOptionalSync()) {
                        // 自选基金同步
                        getApp().getGlobalServiceMger().request(new ReqOpt(0, userId, 7), null);
                    }
                }
            }
        }
    }

}
