package com.evlavo.fund.user.bind;

import android.app.Activity;
import android.content.Intent;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

/**
 * Base of the card flows hosted by AtyBindInput: holds the flow's BindInfo, the host activity and
 * the page's step callback, shows the progress dialog and ends the host with the flow's result
 * (RESULT_OK with the BindInfo under "IT_ENTITY", or RESULT_CANCELED with the message shown).
 */
public abstract class BindFlowBase implements BindCallback, ActivityResultHandler {

    /** Told the visibility of the page's waiting cover as the flow moves on. */
    public interface BindStepCallback {
        void onStepResult(int res);
    }

    protected BindInfo bindInfo;
    protected AtyEmpty activity;
    protected BindStepCallback stepCallback;
    private DialogManager progress;

    public BindFlowBase(BindInfo info, AtyEmpty activity) {
        this.bindInfo = info;
        this.activity = activity;
    }

    public void setBindInfo(BindInfo bindInfo) {
        this.bindInfo = bindInfo;
    }

    public void setStepCallback(BindStepCallback stepCallback) {
        this.stepCallback = stepCallback;
    }

    /** Called when the host comes to the front again; the flows that wait on another app use it. */
    public void onHostResume() {
    }

    protected void showProgress(String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progress == null) {
            progress = new DialogManager();
        }
        progress.showDialog(activity, new DialogManager.Builder(msg, false, false), 0);
    }

    protected void hideProgress() {
        if (progress != null && activity != null) {
            progress.dismissAll(activity);
        }
    }

    protected void finishWithSuccess() {
        hideProgress();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("IT_ENTITY", bindInfo);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    protected void finishWithError(String msg) {
        hideProgress();
        if (!StringUtils.isEmpty(msg)) {
            AppLog.showToast(msg);
        }
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    /** Ends the flow with an error message. */
    protected void notifyFailure(String msg) {
        onFailed(false, msg, false);
    }

    protected String getDeviceNo() {
        return activity == null ? "" : ApiConfig.getDeviceId(activity);
    }

    protected void logInfo(String msg) {
        AppLog.logDebug(getClass().getSimpleName() + ": " + msg);
    }

    protected void logDebug(String msg) {
        AppLog.logDebug(getClass().getSimpleName() + ": " + msg);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean canGoBack() {
        return true;
    }
}
