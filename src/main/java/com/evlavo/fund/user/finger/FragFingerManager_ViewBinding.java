/*
 * Binds the switch_finger view into FragFingerManager.mFingerSwitch and clears that reference
 * again on unbind.
 */
package com.evlavo.fund.user.finger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragFingerManager_ViewBinding implements Unbinder {
    private FragFingerManager target;

    @UiThread
    public FragFingerManager_ViewBinding(FragFingerManager target, View source) {
        this.target = target;

        // Throws if the view is absent or not a SwitchCompat, and names the field in the message.
        target.mFingerSwitch = Utils.findRequiredViewAsType(source, R.id.switch_finger, "field 'mFingerSwitch'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragFingerManager target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFingerSwitch = null;
    }
}
