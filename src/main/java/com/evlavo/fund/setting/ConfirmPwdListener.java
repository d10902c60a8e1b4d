package com.evlavo.fund.setting;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.TradeUserInf;

/**
 * "下一步" of {@link FragModifyMgr}'s login password dialog: the password typed is checked by logging the user in
 * with it (handle type 1, answered to the page's onReqResult); an empty one is refused at once. Written from its
 * caller.
 */
class ConfirmPwdListener implements DialogInterface.OnClickListener {
    private final FragModifyMgr frag;
    private final boolean toggled;

    ConfirmPwdListener(FragModifyMgr frag, boolean toggled) {
        this.frag = frag;
        this.toggled = toggled;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String pwd = frag.gesturePwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            if (toggled) {
                frag.mGestureSwitch.setChecked(frag.gestureEnabled);
            }
            frag.showToast("请输入登录密码", false);
            return;
        }
        TradeUserInf user = UserCache.getCurrentUser();
        AccountApi.loginByIdNo(user.getCardType(), user.getCardId(), pwd, 1, frag);
    }
}
