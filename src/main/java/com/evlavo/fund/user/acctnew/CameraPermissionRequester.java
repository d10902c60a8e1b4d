/*
 * Implements ContextTask for the camera by handing the task to the permission requester, together
 * with a rationale title and text from resources, and asking for android.permission.CAMERA.
 */
package com.evlavo.fund.user.acctnew;

import android.content.Context;

import com.evlavo.fund.user.R;
import com.evlavo.idcard.upload.ContextTask;
import com.evlavo.permission.PermissionManager;

public class CameraPermissionRequester implements ContextTask {
    @Override
    public void runWhenReady(Context activity, Runnable task) {
        PermissionManager.getRequester().requestWithRationale(activity,task, activity.getString(R.string.carema_permission_title),
                activity.getString(R.string.carema_permission_content),new String[]{"android.permission.CAMERA"});
    }
}
