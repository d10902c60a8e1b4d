/*
 * Callback contract a third-party login handler uses to report success, failure or cancellation.
 */
package com.evlavo.fund.user.account.thirdlogin;

/**
 * desc: 授权登录回调
 *
 **/
public interface AuthCallback<T> {
    void onSuccess(T result);

    void onFailure();

    void onCancel();
}
