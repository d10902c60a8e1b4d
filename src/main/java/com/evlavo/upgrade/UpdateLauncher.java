/*
 * Static helpers that start the APK download service with the URL passed as an extra, and show the
 * update dialog only while the given activity is running, returning it.
 */
package com.evlavo.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public class UpdateLauncher {

    private static boolean isActivityAlive(Context context) {
        // Any non-Activity context, such as an application context, counts as not alive.
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    public static void startDownloadService(Context context, String apkUrl) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(DownloadService.DOWNLOAD_URL_KEY, apkUrl);
        context.startService(intent);
    }

    public static Dialog showUpdateDialog(Activity activity, String updateUrl, String updateDesc, String versionNeedUpdate,  String versionNum, String fileSize) {
        if (!isActivityAlive(activity)) {
            // Callers get null when the activity is finishing, so they must check before using the
            // dialog.
            return null;
        } else {
            UpdateManagerDialog dialog = new UpdateManagerDialog(activity, updateUrl, updateDesc, versionNeedUpdate, versionNum, fileSize);
            dialog.show();
            return dialog;
        }
    }


}
