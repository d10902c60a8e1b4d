/*
 * Callback run by LoginObservableImpl when true is dispatched.
 */
package com.evlavo.login;

public interface LoginObserver {

    void onLogin();

}
