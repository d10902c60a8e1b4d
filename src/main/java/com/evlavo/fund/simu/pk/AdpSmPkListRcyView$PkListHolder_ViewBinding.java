/*
 * Binds the nested RecyclerView of the list row holder from its item layout, and nulls it on
 * unbind. Each instance unbinds only once.
 */
package com.evlavo.fund.simu.pk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmPkListRcyView$PkListHolder_ViewBinding implements Unbinder {
    private AdpSmPkListRcyView.PkListHolder target;

    @UiThread
    public AdpSmPkListRcyView$PkListHolder_ViewBinding(AdpSmPkListRcyView.PkListHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or is not a RecyclerView; bindItemHolder sets its layout
        // manager and adapter.
        target.mRcvPkList = Utils.findRequiredViewAsType(source, R.id.rcv_pk_list, "field 'mRcvPkList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmPkListRcyView.PkListHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvPkList = null;
    }
}
