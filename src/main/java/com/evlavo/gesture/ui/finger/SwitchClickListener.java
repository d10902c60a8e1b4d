/*
 * Debounces taps on the fingerprint switch: an accepted click locks further clicks for 500 ms and
 * opens the fingerprint check dialog with a callback that flips the switch on success.
 */
package com.evlavo.gesture.ui.finger;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

class SwitchClickListener implements View.OnClickListener {
    private static final int CLICK_DELAY_MS = 500;
    boolean clicked;
    final AtyFingerManager manager;

    SwitchClickListener(AtyFingerManager manager) {
        this.manager = manager;
        clicked = false;
    }

    @Override
    public void onClick(View v) {
        if (clicked) {
            // 无操作视图归位
            if (v instanceof CheckBox) {
                CheckBox box = (CheckBox) v;
                // Undoes the toggle the tap applied; this branch only acts on CheckBox views.
                box.setChecked(!box.isChecked());
            }
            return;
        }
        clicked = true;
        new Handler().postDelayed(new ResetClickLockTask(this), CLICK_DELAY_MS);
        final boolean wasSwitchOn = manager.fingerSwitchOn;
        FragFingerCheckDialog dialog = new FragFingerCheckDialog();
        dialog.show(manager.getSupportFragmentManager(), null);
        // Setting the listener after show is enough, since it is read only when authentication
        // succeeds.
        dialog.setSuccessListener(new SwitchVerifyCallback(this, wasSwitchOn));
    }
}
