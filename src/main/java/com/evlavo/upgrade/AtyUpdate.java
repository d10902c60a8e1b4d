/*
 * Shows the update dialog for a parcelled UpDateInfo inside an otherwise empty activity, and
 * reports back when that activity finishes. startWithCallback stores the consumer in a static
 * field and launches the activity. onCreate builds the dialog through UpdateLauncher and routes
 * its dismissal through NoLeakDialog to onDismiss, which turns off automatic update checks and
 * finishes. onDestroy then hands the same UpDateInfo to the stored consumer.
 */
package com.evlavo.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavo.activity.guard.core.ActivityGuard;
import com.evlavo.router.provider.IUpGradeProvider;
import com.evlavo.router.proxy.RouterProxy;

import app.binder.ActivityResultHelper;

@Route(path = "/upgrade/AtyUpdate")
public class AtyUpdate extends FragmentActivity implements DialogInterface.OnDismissListener {

    private static final String MODEL_KEY = "KEY_MODEL";
    Dialog dialog;
    /**
     * Shared across instances, so a second startWithCallback before the first screen finishes
     * replaces the earlier consumer.
     */
    private static Consumer<UpDateInfo> callback;

    /** Opens the update dialog over the app; the callback hears when the screen has closed. */
    public static void startWithCallback(Context context, UpDateInfo info, Consumer<UpDateInfo> consumer) {
        callback = consumer;
        Intent intent = new Intent(context, AtyUpdate.class);
        intent.putExtra(MODEL_KEY, info);
        // Needed because the context may not be an activity, such as an application or service
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // When the guard takes over creation, the saved state is passed on and no dialog is built.
        if (ActivityGuard.getInstance().handleCreate(this, bundle)) {
            super.onCreate(bundle);
            return;
        }
        // Null is passed so saved state is not restored; the dialog is rebuilt from the intent
        // extra instead.
        super.onCreate(null);
        UpDateInfo model = getIntent().getParcelableExtra(MODEL_KEY);
        if (model == null) {
            finish();
            return;
        }
        dialog = UpdateLauncher.showUpdateDialog(this, model.getUpdateUrl(), model.getUpdateDesc(), model.getVersionNeedUpdate(),
                model.getVersionNum(), model.getFileSize());
        if (dialog != null) {
            dialog.setOnDismissListener(new NoLeakDialog(this, this));
        }

    }

    @Override
    protected void onDestroy() {
        ActivityResultHelper.release(this);
        ActivityGuard.getInstance().handleDestroy(this);
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only a real finish reports, not a configuration change. The field is cleared before the
        // call so the consumer runs at most once.
        if (isFinishing() && callback != null) {
            Consumer<UpDateInfo> consumer = callback;
            callback = null;
            consumer.accept((UpDateInfo) getIntent().getParcelableExtra(MODEL_KEY));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Closing the dialog in any way disables automatic update checks before the screen
        // finishes.
        RouterProxy.getInstance().getProvider(IUpGradeProvider.class).setAutoCheck(false);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ActivityResultHelper.handleActivityResult(this, requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Forwards dismiss events to the activity until it is destroyed, then drops both references so
     * the dialog no longer holds the activity.
     */
    private static class NoLeakDialog implements DialogInterface.OnDismissListener, LifecycleObserver {

        FragmentActivity activity;
        DialogInterface.OnDismissListener listener;

        private NoLeakDialog(@NonNull FragmentActivity activity, DialogInterface.OnDismissListener dismissListener1) {
            super();
            this.activity = activity;
            this.listener = dismissListener1;
            activity.getLifecycle().addObserver(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            activity.getLifecycle().removeObserver(this);

            activity = null;
            listener = null;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // After ON_DESTROY the listener is null, so a late dismiss is ignored.
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        }

    }
}
