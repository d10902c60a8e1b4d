package com.evlavo.fund.base.listener;

import android.app.Activity;

import com.evlavo.fund.base.GlobalServiceManager;

/**
 * A module's share of the application's life: the Application calls every registered listener
 * (see ListenerRegistry) on start, memory pressure, going to the background and back, and on each
 * task of the global service.
 */
public interface AppLifecycleListener {

    void onCreate();

    void onTrimMemory(int level);

    void onTrimMemoryResumed();

    void onLowMemory();

    void onTerminate();

    void enterForeground(Activity top);

    void enterBackground();

    void executeServiceTask(GlobalServiceManager.ServiceTask task, boolean isFromCache);
}
