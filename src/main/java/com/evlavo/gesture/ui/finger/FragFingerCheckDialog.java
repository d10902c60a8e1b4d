/*
 * Dialog that runs one fingerprint authentication and reports the outcome. onCreateDialog builds
 * the view together with the callback, signal and manager; onStart sizes the window and starts
 * authenticating, and onStop cancels it. The static CheckAuthCallback holds the dialog weakly and
 * drives the status text; on success it marks ForegroundMonitor verified, calls the success
 * listener and dismisses after 500 ms. Dismissal clears the callback so a later onStart does not
 * start again.
 */
package com.evlavo.gesture.ui.finger;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DialogFragment;

import com.evlavo.gesture.R;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.GestureUiUtils;

import java.lang.ref.WeakReference;

public class FragFingerCheckDialog extends DialogFragment implements View.OnClickListener {
    private TextView statusView;
    /**
     * Cancelled and cleared in onStop; created in initAuth and again in onStart after clearing.
     */
    private CancellationSignal cancelSignal;
    private FingerprintManagerCompat fingerprintManager;
    private FingerprintManagerCompat.AuthenticationCallback authCallback;
    private FingerSuccessListener successListener;

    private void initAuth() {
        authCallback = new CheckAuthCallback(this);
        cancelSignal = new CancellationSignal();
        // Uses the application context, so the manager does not hold the hosting activity.
        fingerprintManager = FingerprintManagerCompat.from(getActivity().getApplication());
    }

    private void updateStatus(boolean success, boolean isLocked) {
        // Callbacks can arrive after the host is closing or the fragment is detached; updating is
        // skipped then.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        Drawable face = ContextCompat.getDrawable(getActivity(),
                success ? R.drawable.gst_frame_success : R.drawable.gst_frame_fail);
        statusView.setTextColor(getResources().getColor(success ? R.color.gst_fd_fall : R.color.gst_fd_rise));
        statusView.setCompoundDrawablesWithIntrinsicBounds(face, null, null, null);
        // Failure shows the locked text for a lockout error and the retry text for an ordinary
        // failed match.
        statusView.setText(getString(success ? R.string.gst_check_success :
                (isLocked ? R.string.gst_check_fail : R.string.gst_check_fail_retry)));
    }

    private void startAuthenticate(@NonNull FingerprintManagerCompat.AuthenticationCallback callback) {
        try {
            // No crypto object and flags 0: only the fingerprint match matters, not a key
            // operation.
            fingerprintManager.authenticate(null, 0, cancelSignal, callback, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Any error while starting authentication is shown as an ordinary failed attempt with
            // the retry text.
            callback.onAuthenticationFailed();
        }
    }

    /**
     * 取消SDK指纹识别
     */
    public void cancelAuthenticate() {
        if (cancelSignal != null) {
            cancelSignal.cancel();
            // Nulled so a second call does not cancel again.
            cancelSignal = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.gst_cpay_MyDialog);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.gst_frag_finger_check_dialog, null);
        statusView = (TextView) view.findViewById(R.id.tv_status);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.setContentView(view);
        initAuth();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without the callback, onStart will not start authentication again after dismissal.
        authCallback = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dlg = getDialog();
        if (dlg != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Window window = dlg.getWindow();
            if (window == null) {
                return;
            }
            //简单的细分方案，屏幕宽度不小于360dp时使用340dp，否则使用220dp
            float widthDp = GestureUiUtils.getScreenSize(getActivity())[0] / GestureUiUtils.getDensity();
            // Width rule: at least 360dp wide gives 340dp, else 220dp; e.g. 1080px at density 3 is
            // 360dp, so 340dp becomes 1020px, while 720px at density 2.25 is 320dp, giving 220dp =
            // 495px.
            int width = widthDp * 2 >= 720 ? GestureUiUtils.dpToPx(340) : GestureUiUtils.dpToPx(220);
            dlg.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //监听
        if (authCallback != null){
            if (cancelSignal == null) {
                cancelSignal = new CancellationSignal();
            }
            startAuthenticate(authCallback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //取消监听
        cancelAuthenticate();
    }

    public void setSuccessListener(FingerSuccessListener listener) {
        successListener = listener;
    }

    private static class CheckAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
        /**
         * Weak so a pending system callback does not keep a closed dialog alive.
         */
        WeakReference<FragFingerCheckDialog> dialogRef;

        public CheckAuthCallback(@NonNull FragFingerCheckDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            if (dialogRef.get() == null) {
                return;
            }
            // Only lockout changes the display; other errors, such as cancellation from onStop,
            // leave it unchanged.
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                dialogRef.get().updateStatus(false, true);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            if (dialogRef.get() == null) {
                return;
            }
            dialogRef.get().updateStatus(false, false);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            if (dialogRef.get() == null) {
                return;
            }
            final FragFingerCheckDialog dialog = dialogRef.get();
            if (dialog == null) {
                return;
            }
            dialog.updateStatus(true, false);
            // Set here for every caller, before the listener runs.
            GestureManager.getInstance().setGestureVerified(true);
            if (dialog.successListener != null) {
                dialog.successListener.onSuccess();
            }
            // The 500 ms delay keeps the success text visible; dismissAllowingStateLoss avoids an
            // exception if the host's state is already saved.
            dialog.statusView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            }, 500);
        }
    }

    /**
     * 异步回调传出成功
     */
    public interface FingerSuccessListener {
        void onSuccess();
    }

}
