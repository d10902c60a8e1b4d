package com.evlavo.analytics.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlavo.analytics.Trackable;

/**
 * What the agent needs of a trackable page: the class name its config is looked up by and a context.
 */
public class PageTracker {

    private final Trackable trackable;

    public PageTracker(Trackable trackable) {
        this.trackable = trackable;
    }

    public String getClassName() {
        return trackable.getClass().getSimpleName();
    }

    public Context getContext() {
        if (trackable instanceof Fragment) {
            return ((Fragment) trackable).getActivity();
        } else if (trackable instanceof Activity) {
            return (Activity) trackable;
        } else if (trackable instanceof Dialog) {
            return ((Dialog) trackable).getContext();
        } else if (trackable instanceof View) {
            return ((View) trackable).getContext();
        }
        return null;
    }
}
