package com.evlavo.fund.setting;

import android.widget.CompoundButton;

/**
 * The checked state of {@link FragModifyMgr}'s gesture-lock switch: the "modify gesture" row is offered only while
 * the switch is on. Written from its caller.
 */
class GestureSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final FragModifyMgr frag;

    GestureSwitchCheckListener(FragModifyMgr frag) {
        this.frag = frag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        frag.mLayGesturePwd.setClickable(isChecked);
    }
}
