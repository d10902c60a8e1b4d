/*
 * Shows a fingerprint prompt dialog, runs authentication through FingerAuthHelper and reports the
 * outcome to a ResultCallback. onCreateDialog builds the view and the authentication callback,
 * onStart starts authentication and onStop cancels it, so each time the dialog becomes visible a
 * new attempt begins. On success it may flip the shared SF_FINGER_SWITCH preference, depending on
 * the fromSettings and silentMode flags. It then posts an event, passes the new switch value to
 * the callback and dismisses itself after half a second. setCallbackOptions must run before a
 * fingerprint is accepted, since the flags are read only at that point.
 */
package com.evlavo.fund.user.finger;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.user.R;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.lib.compont.EventNotifier;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ToastUtils;

public class FragFingerCheckDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Does not call super, so this fragment puts nothing into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    private FingerAuthHelper fingerAuthHelper;

    private FingerprintManagerCompat.AuthenticationCallback authCallback;

    private TextView statusText;

    private ResultCallback resultListener;

    private boolean fromSettings;

    private boolean silentMode;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent; setContentView attaches it to the dialog.
        View inputView = inflater.inflate(R.layout.frag_finger_check_dialog, null);

        statusText = (TextView) inputView.findViewById(R.id.tv_status);

        inputView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.setContentView(inputView);

        // Creates both the callback and the helper. onStart only authenticates when both are
        // non-null, so it depends on this having run first.
        initAuthentication();

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }

            // Divides the first value from SysUtils.getDisplay by the density and compares the
            // result with 360, with both sides doubled. For example, 1080 at density 3 gives 360,
            // so the dialog is 340dp wide; 720 at density 3 gives 240, so it is 220dp wide.
            int width = (int) (SysUtils.getDisplay(getActivity())[0] / DensityUtils.getDensity() * 2 >= 360 * 2
                    ? DensityUtils.dp2px(340) : DensityUtils.dp2px(220));
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Authentication starts on every onStart, paired with the cancel in onStop.
        if (fingerAuthHelper != null && authCallback != null) {
            fingerAuthHelper.authenticate(authCallback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (fingerAuthHelper != null) {
            // Stops the pending scan once the dialog is no longer started.
            fingerAuthHelper.cancel();
        }
    }

    /**
     * 设置回调选项
     */
    public void setCallbackOptions(ResultCallback resultCallback, boolean fromSettings, boolean slientMode) {
        // fromSettings makes a successful scan toggle the switch and show a toast. silentMode
        // toggles it with no toast. With both flags false, the switch is left alone.
        this.resultListener = resultCallback;
        this.fromSettings = fromSettings;
        this.silentMode = slientMode;
    }

    private void initAuthentication() {
        authCallback = new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Only lockout changes the text, and it shows the no-retry message. Other errors
                // leave the status as it was.
                if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    updateStatus(false, true);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                updateStatus(true, false);

                // Reads the switch before any change. Every later write and the callback value use
                // the inverse of this reading.
                boolean fingerOpened = GlobalApp.getApp().getsF().getBoolean("SF_FINGER_SWITCH", false);

                GestureManager.getInstance().setGestureVerified(true);
                // Example: from settings with the switch off, the skip flag is cleared, the switch
                // becomes true, the open-success toast shows and onResult(true) follows. In silent
                // mode only the switch flips. With neither flag the preference is untouched, yet
                // onResult still receives !fingerOpened.
                if (fromSettings || silentMode) {
                    // 来自设置页面,检查开启状态
                    if (fromSettings) {
                        if (!fingerOpened) {
                            // 开启指纹时清除跳过标记
                            FundApp.getApp().getsF().edit().putBoolean("SF_FINGER_SKIP", false).apply();
                        }
                    }
                    GlobalApp.getApp().getsF().edit().putBoolean("SF_FINGER_SWITCH", !fingerOpened).apply();

                    if (!silentMode) {
                        ToastUtils.show(getString(fingerOpened ? R.string.finger_close_success : R.string.finger_open_success));
                    }
                }
                // Posted after every successful scan, whatever the flags are.
                EventNotifier.getInstance((Context) null).post(512, null);

                if (resultListener != null) {
                    resultListener.onResult(!fingerOpened);
                }

                // Waits 500 ms so the success text stays visible, then dismisses only while the
                // activity still exists. dismissAllowingStateLoss avoids the exception a plain
                // dismiss throws once state has been saved.
                statusText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            dismissAllowingStateLoss();
                        }
                    }
                }, 500);
            }

            @Override
            public void onAuthenticationFailed() {
                // A non-matching finger shows the retry message.
                updateStatus(false, false);
            }
        };

        fingerAuthHelper = new FingerAuthHelper(getActivity());
    }

    private void updateStatus(boolean success, boolean lock) {
        // Scan callbacks can arrive after the activity is gone. Without this check, getResources
        // and getString would throw on a detached fragment.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        Drawable drawable = ContextCompat.getDrawable(getActivity(),
                success ? R.drawable.frame_success : R.drawable.frame_fail);
        statusText.setTextColor(getResources().getColor(success ? R.color.fd_fall : R.color.fd_rise));
        statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Success shows check_success, a locked failure shows check_fail, and any other failure
        // shows check_fail_retry.
        statusText.setText(getString(success ? R.string.check_success : lock ? R.string.check_fail : R.string.check_fail_retry));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Receives the switch value after a successful scan. That value is the inverse of the stored
     * switch as it was before the scan.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

}
