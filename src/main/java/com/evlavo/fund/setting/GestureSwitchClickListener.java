package com.evlavo.fund.setting;

import android.view.View;

/**
 * A tap on {@link FragModifyMgr}'s gesture-lock switch: the login password is asked before the lock is turned on
 * or off (the answer comes back to the page's onReqResult). Written from its caller.
 */
class GestureSwitchClickListener implements View.OnClickListener {
    private final FragModifyMgr frag;

    GestureSwitchClickListener(FragModifyMgr frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.gestureToggled = true;
        frag.showGesturePwdDialog(true);
    }
}
