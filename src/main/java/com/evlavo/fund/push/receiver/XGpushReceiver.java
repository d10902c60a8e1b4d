/*
 * Receives Tencent XG push callbacks and acts only on text (pass-through) messages; every other
 * callback just logs. onTextMessage passes non-empty content to handleResult. handleResult splits
 * the content into a name and a module name and wraps them in a PushMessage. When isRexyCommand()
 * holds, it broadcasts that message under Actions.ACTION_UPDATE with the extra "IT_ENTITY";
 * otherwise it hands the title, name and module name to the app's decouple helper. Any exception
 * during parsing or dispatch is caught and printed, so a malformed message is dropped instead of
 * escaping the callback.
 */
package com.evlavo.fund.push.receiver;

import android.content.Context;
import android.content.Intent;

import com.evlavo.fund.core.Actions;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.push.entity.PushMessage;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * QQ信鸽消息透传接收器
 */
public class XGpushReceiver extends XGPushBaseReceiver{

    public final static String TAG = "fund.push";
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {

        // A null context or result ends the callback before anything is logged.
        if (context == null || message == null) {
            return;
        }
        LogUtils.d(TAG, "onNotifactionClickedResult> text=" + message);
    }

    @Override
    public void onRegisterResult(Context context, int error,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }

        LogUtils.d(TAG, "onRegisterResult> token=" + message.getToken());
    }

    @Override
    public void onSetTagResult(Context arg0, int arg1, String arg2) {
        LogUtils.d(TAG, "onDeleteTagResult> arg1=" + arg1 + ",arg2=" + arg2);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();

        // Null or zero-length content skips handling, but the message is still logged below.
        String cont=message.getContent();
        if(cont!=null && cont.length()!=0){
            handleResult(context, message.getTitle(), cont);
        }
        LogUtils.d(TAG, "onTextMessage> text=" + text);
    }

    @Override
    public void onUnregisterResult(Context arg0, int arg1) {
        LogUtils.d(TAG, "onUnregisterResult> arg1=" + arg1);
    }

    @Override
    public void onDeleteTagResult(Context arg0, int arg1, String arg2) {
        LogUtils.d(TAG, "onDeleteTagResult> arg1=" + arg1 + ",arg2=" + arg2);
    }

    @Override
    public void onNotifactionShowedResult(Context arg0,
                                          XGPushShowedResult arg1) {
        LogUtils.d(TAG, "onNotifactionShowedResult> arg1=" + arg1);
    }

    /**
     * Expects content shaped "name__moduleName". With no "__" separator, or nothing after it, split
     * yields one element and moduleName is taken as empty.
     */
    private void handleResult(Context context, String title, String content) {
        try {
            // For example "fund__detail" gives name "fund" and moduleName "detail". "a__b__c"
            // yields three parts and only the first two are read. "__detail" gives an empty name
            // but a module name, which still passes the check below.
            String[] split = content.split("__");
            String name = split[0];
            String moduleName = split.length > 1 ? split[1] : "";
            if (StringUtils.isEmpty(name) && StringUtils.isEmpty(moduleName)) {
                return;
            }
            PushMessage pushMessage = new PushMessage(name, moduleName);
            // Receivers of ACTION_UPDATE read the message back from the "IT_ENTITY" extra. Every
            // other message goes to the decouple helper together with the push title.
            if (pushMessage.isRexyCommand()) {
                Intent intent = new Intent(Actions.ACTION_UPDATE);
                intent.putExtra("IT_ENTITY", pushMessage);
                context.sendBroadcast(intent);
            } else {
                FundApp.getApp().getDecoupleHelper().handlePushMessage(context, title, name, moduleName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
