package com.evlavo.lib.compont;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.evlavo.lib.aty.ActivityTracker;
import com.evlavo.lib.flag.FlagSet;
import com.evlavo.lib.interfaces.IAnalyticsHelper;
import com.evlavo.lib.interfaces.IShareHelper;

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

    private static GlobalApp sApp;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final FlagSet mFlag = new FlagSet();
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
}
