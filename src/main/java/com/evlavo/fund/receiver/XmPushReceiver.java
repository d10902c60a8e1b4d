/*
 * Receives Xiaomi MiPush callbacks. Pass-through messages take the same path as in the XG
 * receiver: the content is split on "__" and either broadcast to UpdateReceiver as a PushArg or
 * posted as a notification that opens AtyEntry. Tapping a notification the SDK displayed opens
 * AtyEntry directly from the click callback. Command and register results update the instance
 * fields, and a successful set-account binds the registration id to the current user's account on
 * the server.
 */
package com.evlavo.fund.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.evlavo.aty.AtyEntry;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.request.FundDataRequests;
import com.evlavo.entity.PushArg;
import com.evlavo.entity.TradeInfMgr;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StrUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import evlavo.android.palmfund.R;

import java.util.List;

/**
 * 小米推送监听器：处理用户在通知栏点击事件，广播接收小米推送的消息，以及事件回调等
 */
public class XmPushReceiver extends PushMessageReceiver {

	/**
	 * Last values seen in callbacks. A command with a non-zero result code leaves the previous
	 * value in place.
	 */
	private String mRegId;
	private String mTopic;
	private String mAlias;
	private String mStartTime;
	private String mEndTime;
	private String mMessage;
	private String mCommand;
	private String mReason;
	private long   mResultCode=-1;
	private static final String TAG = "XmPushReceiver";

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		mMessage = message.getContent();
		// Null or empty content is ignored, so no broadcast or notification follows.
		if (!TextUtils.isEmpty(mMessage)) {
			handleMessageResult(context, mMessage);
		}
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		mMessage = message.getContent();
		// Topic takes precedence; the alias is recorded only when the message has no topic.
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		try {
			String modelType = null;
			// Only the jump type after "__" is used here. Content without "__" makes s[1] throw,
			// and null content makes split throw; both are caught, so the click opens nothing.
			String[] s = mMessage.split("__");
			if(s == null){
				return;
			}
			modelType = s[0];
			String jumpType = s[1];
			Intent intent=new Intent(context, AtyEntry.class);
			// NEW_TASK is required because the activity is started from a receiver context rather
			// than an Activity. CLEAR_TOP brings an existing AtyEntry forward and drops the
			// screens above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("INTENT_ID", jumpType);
			// This extra holds the MiPushMessage object itself, while createNotification puts the
			// text string under the same key. Whatever reads INTENT_MSG therefore receives two
			// different value types.
			intent.putExtra("INTENT_MSG",message);
			intent.putExtra("INTENT_TYPE", "PUSH_TYPE");
			context.startActivity(intent);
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
	public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
		LogUtils.log(TAG, "onCommandResult xiaomi push register userAccount success:" + commandMessage);
		String command = commandMessage.getCommand();
		List<String> arguments = commandMessage.getCommandArguments();
		// A missing or short argument list yields null for the absent arguments instead of
		// throwing.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if ("set-account".equals(command)) {
			// Every branch below acts only on result code 0.
			if (commandMessage.getResultCode() == 0L) {
	        	LogUtils.log(TAG, "xiaomi push register userAccount success:" + commandMessage);
				mRegId = cmdArg1;
				// The first command argument is taken as the registration id and sent with the
				// user's custno, the platform "android" and fixed values. RegisterCallback
				// receives this receiver.
				FundDataRequests.bindPushAccount(mRegId ,TradeInfMgr.getUser().getCustno(),"android","zsjj","1").execute(1, new RegisterCallback(this));
			}
		} else if ("register".equals(command)) {
			if (commandMessage.getResultCode() == 0L) {
				mRegId = cmdArg1;
			} 
		} else if ("set-alias".equals(command)) {
			if (commandMessage.getResultCode() == 0L) {
				mAlias = cmdArg1;
			}

		} else if ("unset-alias".equals(command)) {
			if (commandMessage.getResultCode() == 0L) {
				mAlias = cmdArg1;
			} 
		} else if ("subscribe-topic".equals(command)) {
			if (commandMessage.getResultCode() == 0L) {
				mTopic = cmdArg1;
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (commandMessage.getResultCode() == 0L) {
				mTopic = cmdArg1;
			}
		} else if ("accept-time".equals(command)) {
			if (commandMessage.getResultCode() == 0L) {
				// accept-time carries two arguments, stored as the start and the end of the
				// window.
				mStartTime = cmdArg1;
				mEndTime = cmdArg2;
			}
		} 
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		LogUtils.log(TAG, "---onReceiveRegisterResult xiaomi push register userAccount success:" + message);
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		// Only the register command is handled here, with the same assignment onCommandResult
		// makes for it.
		if ("register".equals(command)) {
			if (message.getResultCode() == 0L) {
				mRegId = cmdArg1;
			} 
		}
		
	}

	/**
	 * Same steps as XGpushReceiver.handleResult, including the "__" split and the swallowed
	 * exception when the second part is missing.
	 */
	private void handleMessageResult(Context context, String msg) {
		try {
			String[] s = msg.split("__");
			if(s != null){
				String message = s[0];
				String jumpType = s[1];

				if(!StrUtils.isEmpty(message) || !StrUtils.isEmpty(jumpType)){
					PushArg pushArg = new PushArg(message, jumpType);
					if(pushArg.isRexyCommand()){
						Intent intent = new Intent(UpdateReceiver.ACTION_UPDATE);
						intent.putExtra("IT_ENTITY", pushArg);
						context.sendBroadcast(intent);
					} else {
						createNotification(context, message, jumpType);
					}

				}



			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**创建推送通知
	 * @param context
	 * @param msg
	 * @param id
	 */
	public void createNotification(Context context,String msg,String id) {
		// 在Android进行通知处理，首先需要重系统哪里获得通知管理器NotificationManager，它是一个系统Service。
		NotificationCompat.Builder builder = new NotificationCompat.Builder(GlobalApp.getApp())
				.setSmallIcon(R.drawable.ic_notification_icon)
				.setContentTitle("掌上基金")
				.setContentText(msg);

		Intent myintent = new Intent(context,AtyEntry.class);
		myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		myintent.putExtra("INTENT_ID", id);
		myintent.putExtra("INTENT_MSG", msg);
		myintent.putExtra("INTENT_TYPE", "PUSH_TYPE");
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addParentStack(AtyEntry.class);
		stackBuilder.addNextIntent(myintent);
		// Request code 0 with FLAG_UPDATE_CURRENT means a later notification rewrites the extras
		// of the shared PendingIntent.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);

		builder.setContentIntent(resultPendingIntent);
		Notification notification = builder.build();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Uses the same id 101 as XGpushReceiver, so a notification from either receiver replaces
		// the other's.
		manager.notify(101, notification);
	}
}
