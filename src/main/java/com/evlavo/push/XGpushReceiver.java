/*
 * XG push broadcast receiver. For each SDK callback it logs the event through logDebug and
 * forwards it to the IProxyPushReceiver found through ARouter, if there is one. The click callback
 * also labels the action as opened or cleared and logs the custom content. Logging depends on the
 * provider's log switch, so with no provider nothing is logged.
 */
package com.evlavo.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGpushReceiver extends XGPushBaseReceiver {

    private static final String TAG = "XGpushReceiver";

    /**
     * 注册的结果
     */
    @Override
    public void onRegisterResult(final Context context, final int errorCode,
                                 final XGPushRegisterResult message) {

        // The other-push token is read before forwarding, only for the debug log.
        String otherPushToken = message.getOtherPushToken();
        logDebug("[onRegisterResult], xgPushRegisterResult:%s", message);
        logDebug("[onRegisterResult], other token:%s", otherPushToken);
        IProxyPushReceiver proxy = getProxyReceiver();
        if (null != proxy) proxy.onRegisterResult(context, errorCode, message);
    }

    /**
     * 反注册的结果
     */
    @Override
    public void onUnregisterResult(final Context context, final int errorCode) {
        logDebug("[onUnregisterResult], i:%d", errorCode);
        IProxyPushReceiver proxy = getProxyReceiver();
        if (null != proxy) proxy.onUnregisterResult(context, errorCode);
    }

    /**
     * 设置标签的回调
     */
    @Override
    public void onSetTagResult(final Context context, final int errorCode, final String tagName) {
        // Tag results pass the error code and tag name straight through, and the delete variant
        // below does the same.
        logDebug("[onSetTagResult], i:%d, s:%s", errorCode, tagName);
        IProxyPushReceiver proxy = getProxyReceiver();
        if (null != proxy) proxy.onSetTagResult(context, errorCode, tagName);
    }

    /**
     * 取消标签的回调
     */
    @Override
    public void onDeleteTagResult(final Context context, final int errorCode, final String tagName) {
        logDebug("[onDeleteTagResult], i:%d, s:%s", errorCode, tagName);
        IProxyPushReceiver proxy = getProxyReceiver();
        if (null != proxy) proxy.onDeleteTagResult(context, errorCode, tagName);
    }

    /**
     * 设置账号的结果
     */
    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        // The parameters i and s are forwarded into the proxy's errorCode and account parameters.
        logDebug("[onSetAccountResult], i:%d, s:%s", i, s);
        IProxyPushReceiver proxy = getProxyReceiver();
        if (null != proxy) proxy.onSetAccountResult(context, i, s);
    }

    /**
     * 解绑账号的结果
     */
    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        logDebug("[onDeleteAccountResult], i:%d, s:%s", i, s);
        IProxyPushReceiver proxy = getProxyReceiver();
        if (null != proxy) proxy.onDeleteAccountResult(context, i, s);
    }


    /**
     * Push 消息的透传数据
     */
    @Override
    public void onTextMessage(final Context context, final XGPushTextMessage message) {
        // 获取消息内容
        logDebug("[onTextMessage], xgPushTextMessage:%s", message);
        IProxyPushReceiver proxy = getProxyReceiver();
        if (null != proxy) proxy.onTextMessage(context, message);
    }

    /**
     * 当 Push 的通知在通知栏中被点击的时候的回调
     */
    @Override
    public void onNotificationClickedResult(final Context context, final XGPushClickedResult message) {
        // Stays empty when the action type is neither clicked nor delete.
        String description = "";

        IProxyPushReceiver proxy = getProxyReceiver();
        // Forwarding happens before the null check below, so the proxy can receive a null context
        // or message.
        if (null != proxy) proxy.onNotificationClicked(context, message);
        logDebug("[onNotificationClickedResult], message:%s", message);
        // Everything after this point only labels and logs the click, so null input stops here.
        if (context == null || message == null) return;
        // The action type is compared with the SDK's clicked and delete constants to choose the
        // label.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            description = "通知被打开 :" + message;
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            description = "通知被清除 :" + message;
        }
        if (PushHelper.isLogEnabled()) logDebug("%s", description);
        // Custom content carried with the notification, logged as is.
        String customContent = message.getCustomContent();
        logDebug("customContent:%s", customContent);
    }


    /**
     * Push 消息在通知栏中展示回调
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult message) {
        // Forwards first and logs afterwards, as the click callback does.
        IProxyPushReceiver proxy = getProxyReceiver();
        if (null != proxy) proxy.onNotificationShowed(context, message);
        logDebug("[onNotificationShowedResult], xgPushShowedResult:%s", message);
    }


    static void logDebug(String msg, Object... args) {
        // Returning before String.format skips the formatting when logging is off. The args must
        // match the specifiers, so %d needs an integer.
        if (!PushHelper.isLogEnabled()) return;
        Log.i(TAG, String.format(msg, args));
    }

    /**
     * Looked up on each callback; callers skip forwarding when this returns null.
     */
    static IProxyPushReceiver getProxyReceiver() {
        return ARouter.getInstance().navigation(IProxyPushReceiver.class);
    }
}
