/*
 * Background service that downloads an update APK from a URL passed in the intent. It shows
 * progress in a single notification and launches the installer when the file arrives. A
 * notification is posted first, then the download runs and its callbacks update or cancel that
 * notification. A network error, an empty URL or a failed download each cancel it.
 */
package com.evlavo.fund.setting.update;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.setting.R;
import com.evlavo.http.download.DownloadManager;
import com.evlavo.http.download.DownloadCallback;
import com.evlavo.lib.utils.FileUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.LogUtils;

import java.io.File;

public class DownloadService extends IntentService {

    public static final String APK_URL_EXTRA = "apkDownloadUrl";
    public static final String TAG = "DownloadService";

    /**
     * Every post, update and cancel uses this one id, so they all act on the same notification.
     */
    private static final int NOTIFICATION_ID = 100;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent: ");
        // This must run before `downloadApk`, because every branch there uses
        // `notificationManager` or `notificationBuilder`.
        initNotification();
        String apkUrl = intent.getStringExtra(APK_URL_EXTRA);
        downloadApk(apkUrl);
    }

    private void downloadApk(String url) {
        if (FundApp.getApp().netError()) {
            LogUtils.showMessage("网络异常，请检查网络状态后重试");
            notificationManager.cancel(NOTIFICATION_ID);
        } else {
            startDownload(url, new DownloadCallback() {
                // Tracks the last shown percentage so the notification is only re-posted when the
                // whole-number value changes.
                int lastProgress = 0;

                @Override
                public void onFileDownloaded(String absolutePath) {

                    if (absolutePath != null) {
                        LogUtils.log("下载路径" + absolutePath);
                        File file = new File(absolutePath);
                        // The file is prepared at its path before the installer is given its URI.
                        FileUtils.prepareFile(file.getPath());
                        installApk(file);
                        //完成之后停止Service
                        stopSelf();

                    } else {
                        LogUtils.showMessage("下载更新文件失败");
                        notificationManager.cancel(NOTIFICATION_ID);
                    }
                }

                @Override
                public void onFileLoading(long currentSize, long totalSize) {
                    LogUtils.log("onFileLoading-" + currentSize + "--count" + totalSize);
                    // Guards against dividing by zero. For example, 512 of 2048 bytes gives
                    // 100*512/2048 = 25. The product is computed as a long before the cast, so
                    // large sizes do not overflow int.
                    if (totalSize != 0) {
                        int temp = (int) (100 * currentSize / totalSize);
                        if (lastProgress != temp) {
                            updateProgress(temp);
                        }
                        lastProgress = temp;
                    }
                }

                @Override
                public void onDownloadError(String error) {
                    LogUtils.showMessage(error);
                    notificationManager.cancel(NOTIFICATION_ID);
                }
            });
        }
    }


    /**
     * @param url apk download address; nothing is started when it is empty
     */
    private void startDownload(String url, DownloadCallback downCallback) {
        // An empty URL skips the download and removes the notification posted by
        // `initNotification`.
        if (!StringUtils.isEmpty(url)) {
            LogUtils.logWithTag(TAG, "start download zip");
            DownloadManager.getInstance().downloadFile(url, null, downCallback);
        } else {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * 初始化下载通知
     */
    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Starts at 0 of 100 with a determinate bar; `updateProgress` later changes the text and
        // bar value on this same builder.
        notificationBuilder = new NotificationCompat.Builder(FundApp.getApp())
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                .setContentTitle("正在下载: 掌上基金")
                .setAutoCancel(true)
                //设置进度
                .setProgress(100, 0, false)
                .setWhen(System.currentTimeMillis());
        //点击跳转
        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        // The content intent is an empty `Intent`, so this notification carries no specific target
        // yet.
        notificationBuilder.setContentIntent(intent);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

    }

    /**
     * 更新下载进度
     *
     * @param progress
     */
    private void updateProgress(int progress) {
        // `FLAG_CANCEL_CURRENT` replaces any earlier pending intent with request code 0 before a
        // new one is attached.
        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentText(String.format("当前下载进度: %1$d%%", progress));
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setContentIntent(intent);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * 下载完成自动安装apk
     *
     * @param apkPath
     */
    private void installApk(File apkPath) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apkPath), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A progress of (0, 0) removes the bar and leaves only the completion text.
        notificationBuilder.setContentText("下载完成,点击安装").setProgress(0, 0, false);
        PendingIntent intent = PendingIntent.getActivity(this, 0, install, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(intent);
        notificationBuilder.build().flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        // `FLAG_ACTIVITY_NEW_TASK` is required because the activity is started from a service, not
        // from an activity.
        startActivity(install);

        // The completion notification posted just above is removed once the installer activity has
        // been started.
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
