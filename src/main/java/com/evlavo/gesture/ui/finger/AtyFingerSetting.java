/*
 * Runs a fingerprint check as soon as the screen opens and finishes with the new switch value once
 * it succeeds. The switch is flipped from the repository value read when the check starts, and the
 * result carries fingerSwitch and isSetting. Skip and back lead to a tips dialog whose confirm
 * saves the skip flag and cancels; subclasses can disallow skipping and replace the skip action.
 */
package com.evlavo.gesture.ui.finger;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.activity.guard.core.ActivityGuard;
import com.evlavo.dialog.DialogManager;
import com.evlavo.gesture.FingerHelper;
import com.evlavo.gesture.R;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.GestureUiUtils;

import app.binder.ActivityResultHelper;

public class AtyFingerSetting extends AppCompatActivity {
    private TextView skipLabel;

    private void bindViews() {
        skipLabel = (TextView) findViewById(R.id.tv_skip);
    }

    protected String getTitleText() {
        return getString(R.string.gst_setpatternskip);
    }

    /**
     * Subclass hook: false makes back finish and kill the app, and is reported as isSetting in the
     * result.
     */
    protected boolean isSkipAllowed() {
        return true;
    }

    protected void onSkip() {
        showSkipTips();
    }

    private void skipAndFinish() {
        // The skip flag is saved before finishing so it persists even though the result is
        // RESULT_CANCELED.
        FingerUiState.saveFingerSkip2(true);
        setResult(RESULT_CANCELED);
        finish();
    }

    private void showSkipTips() {
        DialogManager helper = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dialogId, int which) {
                // Only button code 3 from DialogHelper confirms the skip; other codes leave the
                // screen open.
                if (which == 3) {
                    skipAndFinish();
                }
            }
        });
        DialogManager.Builder builder = new DialogManager.Builder("", getString(R.string.gst_i_know),
                getString(R.string.gst_finger_tips_title),
                getString(R.string.gst_finger_tips_content));
        helper.showDialog(this, builder, 0);
    }

    private final void finishWithSwitch(boolean fingerOn) {
        // Guards against a second success setting a new result after finishing has begun.
        if (this.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("fingerSwitch", fingerOn);
        intent.putExtra("isSetting", isSkipAllowed());
        setResult(RESULT_OK, intent);
        // Marks the foreground session verified, as the dialog's success path also does.
        GestureManager.getInstance().setGestureVerified(true);
        super.finish();
    }

    private void toggleFingerSwitch() {
        // 此时最新的数据
        final boolean wasSwitchOn = FingerUiState.isFingerSwitch();
        FragFingerCheckDialog dialog = new FragFingerCheckDialog();
        dialog.show(getSupportFragmentManager(), null);
        dialog.setSuccessListener(new FragFingerCheckDialog.FingerSuccessListener() {
            @Override
            public void onSuccess() {
                finishWithSwitch(!wasSwitchOn);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        if (isSkipAllowed()) {
            showSkipTips();
        } else {
            finish();
            FingerHelper.killApp();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (ActivityGuard.getInstance().handleCreate(this, savedInstanceState)) {
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(null);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
        setContentView(R.layout.gst_frag_finger_welcome);
        GestureUiUtils.applyStatusBar(this, Color.parseColor("#F5F5F9"), true);
        bindViews();
        skipLabel.setText(getTitleText());
        // Verification starts right away; the button handled in onXmlBtClick reopens it if the
        // dialog is dismissed.
        toggleFingerSwitch();
    }

    /**
     * Public with one View parameter, the form Android needs for a layout onClick handler.
     */
    public final void onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_open_finger_pwd) {
            toggleFingerSwitch();
        } else if (id == R.id.tv_skip) {
            onSkip();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ActivityResultHelper.handleActivityResult(this, requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ActivityResultHelper.release(this);
        ActivityGuard.getInstance().handleDestroy(this);
        super.onDestroy();
    }
}
