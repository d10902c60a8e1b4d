/*
 * Receives broadcasts whose IT_ID extra selects an action. Only DOWNLOAD_REQUEST_ID is handled: it
 * opens the downloaded file through UrlOpener once the reported progress is complete and a file
 * path is present.
 */
package com.evlavo.fund.html5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlavo.fund.base.utils.UrlOpener;
import com.evlavo.lib.utils.LogUtils;

public class NotificationReceiver extends BroadcastReceiver {

	public final static String RECEIVER_CLASS_NAME = "com.evlavo.piggy.component.NotificationReceiver";
	public final static int DOWNLOAD_REQUEST_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing IT_ID reads as 0, which matches no case and is ignored.
		int id = intent.getIntExtra("IT_ID", 0);
		dispatchAction(id, intent, context);
	}

	private void dispatchAction(int actionId, Intent intent, Context context) {
		switch (actionId) {
		case DOWNLOAD_REQUEST_ID:
			handleDownloadResult(intent, context);
			break;
		default:
			break;
		}
	}

	private void handleDownloadResult(Intent intent, Context context) {
		String fileAbsName = intent.getStringExtra("IT_NAME");
		int result = intent.getIntExtra("IT_TYPE", 0);
		// IT_TYPE is read as progress. Anything under 100, including a missing extra that reads as
		// 0, only logs that the download is unfinished, while 100 or more with a file name opens
		// the file.
		if (result < 100) {
			LogUtils.w("文件未下载完成");
		} else if (fileAbsName == null) {
			LogUtils.w("下载文件失败");
		} else {
			LogUtils.d("open download file");
			UrlOpener.open(fileAbsName, context);
		}
	}

}
