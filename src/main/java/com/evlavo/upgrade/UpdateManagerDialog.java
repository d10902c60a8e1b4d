package com.evlavo.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

/**
 * The update dialog: the new version's description and its update button, which has
 * DownloadService fetch the package (with a progress notification) and install it. A forced
 * update offers no way to close it.
 */
public class UpdateManagerDialog extends AlertDialog {

    /** True from the update button until the package has been fetched (or failed). */
    public static boolean downloading = false;

    private final Activity activity;
    private final UpDateInfo info;

    public UpdateManagerDialog(Activity activity, UpDateInfo info) {
        super(activity);
        this.activity = activity;
        this.info = info;
        boolean force = info.isForceUpdate();
        setTitle(R.string.upgrade_new_version);
        setMessage(info.getUpdateDesc());
        setCancelable(!force);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.upgrade_update_now), (DialogInterface.OnClickListener) null);
        if (!force) {
            setButton(BUTTON_NEGATIVE, activity.getString(R.string.upgrade_later), (DialogInterface.OnClickListener) null);
        }
    }

    /** UpdateLauncher's form: the update fields one by one. */
    public UpdateManagerDialog(Activity activity, String updateUrl, String updateDesc, String versionNeedUpdate, String versionNum, String fileSize) {
        this(activity, info(updateUrl, updateDesc, versionNeedUpdate, versionNum, fileSize));
    }

    private static UpDateInfo info(String updateUrl, String updateDesc, String versionNeedUpdate, String versionNum, String fileSize) {
        UpDateInfo info = new UpDateInfo();
        info.setUpdateUrl(updateUrl);
        info.setUpdateDesc(updateDesc);
        info.setVersionNeedUpdate(versionNeedUpdate);
        info.setVersionNum(versionNum);
        info.setFileSize(fileSize);
        return info;
    }

    @Override
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        super.show();
        // The button does not close a forced update's dialog: the user can only update.
        getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdate();
                if (!info.isForceUpdate()) {
                    dismiss();
                }
            }
        });
    }

    private void startUpdate() {
        if (downloading || TextUtils.isEmpty(info.getUpdateUrl())) {
            return;
        }
        downloading = true;
        UpdateLauncher.startDownloadService(activity, info.getUpdateUrl());
        // Bound, the service shows its progress notification and installs the package when done.
        activity.getApplicationContext().bindService(new Intent(activity, DownloadService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((DownloadService.DownloadBinder) service).beginProgressNotification();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
