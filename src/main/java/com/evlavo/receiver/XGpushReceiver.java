/*
 * Handles XG push SDK callbacks; all but text messages are only logged under the "push" tag, and
 * only while ENABLED is true. Non-empty text content is split into a message and a type and
 * wrapped in a PushArg. Depending on what that PushArg reports, it either goes out as a broadcast
 * with UpdateReceiver's action or becomes a notification that opens AtyEntry.
 */
package com.evlavo.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.evlavo.aty.AtyEntry;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.entity.PushArg;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StrUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import evlavo.android.palmfund.R;

public class XGpushReceiver extends XGPushBaseReceiver {

	public static final boolean ENABLED = true;
	public static final String LOG_TAG = "push";
	public static final String JPUSH_TYPE_KEY = "JpushType";

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
		if ((context == null) || (message == null)) {
			return;
		}
		if (ENABLED) {
			LogUtils.log(LOG_TAG, "onNotifactionClickedResult> text=" + message);
		}
	}

	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
		// Returning early on null keeps message.getToken() below from being called on a null
		// result.
		if ((context == null) || (message == null)) {
			return;
		}
		if (ENABLED) {
			LogUtils.log(LOG_TAG, "onRegisterResult> token=" + message.getToken());
		}
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		String text = "收到消息:" + message.toString();
		String content = message.getContent();
		if (null != content && content.length() != 0) {
			dispatchMessage(content, context);
		}
		if (ENABLED) {
			LogUtils.log(LOG_TAG, "onTextMessage> text=" + text);
		}
	}

	// Content has the form "<message>__<type>"; rexy commands are broadcast, the rest shown as notifications.
	private void dispatchMessage(String content, final Context cx) {
		try {
			// split drops trailing empty strings, so "text__" yields one element; a missing
			// type part is treated as empty.
			String[] split = content.split("__");
			if (null != split) {
				String message = split[0];
				// Example: "hello__7" gives message "hello" and type "7"; "a__b__c" gives type "b"
				// and ignores the third part; "hello" alone gives type "".
				String type = split.length > 1 ? split[1] : "";
				// Content such as "__7" still goes on, with an empty message and type "7"; only
				// when both parts are empty is nothing shown or sent.
				if (StrUtils.isEmpty(message) && StrUtils.isEmpty(type)) {
					return;
				}
				PushArg pArg = new PushArg(message, type);
				if (pArg.isRexyCommand()) {
					Intent intent = new Intent(UpdateReceiver.ACTION_UPDATE);
					// The PushArg itself travels in the "IT_ENTITY" extra, so receivers of this
					// action read both parts from it rather than from separate extras.
					intent.putExtra("IT_ENTITY", pArg);
					cx.sendBroadcast(intent);
				} else {
					showNotification(cx, message, type);
				}
			}
		} catch (Exception e) {
			// Any exception from splitting, building the PushArg or sending is printed and
			// swallowed, so that push is dropped with neither notification nor broadcast.
			e.printStackTrace();
		}
	}

	public void showNotification(Context context, final String msg, final String type) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(GlobalApp.getApp())
			.setSmallIcon(R.drawable.ic_notification_icon).setContentTitle("掌上基金").setContentText(msg);
		Intent resultIntent = new Intent(context, AtyEntry.class);
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		resultIntent.putExtra("INTENT_ID", type);
		resultIntent.putExtra("INTENT_MSG", msg);
		resultIntent.putExtra("INTENT_TYPE", "PUSH_TYPE");
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// Adds the parent activities declared for AtyEntry, so Back from the opened screen walks
		// up through them instead of leaving the app.
		stackBuilder.addParentStack(AtyEntry.class);
		stackBuilder.addNextIntent(resultIntent);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
		// extras, so a tap always carries the latest push's type and message.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

		mBuilder.setContentIntent(resultPendingIntent);

		Notification n = mBuilder.build();
		// Plain assignment replaces whatever flags the builder set with auto-cancel alone, so the
		// notification disappears once tapped.
		n.flags = Notification.FLAG_AUTO_CANCEL;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(context.NOTIFICATION_SERVICE);
		// The fixed id 101 makes each new push notification replace the previous one instead of
		// piling up.
		mNotificationManager.notify(101, n);
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (ENABLED) {
			LogUtils.log(LOG_TAG, "onDeleteTagResult> arg1=" + errorCode + ",arg2=" + tagName);
		}
	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
		if (ENABLED) {
			LogUtils.log(LOG_TAG, "onNotifactionShowedResult> arg1=" + result);
		}
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (ENABLED) {
			LogUtils.log(LOG_TAG, "onDeleteTagResult> arg1=" + errorCode + ",arg2=" + tagName);
		}
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		if (ENABLED) {
			LogUtils.log(LOG_TAG, "onUnregisterResult> arg1=" + errorCode);
		}
	}
}
