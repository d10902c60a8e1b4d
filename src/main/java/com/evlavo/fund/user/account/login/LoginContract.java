package com.evlavo.fund.user.account.login;

import androidx.fragment.app.Fragment;

/**
 * What a login page hands on once the server accepted a login.
 */
public interface LoginContract {

    interface Presenter {
        /**
         * Makes the account the logged-in user and asks for its data.
         *
         * @param serverTime the server's time of the login
         * @param account    the id the user logged in with
         * @param type       its id type
         * @param hboneNo    the account's hbone number
         */
        void saveLogin(long serverTime, String account, String type, String hboneNo);

        /** Opens the account result page (fingerprint and gesture offers) for a login that opened an account. */
        void openFingerSetup(Fragment target, boolean fromTrade, int requestCode);
    }
}
