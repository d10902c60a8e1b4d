/*
 * On a successful fingerprint check, flips the manager's stored switch state from the value
 * captured at click time, updates the widget, shows an open or close toast and sets the result.
 */
package com.evlavo.gesture.ui.finger;

import com.evlavo.gesture.R;

class SwitchVerifyCallback implements FragFingerCheckDialog.FingerSuccessListener {
    final SwitchClickListener listener;
    final boolean wasSwitchOn;

    SwitchVerifyCallback(SwitchClickListener listener, boolean wasSwitchOn) {
        this.listener = listener;
        this.wasSwitchOn = wasSwitchOn;
    }

    @Override
    public void onSuccess() {
        if (listener.manager.switchFinger == null) {
            return;
        }
        // Set before setChecked so the checked-change listener restores this new value.
        listener.manager.fingerSwitchOn = !wasSwitchOn;
        listener.manager.switchFinger.setChecked(listener.manager.fingerSwitchOn);
        listener.manager.showToast(listener.manager.getString(wasSwitchOn ?
                R.string.gst_finger_close_success : R.string.gst_finger_open_success));
        listener.manager.returnFingerSwitch(listener.manager.fingerSwitchOn);
    }
}
