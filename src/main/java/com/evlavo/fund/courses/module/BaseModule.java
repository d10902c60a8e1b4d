package com.evlavo.fund.courses.module;

import android.view.View;

import androidx.annotation.NonNull;

import com.evlavo.fund.courses.CoursesContract;
import com.evlavo.lib.utils.LogUtils;

/**
 * A part of the courses page (written from its modules' calls): attached to the host, it finds its views in the
 * host fragment's view and binds them again on onBindView.
 */
public abstract class BaseModule {

    protected CoursesContract.CoursesHost host;

    public void attach(@NonNull CoursesContract.CoursesHost host) {
        this.host = host;
    }

    /** True before attach or once the host fragment has no view. */
    protected boolean isViewUnavailable() {
        return host == null || host.getFragment() == null || host.getFragment().getView() == null;
    }

    protected View findView(int id) {
        return host.getFragment().getView().findViewById(id);
    }

    protected void logDebug(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    protected abstract void onBindView();
}
