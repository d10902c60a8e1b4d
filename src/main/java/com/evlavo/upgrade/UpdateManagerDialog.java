package com.evlavo.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * The update dialog: the new version's description and its update button, which hands the update
 * address to the system to fetch the package. A forced update offers no way to close it.
 */
public class UpdateManagerDialog {

    /** True from the update button until the package has been fetched (or failed). */
    public static boolean downloading = false;

    private final Activity activity;
    private final UpDateInfo info;

    public UpdateManagerDialog(Activity activity, UpDateInfo info) {
        this.activity = activity;
        this.info = info;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        boolean force = info.isForceUpdate();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.upgrade_new_version)
                .setMessage(info.getUpdateDesc())
                .setCancelable(!force)
                .setPositiveButton(R.string.upgrade_update_now, null);
        if (!force) {
            builder.setNegativeButton(R.string.upgrade_later, null);
        }
        final AlertDialog dialog = builder.show();
        // The button does not close a forced update's dialog: the user can only update.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdate();
                if (!info.isForceUpdate()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void startUpdate() {
        if (downloading || TextUtils.isEmpty(info.getUpdateUrl())) {
            return;
        }
        downloading = true;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUpdateUrl())));
        } catch (ActivityNotFoundException e) {
            downloading = false;
        }
    }
}
