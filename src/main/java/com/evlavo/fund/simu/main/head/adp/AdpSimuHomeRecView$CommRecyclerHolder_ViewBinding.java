/*
 * Looks up five views by id inside the given source view, casts four of them to their widget types
 * and stores them into the matching fields of a CommRecyclerHolder, then nulls those fields again
 * in unbind. The constructor fills the holder; unbind may run only once, because it clears target
 * and a second call finds null and throws.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSimuHomeRecView$CommRecyclerHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets it to null to mark the bindings as cleared.
     */
    private AdpSimuHomeRecView.CommRecyclerHolder target;

    @UiThread
    public AdpSimuHomeRecView$CommRecyclerHolder_ViewBinding(AdpSimuHomeRecView.CommRecyclerHolder target, View source) {
        this.target = target;

        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.lay_title_with_title, "field 'mTitleLayout'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTitleDes'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecycler'", RecyclerView.class);
        // Plain findRequiredView with no cast, because this field takes any View.
        target.mDividView = Utils.findRequiredView(source, R.id.view_divide, "field 'mDividView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSimuHomeRecView.CommRecyclerHolder target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mTitle = null;
        target.mTitleDes = null;
        target.mRecycler = null;
        target.mDividView = null;
    }
}
