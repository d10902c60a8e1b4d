/*
 * Binds FragRegisterGetRedPkgDialog's close and submit views the way Butter Knife does. It stores
 * each in its field and sends both clicks to onMyClick through debouncing listeners. The same View
 * objects are also kept here so unbind can detach those listeners and clear the target's fields.
 */
package com.evlavo.fund.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragRegisterGetRedPkgDialog_ViewBinding implements Unbinder {
    private FragRegisterGetRedPkgDialog target;

    private View viewSubmit;
    private View viewClose;

    @UiThread
    public FragRegisterGetRedPkgDialog_ViewBinding(final FragRegisterGetRedPkgDialog target, View source) {
        this.target = target;

        View view;
        // The view is found once and then cast, so the field and the click listener share the same
        // object. A missing id or wrong view type throws while binding.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onMyClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // Kept in this object because the target's field is nulled in unbind before the listener
        // is removed.
        viewClose = view;
        // Debouncing drops rapid repeat taps, so onMyClick, and the listener's onSubmit, run once
        // per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        // The submit view comes from another module's R class, so the lookup uses that id for both
        // the find and the cast.
        view = Utils.findRequiredView(source, com.evlavo.fund.chart.R.id.tv_submit, "field 'tvSubmit' and method 'onMyClick'");
        target.tvSubmit = Utils.castView(view, com.evlavo.fund.chart.R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragRegisterGetRedPkgDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvSubmit = null;

        // Clearing the listeners stops the views from keeping the dialog fragment reachable after
        // unbind.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
