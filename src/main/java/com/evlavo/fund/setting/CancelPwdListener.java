package com.evlavo.fund.setting;

import android.content.DialogInterface;

/**
 * "取消" of {@link FragModifyMgr}'s login password dialog: when the switch opened it, the switch goes back to the
 * stored state. Written from its caller.
 */
class CancelPwdListener implements DialogInterface.OnClickListener {
    private final FragModifyMgr frag;
    private final boolean toggled;

    CancelPwdListener(FragModifyMgr frag, boolean toggled) {
        this.frag = frag;
        this.toggled = toggled;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (toggled) {
            frag.mGestureSwitch.setChecked(frag.gestureEnabled);
        }
        dialog.dismiss();
    }
}
