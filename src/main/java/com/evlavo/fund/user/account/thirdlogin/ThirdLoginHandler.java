/*
 * Contract for a login provider that authorizes and revokes through an Activity.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.app.Activity;

public interface ThirdLoginHandler<T> {

    void login(Activity activity, AuthCallback<T> callback);

    void logout(Activity activity, AuthCallback<T> callback);
}
