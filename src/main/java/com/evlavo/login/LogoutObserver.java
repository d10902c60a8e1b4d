/*
 * Callback run by LoginObservableImpl when false is dispatched.
 */
package com.evlavo.login;

public interface LogoutObserver {

    void onLogout();

}
