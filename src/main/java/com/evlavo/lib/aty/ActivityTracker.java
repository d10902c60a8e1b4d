/*
 * Lifecycle callbacks that, once registered with the Application, push each activity onto
 * ActivityStack when it is created and remove it when it is destroyed; the other lifecycle events
 * do nothing.
 */
package com.evlavo.lib.aty;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Keeps {@link ActivityStack} to the activities that are created and not yet destroyed. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // push removes the activity first, so one that AbsAty.onCreate also pushes is still held
        // only once.
        ActivityStack.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
