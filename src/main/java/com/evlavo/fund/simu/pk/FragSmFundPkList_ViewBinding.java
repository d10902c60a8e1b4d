/*
 * Assigns the four views used by FragSmFundPkList (add area, fund list, compare button and step
 * hint) from its layout, and nulls them all on unbind. An instance can be unbound only once.
 */
package com.evlavo.fund.simu.pk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmFundPkList_ViewBinding implements Unbinder {
    private FragSmFundPkList target;

    @UiThread
    public FragSmFundPkList_ViewBinding(FragSmFundPkList target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing, and the typed lookups also throw if the view
        // has the wrong class.
        target.mLayAdd = Utils.findRequiredView(source, R.id.lay_pk_list_add, "field 'mLayAdd'");
        target.mRcviewPk = Utils.findRequiredViewAsType(source, R.id.rcv_pk, "field 'mRcviewPk'", RecyclerView.class);
        target.mTvPk = Utils.findRequiredViewAsType(source, R.id.tv_pk, "field 'mTvPk'", TextView.class);
        target.mLayStepHint = Utils.findRequiredView(source, R.id.lay_pk_list_bottom_hint, "field 'mLayStepHint'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSmFundPkList target = this.target;
        // target is nulled just after, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the fragment no longer refers to its views.
        target.mLayAdd = null;
        target.mRcviewPk = null;
        target.mTvPk = null;
        target.mLayStepHint = null;
    }
}
