/*
 * Receives Xiaomi MiPush callbacks. Pass-through content goes to handleMessageResult, which parses
 * "name__moduleName" and then either broadcasts a PushMessage or hands the parts to the app's
 * decouple helper. Notification clicks send only the module name and the raw message to the
 * helper. Command and register results record the registration id, alias, topic and accepted time
 * window in instance fields, and each command branch acts only when the result code is 0. A
 * successful "set-account" result also binds the registration id to the current user through
 * PushBindRequest.
 */
package com.evlavo.fund.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evlavo.fund.core.Actions;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.base.push.PushBindRequest;
import com.evlavo.fund.push.entity.PushMessage;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StringUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XmPushReceiver extends PushMessageReceiver {
    /**
     * Set from the first command argument of a successful "register" or "set-account" result, and
     * sent to the server on "set-account".
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;
    private static final String TAG = "XmPushReceiver";


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // The content is stored in mMessage before the emptiness check, so the field holds the
        // last content received even when it is empty.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(mMessage)) {
            handleMessageResult(context, message.getTitle(), mMessage);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Topic takes precedence over alias: the alias is recorded only when the message carries
        // no topic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        try {
            // Content without "__" gives a one-element array, so split[1] throws and the catch
            // drops the click. Null content throws in split and is dropped the same way. name is
            // parsed but not passed on.
            String[] split = mMessage.split("__");
            String name = split[0];
            String moduleName = split[1];
            FundApp.getApp().getDecoupleHelper().handleNotificationClick(context, moduleName, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.d(TAG, "onCommandResult xiaomi fund.push register userAccount success:" + message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing or short argument lists give null instead of throwing; for example, a result
        // with one argument leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtils.d(TAG, "xiaomi fund.push register userAccount success:" + message);
                // For "set-account" the first argument is taken as the registration id. The bind
                // request sends it with the user id from the decouple helper and fixed platform
                // and app values. Its callback only logs the response, so a failed bind is not
                // retried here.
                mRegId = cmdArg1;
                PushBindRequest.bindPush(mRegId, FundApp.getApp().getDecoupleHelper().getUserId(), "android", "zsjj", "1", 1, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
                        LogUtils.d(TAG, "pushXinGe:" + response);
                    }
                });
            }
        } else if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // The first two arguments are stored as the start and end of the accepted window,
            // unparsed.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Only "register" is handled here, using the same argument extraction as onCommandResult;
        // other commands arriving through this callback are logged and ignored.
        LogUtils.d(TAG, "---onReceiveRegisterResult xiaomi fund.push register userAccount success:" + message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }

    /**
     * Same parsing and dispatch as XGpushReceiver.handleResult: "name__moduleName"; returns only
     * when both parts are empty; a missing separator leaves moduleName empty.
     */
    private void handleMessageResult(Context context, String title, String content) {
        try {
            String[] split = content.split("__");
            String name = split[0];
            String moduleName = split.length > 1 ? split[1] : "";
            if (StringUtils.isEmpty(name) && StringUtils.isEmpty(moduleName)) {
                return;
            }
            PushMessage pushMessage = new PushMessage(name, moduleName);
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
