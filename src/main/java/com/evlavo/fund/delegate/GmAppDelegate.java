/*
 * Forwards application lifecycle events to the fund module. Every service task goes straight to
 * the GmServiceDelegate singleton. Each return to the foreground sends a request with handle type
 * 17. All other hooks do nothing.
 */
package com.evlavo.fund.delegate;

import android.app.Activity;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.base.listener.AppLifecycleListener;
import com.evlavo.fund.net.entity.http.ReqOpt;

public class GmAppDelegate implements AppLifecycleListener {

    @Override
    public void onCreate() {

    }

    @Override
    public void executeServiceTask(GlobalServiceManager.ServiceTask task, boolean foreGroundApp) {
        // The foreGroundApp flag is not used, so a task is handled the same way whether the app is
        // in the foreground or the background.
        GmServiceDelegate.getInstance().executeServiceTask(task);
    }

    @Override
    public void onTrimMemoryResumed() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void enterBackground() {

    }

    @Override
    public void enterForeground(Activity activity) {
        // The 17 matches the case in GmServiceDelegate.executeServiceTask that reloads the group
        // comp type. No callback is passed, so nothing here waits for the result.
        FundApp.getApp().getGlobalServiceMger().sendRequest(new ReqOpt(0, null, 17), null);//切换群组
    }

    @Override
    public void onTerminate() {
    }
}
