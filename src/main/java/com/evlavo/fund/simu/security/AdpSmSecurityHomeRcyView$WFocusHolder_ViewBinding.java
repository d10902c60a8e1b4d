/*
 * Attaches the WFocusListView of an AdpSmSecurityHomeRcyView.WFocusHolder through ButterKnife and
 * releases it on unbind, which may run only once.
 */
package com.evlavo.fund.simu.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmSecurityHomeRcyView$WFocusHolder_ViewBinding implements Unbinder {
    private AdpSmSecurityHomeRcyView.WFocusHolder target;

    @UiThread
    public AdpSmSecurityHomeRcyView$WFocusHolder_ViewBinding(AdpSmSecurityHomeRcyView.WFocusHolder target, View source) {
        this.target = target;

        // The view under R.id.list_view must be a WFocusListView, not just any view with that id,
        // or the lookup throws naming mListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", WFocusListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmSecurityHomeRcyView.WFocusHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
