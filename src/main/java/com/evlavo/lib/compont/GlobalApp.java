package com.evlavo.lib.compont;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.lib.aty.ActivityStack;
import com.evlavo.lib.aty.ActivityTracker;
import com.evlavo.lib.flag.FlagSet;
import com.evlavo.lib.interfaces.IAnalyticsHelper;
import com.evlavo.lib.interfaces.IShareHelper;
import com.evlavo.lib.state.StateFlags;

import java.util.HashMap;

/**
 * Application base of the maker's apps: one instance reachable through {@link #getApp()}, with the
 * app-wide shared preferences, a main-thread handler, a flag set for start-up state, an object map
 * shared by screens, the public request parameters, the stack of open activities (every activity
 * is on {@link com.evlavo.lib.aty.ActivityStack} from its creation to its destruction), and one
 * receiver for the system broadcasts that subclasses merge in through
 * {@link #onMergeBroadcaset(IntentFilter)}.
 */
public abstract class GlobalApp extends Application {
    public static final String TAG = "GlobalApp";

    private static final String SF_MULTIDEX = "MultiDexPreference";
    private static final String KEY_DEX_INSTALLED = "dex_installed_";

    private static GlobalApp sApp;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final StateFlags mFlag = new StateFlags();
    private final HashMap<String, Object> mMapObj = new HashMap<String, Object>();
    private final HashMap<String, String> mPublicParams = new HashMap<String, String>();
    private BroadcastReceiver mMergeReceiver;

    public GlobalApp() {
        sApp = this;
    }

    public static GlobalApp getApp() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        IntentFilter filter = onMergeBroadcaset(new IntentFilter());
        if (filter != null && filter.countActions() > 0) {
            mMergeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceiveMergeBroadcast(context, intent);
                }
            };
            registerReceiver(mMergeReceiver, filter);
        }
    }

    @Override
    public void onTerminate() {
        if (mMergeReceiver != null) {
            unregisterReceiver(mMergeReceiver);
            mMergeReceiver = null;
        }
        super.onTerminate();
    }

    /** Adds the actions of the app-wide receiver; none by default. */
    public IntentFilter onMergeBroadcaset(IntentFilter intentFilter) {
        return intentFilter;
    }

    /** Called on the main thread for each broadcast of {@link #onMergeBroadcaset(IntentFilter)}. */
    public void onReceiveMergeBroadcast(Context context, Intent intent) {
    }

    /** The app-wide shared preferences. */
    public SharedPreferences getsF() {
        return getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public FlagSet getFlag() {
        return mFlag;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /** Runs r now when called on the main thread, else posts it there. */
    public void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mHandler.post(r);
        }
    }

    /** Runs r on the main thread after delayMillis. */
    public void runOnUiThread(Runnable r, long delayMillis) {
        mHandler.postDelayed(r, delayMillis);
    }

    /** The live object map shared by screens for the life of the app (not a copy). */
    public HashMap<String, Object> getMapObj() {
        return mMapObj;
    }

    /** The live parameters sent with every request (not a copy). */
    public HashMap<String, String> getPublicParams() {
        return mPublicParams;
    }

    /** The network type, as {@link NetStateMonitor#getNetType()} gives it. */
    public int getNetType() {
        return NetStateMonitor.getInstance(this).getNetType();
    }

    /** True when there is no usable network. */
    public boolean netError() {
        return getNetType() <= NetStateMonitor.TYPE_NONE;
    }

    public abstract IShareHelper getShareHelper();

    public abstract IShareHelper.ShareDataFactory getShareDataFactory();

    public abstract IAnalyticsHelper getAnalyticsHelper();

    // the same members under the other names callers use

    public static GlobalApp getInstance() {
        return sApp;
    }

    public static GlobalApp getGlobalApp() {
        return sApp;
    }

    public SharedPreferences getPrefs() {
        return getsF();
    }

    public SharedPreferences getPreferences() {
        return getsF();
    }

    public SharedPreferences getSharedPrefs() {
        return getsF();
    }

    public SharedPreferences getSettingDefault() {
        return getsF();
    }

    public HashMap<String, Object> getCacheMap() {
        return mMapObj;
    }

    public HashMap<String, Object> getGlobalMap() {
        return mMapObj;
    }

    public HashMap<String, Object> getCache() {
        return mMapObj;
    }

    public HashMap<String, String> getCommonParams() {
        return mPublicParams;
    }

    public IAnalyticsHelper getTracker() {
        return getAnalyticsHelper();
    }

    public IAnalyticsHelper getAnalytics() {
        return getAnalyticsHelper();
    }

    public IAnalyticsHelper getEventTracker() {
        return getAnalyticsHelper();
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public StateFlags getRunFlags() {
        return mFlag;
    }

    public StateFlags getStateFlags() {
        return mFlag;
    }

    public StateFlags getStateTracker() {
        return mFlag;
    }

    public int getNetState() {
        return getNetType();
    }

    public boolean isNetworkUnavailable() {
        return netError();
    }

    public boolean isRequestDisabled() {
        return netError();
    }

    public boolean runDelayed(Runnable r, long delayMillis) {
        return postDelayed(r, delayMillis);
    }

    // the app's global service manager, which the app's Application makes; the same manager under
    // the names the older screens use

    public GlobalServiceManager getGlobalServiceMger() {
        return null;
    }

    public GlobalServiceManager getReqManager() {
        return getGlobalServiceMger();
    }

    public GlobalServiceManager getTaskManager() {
        return getGlobalServiceMger();
    }

    public GlobalServiceManager getServiceManager() {
        return getGlobalServiceMger();
    }

    public GlobalServiceManager getServiceMgr() {
        return getGlobalServiceMger();
    }

    public GlobalServiceManager getRequestQueue() {
        return getGlobalServiceMger();
    }

    public GlobalServiceManager getDataManager() {
        return getGlobalServiceMger();
    }

    public GlobalServiceManager getEventCenter() {
        return getGlobalServiceMger();
    }

    /** Drops the shared objects and flags; with finishActivities, also finishes every open activity. */
    public void clearAll(boolean finishActivities) {
        mMapObj.clear();
        mFlag.setFlags(0);
        if (finishActivities) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActivityStack.finishAll();
                }
            });
        }
    }

    /** Leaves the app: finishes every open activity; with killProcess, also ends the process. */
    public void exit(boolean killProcess) {
        ActivityStack.finishAll();
        if (killProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Called by the dex-install screen, in its own process, once the secondary dex files are
     * installed: records it for this version in the multidex preferences.
     */
    public void installFinish(Application app) {
        String version = "";
        try {
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // no version name: recorded under ""
        }
        app.getSharedPreferences(SF_MULTIDEX, Context.MODE_MULTI_PROCESS).edit()
                .putBoolean(KEY_DEX_INSTALLED + version, true).commit();
    }

    public void initApp(Application app) {
        installFinish(app);
    }

    public boolean isNetError() {
        return netError();
    }
}
