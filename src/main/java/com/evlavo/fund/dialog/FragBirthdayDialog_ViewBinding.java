/*
 * Binds FragBirthdayDialog's views the way Butter Knife does. It stores the message view in the
 * target and sends clicks on both buttons to the same onMyClick. unbind later clears those
 * references and listeners.
 */
package com.evlavo.fund.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragBirthdayDialog_ViewBinding implements Unbinder {
    private FragBirthdayDialog target;

    private View viewOpen;
    private View viewClose;

    @UiThread
    public FragBirthdayDialog_ViewBinding(final FragBirthdayDialog target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the layout lacks the id, so a missing view
        // fails at bind time rather than later.
        target.mBirthdayMsg = Utils.findRequiredViewAsType(source, R.id.tv_birthday_msg, "field 'mBirthdayMsg'", TextView.class);
        viewClose = Utils.findRequiredView(source, R.id.tv_birthday_dialog_close, "method 'onMyClick'");
        // The debouncing listener drops rapid repeat clicks, so onMyClick and its dismiss run once
        // per tap.
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
        viewOpen = Utils.findRequiredView(source, R.id.tv_birthday_dialog_open, "method 'onMyClick'");
        viewOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragBirthdayDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBirthdayMsg = null;

        // Removing the listeners stops the anonymous classes from keeping the dialog reachable
        // through the views.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewOpen.setOnClickListener(null);
        viewOpen = null;
    }
}
