/*
 * Binds the add area view of the empty-state row holder from its item layout, and clears it on
 * unbind. A second unbind throws.
 */
package com.evlavo.fund.simu.pk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmPkListRcyView$NoDataHolder_ViewBinding implements Unbinder {
    private AdpSmPkListRcyView.NoDataHolder target;

    @UiThread
    public AdpSmPkListRcyView$NoDataHolder_ViewBinding(AdpSmPkListRcyView.NoDataHolder target, View source) {
        this.target = target;

        // Fails if the item layout has no view with this id; bindItemHolder attaches the click
        // handler to this view.
        target.mLayPkAddsm = Utils.findRequiredView(source, R.id.lay_pk_add_sm, "field 'mLayPkAddsm'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmPkListRcyView.NoDataHolder target = this.target;
        // Guards against unbinding twice, since target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayPkAddsm = null;
    }
}
