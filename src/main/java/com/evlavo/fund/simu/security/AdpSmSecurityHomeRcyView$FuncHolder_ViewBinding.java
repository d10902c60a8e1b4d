/*
 * Attaches the single RecyclerView of an AdpSmSecurityHomeRcyView.FuncHolder through ButterKnife
 * and releases it on unbind. The constructor must run before unbind, and unbind may be called only
 * once.
 */
package com.evlavo.fund.simu.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmSecurityHomeRcyView$FuncHolder_ViewBinding implements Unbinder {
    private AdpSmSecurityHomeRcyView.FuncHolder target;

    @UiThread
    public AdpSmSecurityHomeRcyView$FuncHolder_ViewBinding(AdpSmSecurityHomeRcyView.FuncHolder target, View source) {
        this.target = target;

        // Throws, naming mRecyView, when R.id.rc_view is missing from the source view or is not a
        // RecyclerView.
        target.mRecyView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecyView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmSecurityHomeRcyView.FuncHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyView = null;
    }
}
