/*
 * Receives callbacks from the Tencent XG push SDK. Most callbacks only log; onTextMessage passes
 * non-empty message content to handleResult. handleResult splits the content on "__" into a
 * message and a jump type and wraps them in a PushArg. It then either broadcasts the PushArg to
 * UpdateReceiver.ACTION_UPDATE or posts a system notification through createNotification, and that
 * notification opens AtyEntry with the jump type and text as extras.
 */
package com.evlavo.fund.receiver;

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

public class XGpushReceiver extends XGPushBaseReceiver{

	public static final String TYPE = "JpushType";
	public static final String TAG = "push";
	public static final boolean JPUSH_FLAG = true;


	@Override
	public void	onDeleteTagResult(Context context, int errorCode, String tagName){


		LogUtils.log(TAG, "onDeleteTagResult> arg1=" + errorCode + ",arg2=" + tagName);

	}
	@Override
	public void	onNotifactionClickedResult(Context context, XGPushClickedResult text){


		if(context == null || text == null) {
			return;
		}

		LogUtils.log(TAG, "onNotifactionClickedResult> text=" + text);

	}
	@Override
	public void	onNotifactionShowedResult(Context context, XGPushShowedResult text){

		LogUtils.log(TAG, "onNotifactionShowedResult> arg1=" + text);

	}
	@Override
	public void	onRegisterResult(Context context, int errorCode, XGPushRegisterResult text){

		if(context == null || text == null) {
			return;
		}

		LogUtils.log(TAG, "onRegisterResult> token=" + text.getToken());

	}
	@Override
	public void	onSetTagResult(Context context, int errorCode, String tagName){

		LogUtils.log(TAG, "onDeleteTagResult> arg1=" + errorCode + ",arg2=" + tagName);

	}
	@Override
	public void	onTextMessage(Context context, XGPushTextMessage text){

		String outputText = "收到消息:" + text.toString();

		String msg = text.getContent();
		// Null or empty content is still logged below but never reaches handleResult.
		if(msg != null && msg.length() != 0){
			handleResult(msg, context);
		}

		LogUtils.log(TAG, "onTextMessage> text=" + outputText);

	}

	private void handleResult(String msg, Context context) {
		try {
			// Content like "hello__3" gives message "hello" and jump type "3". With no "__" the
			// array has one element, so s[1] throws and the catch below drops the push without
			// broadcasting or notifying.
			String[] s = msg.split("__");
			if(s != null){
				String message = s[0];
				String jumpType = s[1];

				// Proceeds when either part is non-empty, so a push with only a jump type still
				// gets through.
				if(!StrUtils.isEmpty(message) || !StrUtils.isEmpty(jumpType)){
					PushArg pushArg = new PushArg(message, jumpType);
					// Rexy commands are broadcast to UpdateReceiver with the PushArg attached, and
					// no notification is shown for them.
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
		// addParentStack puts AtyEntry's declared parent activities under it, so Back from the
		// opened screen follows that stack.
		stackBuilder.addParentStack(AtyEntry.class);
		stackBuilder.addNextIntent(myintent);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new push
		// rewrites the extras of the previous one.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);

		builder.setContentIntent(resultPendingIntent);
		Notification notification = builder.build();
		// Assignment replaces any flags that build() set. FLAG_AUTO_CANCEL removes the
		// notification once it is tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 101 makes a newer push replace the visible one instead of stacking.
		// XmPushReceiver posts under the same id.
		manager.notify(101, notification);
	}
	@Override
	public void	onUnregisterResult(Context context, int errorCode){

		LogUtils.log(TAG, "onUnregisterResult> arg1=" + errorCode);

	}

}
