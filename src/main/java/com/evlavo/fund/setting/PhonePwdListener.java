package com.evlavo.fund.setting;

import com.evlavo.fund.widgets.TradePwdDlg;

/**
 * The trade password typed in {@link FragPhoneModify}'s dialog: it sends the change, a bind when the page was
 * opened to bind a number (type 6). Written from its caller.
 */
class PhonePwdListener implements TradePwdDlg.PwdListener {
    private final FragPhoneModify frag;

    PhonePwdListener(FragPhoneModify frag) {
        this.frag = frag;
    }

    @Override
    public void onPwdInput(String pwd) {
        frag.sendRequest(frag.sourceType == 6 ? FragPhoneModify.TYPE_BIND : FragPhoneModify.TYPE_MODIFY, pwd);
    }
}
