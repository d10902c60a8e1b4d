/*
 * ARouter service that PushHelper looks up on each call for the token, the push and log switches,
 * and the MiPush credentials.
 */
package com.evlavo.push;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushProvider extends IProvider {
    String getToken();

    void bindAccount(String account, Runnable onSuccess);

    boolean isPushEnabled();

    boolean isLogEnabled();

    boolean isDebugEnabled();

    String getMiPushAppId();

    String getMiPushAppKey();

}
