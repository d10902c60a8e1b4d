package com.evlavo.fund.user.account.login;

import androidx.fragment.app.Fragment;

/**
 * The login pages' presenter: the login callback does the work.
 */
public class LoginHelper implements LoginContract.Presenter {

    private final LoginContracts.LoginCallback callback = new LoginCallbackImpl();

    @Override
    public void saveLogin(long serverTime, String account, String type, String hboneNo) {
        // LoginCallbackImpl reads its arguments as (time, id number, id type, hbone number).
        callback.onLoginSuccess(serverTime, account, type, hboneNo);
    }

    @Override
    public void openFingerSetup(Fragment target, boolean fromTrade, int requestCode) {
        callback.openResultPage(target, fromTrade, requestCode);
    }
}
