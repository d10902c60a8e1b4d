/*
 * Downloads an APK from a URL given in an intent, reports progress to a caller, and can show a
 * progress notification and launch the package installer. onHandleIntent reads the URL and a
 * ResultReceiver on the worker thread and calls startDownload. Its listener turns file callbacks
 * into receiver codes (2 progress, 3 done, 4 failed) and clears UpdateManagerDialog.downloading. A
 * bound client uses DownloadBinder to switch showProgress on, which moves reporting from the
 * receiver to the notification and makes a finished download install itself. The binder can also
 * cancel the request or install a file already downloaded.
 */
package com.evlavo.upgrade;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.evlavo.fund.net.file.FileCaller;
import com.evlavo.fund.net.http.ReqParams;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.StringUtils2;
import com.evlavo.lib.utils.StoragePathUtils;
import com.evlavo.lib.utils.SysUtils;

import java.io.File;

public class DownloadService extends IntentService {
    public static final String TAG = "DownloadService";

    /**
     * The caller must set the URL under this key and the ResultReceiver under "update_Receiver".
     */
    public static final String DOWNLOAD_URL_KEY = "apkDownloadUrl";
    private static final int NOTIFICATION_ID = 100;
    public static final String FORCE_UPDATE_KEY = "SF_FORCE_APP_UPDATE";
    public static final String PROGRESS_KEY = "update_pro";
    /**
     * Receives 2 with a PROGRESS_KEY bundle, 3 on success and 4 on failure, but only while
     * showProgress is false.
     */
    ResultReceiver resultReceiver;

    /**
     * Kept after a successful download so autoInstall can reuse it.
     */
    File downloadedFile;
    /**
     * Set only by DownloadBinder.beginProgressNotification. While it is true, receiver messages
     * stop and progress goes to the notification.
     */
    boolean showProgress = false;



    public DownloadService() {
        super("DownloadService");
    }


    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    private void showProgressNotification() {
        try {
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist from API 26, so the low-importance channel is created
            // before the builder refers to it. Both branches build the same progress notification
            // starting at 0 of 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("channel_evlavo_fund", "example_app", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
                notificationBuilder = new NotificationCompat.Builder(this, "")
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setChannelId("channel_evlavo_fund")
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                        .setContentTitle("正在下载: 示例应用")
                        .setAutoCancel(true)
                        .setProgress(100, 0, false)
                        .setWhen(System.currentTimeMillis());
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, "")
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setChannelId("channel_evlavo_fund")
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                        .setContentTitle("正在下载: 示例应用")
                        .setAutoCancel(true)
                        .setProgress(100, 0, false)
                        .setWhen(System.currentTimeMillis());
            }

            //点击通知时发送的广播
            Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
            // Tapping sends the "notification_clicked" broadcast and swiping it away sends
            // "notification_cancelled"; both carry NOTIFICATION_ID.
            intent.setAction("notification_clicked");
            intent.putExtra("update_app_type", NOTIFICATION_ID);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            notificationBuilder.setContentIntent(pendingIntent);

            //滑动通知时发送的广播
            Intent intent2 = new Intent(this, NotificationBroadcastReceiver.class);
            intent2.setAction("notification_cancelled");
            intent2.putExtra("update_app_type", NOTIFICATION_ID);
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 0, intent2, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setDeleteIntent(pendingIntent2);

            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新下载进度
     */
    private void updateProgress(int progress) {
        // Does nothing until the binder enables the notification, since notificationBuilder is
        // only created there.
        if (showProgress) {
            try {
                // Replaces the content intent set in showProgressNotification with one wrapping an
                // empty Intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
                notificationBuilder.setContentText(String.format("当前下载进度: %1$d%%", progress));
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread, so startDownload and its request begin off the
        // main thread.
        String url = intent.getStringExtra(DOWNLOAD_URL_KEY);
        resultReceiver = intent.getParcelableExtra("update_Receiver");
        startDownload(url);
    }

    private void installApk(File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From API 24 the file is shared through the FileProvider authority packageName +
            // ".fileProvider" with a read grant; older versions pass a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(getApplication(), getApplication().getPackageName() + ".fileProvider", apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The progress notification exists only when showProgress is set, so it is cancelled
            // only then.
            if (showProgress) {
                notificationManager.cancel(NOTIFICATION_ID);
            }

            PackageInfo packageInf = SysUtils.getPackageInf(this);
            if (packageInf != null) {
                String packageName = packageInf.packageName;
                // When the package name contains the fixed fragment, the stored force-update flag
                // is cleared before the installer opens.
                if (packageName != null && packageName.contains("evlavo.android.palmfund")) {
                    GlobalApp.getApp().getsF().edit().putBoolean(FORCE_UPDATE_KEY, false).apply();
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDownload(String url) {
        // Without a network the request is never started, so the downloading flag is reset and
        // failure code 4 is sent here.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            LogUtils2.showMessage("网络异常，请检查网络状态后重试");
            UpdateManagerDialog.downloading = false;
            if (resultReceiver != null && !showProgress) {
                resultReceiver.send(4, null);
            }
            return;
        }
        requestDownloadFile2(url, new IFileListener<String>() {
            // Last reported percentage, so each whole-percent step is reported once.
            int lastProgress = 0;
            @Override
            public void onFileSuccess(String result) {
                UpdateManagerDialog.downloading = false;
                if (result != null) {
                    downloadedFile = new File(result);
                    // A null result path is treated as a failure in the else branch.
                    StoragePathUtils.handleDownloadedFile(downloadedFile.getPath());
                    if (resultReceiver != null && !showProgress) {
                        resultReceiver.send(3, null);
                    }
                    if (showProgress) {
                        installApk(downloadedFile);
                    }
                    // Only the success branch calls stopSelf.
                    stopSelf();
                } else {
                    LogUtils2.showMessage("下载更新文件失败");
                    if (resultReceiver != null && !showProgress) {
                        resultReceiver.send(4, null);
                    }
                    if (notificationManager != null) {
                        notificationManager.cancel(NOTIFICATION_ID);
                    }
                }
            }

            @Override
            public void onFileError(final String error) {
                UpdateManagerDialog.downloading = false;
                if (notificationManager != null) {
                    notificationManager.cancel(NOTIFICATION_ID);
                }
                if (resultReceiver != null && !showProgress) {
                    resultReceiver.send(4, null);
                }
            }

            @Override
            public void onFileLoading(long current, long total) {
                // An unknown total of 0 is skipped so no percentage is computed from it.
                if (total == 0) {
                    return;
                }
                // Example: 512 of 2048 bytes gives 51200 / 2048.0 = 25; later callbacks that still
                // round to 25 are not forwarded.
                final int progress = (int) ((current * 100) / (total * 1.0f));
                if (lastProgress != progress) {
                    updateProgress(progress);
                    if (resultReceiver != null && !showProgress) {
                        Bundle resultData = new Bundle();
                        resultData.putInt(PROGRESS_KEY, progress);
                        resultReceiver.send(2, resultData);
                    }
                }
                lastProgress = progress;
            }
        });
    }

    private void requestDownloadFile2(String url, IFileListener listener) {
        // An empty URL returns without a request, so no listener method runs.
        if (StringUtils2.isEmpty(url))
            return;

        FileCaller.getInstanse().requestDownloadFile(url, false, null, null, listener, "down_app");
    }

    private void cancelFileRequest() {
        // Uses the same "down_app" tag as the request in requestDownloadFile2, which is how the
        // running download is found.
        FileCaller.getInstanse().cancelNet("down_app");
    }


    private DownloadBinder binder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Returned from onBind; its methods change this service instance's fields directly.
     */
    class DownloadBinder extends Binder{

        public void beginProgressNotification(){
            showProgress = true;
            showProgressNotification();
        }

        public void cancelDownload(){
            cancelFileRequest();
        }

        public void autoInstall(){
            LogUtils2.log("Jordan", "autoInstallApk --->");
            // Does nothing if no download has succeeded yet.
            if (downloadedFile != null) {
                installApk(downloadedFile);
            }
        }

    }


}
