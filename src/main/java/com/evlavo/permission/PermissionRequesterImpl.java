/*
 * Permission requests through AndPermission's runtime API. requestWithRationale runs onGranted
 * only when the permissions are granted, and otherwise shows PermissionDialog2, whose sure button
 * opens the app settings screen. requestPermissions runs onGranted on both outcomes.
 */
package com.evlavo.permission;

import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionRequesterImpl implements PermissionRequester {

    /**
     * Request code passed when the settings screen is started from the rationale dialog.
     */
    public static final int SETTINGS_REQUEST_CODE = 2;


    @Override
    public void requestWithRationale(Context context, Runnable onGranted, String title, String rational, String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        onGranted.run();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // A denial leads to the dialog and never to onGranted, so work waiting on
                        // onGranted does not run.
                        showRationaleDialog(context, title, rational);
                    }
                })
                .start();
    }

    @Override
    public void requestPermissions(Context context, Runnable onGranted, String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        onGranted.run();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // A denial also calls onGranted, so the caller continues even without the
                        // permissions.
                        onGranted.run();
                    }
                })
                .start();
    }


    /**
     * Builds and shows the dialog at once; a cancel click only dismisses it.
     */
    public void showRationaleDialog(Context context, String title, String content) {
        new PermissionDialog2.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setSureListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the app settings through AndPermission, tagged with request code
                        // 2.
                        AndPermission.with(context).runtime().setting().start(SETTINGS_REQUEST_CODE);
                    }
                }).build().show();
    }

}
