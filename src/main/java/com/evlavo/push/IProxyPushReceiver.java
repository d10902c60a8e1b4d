/*
 * ARouter service that XGpushReceiver looks up on each push callback and forwards to. It covers
 * register and unregister results, tag and account set or delete results, shown and clicked
 * notifications, and pass-through text messages. XGpushReceiver skips forwarding when no
 * implementation is registered.
 */
package com.evlavo.push;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public interface IProxyPushReceiver extends IProvider {
    void onUnregisterResult(Context context, int errorCode);

    void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    void onSetTagResult(Context context, int errorCode, String tagName);

    void onNotificationClicked(Context context, XGPushClickedResult result);

    void onNotificationShowed(Context context, XGPushShowedResult result);

    void onTextMessage(Context context, XGPushTextMessage message);

    void onDeleteTagResult(Context context, int errorCode, String tagName);

    void onSetAccountResult(Context context, int errorCode, String account);

    void onDeleteAccountResult(Context context, int errorCode, String account);
}
