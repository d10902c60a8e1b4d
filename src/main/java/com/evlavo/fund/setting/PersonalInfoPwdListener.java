package com.evlavo.fund.setting;

import com.evlavo.fund.widgets.TradePwdDlg;

/**
 * The trade password typed in {@link FragPersonalInfoModify}'s dialog: it submits the changed profile. Written
 * from its caller.
 */
class PersonalInfoPwdListener implements TradePwdDlg.PwdListener {
    private final FragPersonalInfoModify frag;

    PersonalInfoPwdListener(FragPersonalInfoModify frag) {
        this.frag = frag;
    }

    @Override
    public void onPwdInput(String pwd) {
        frag.sendRequest(FragPersonalInfoModify.HANDLE_SUBMIT, pwd);
    }
}
