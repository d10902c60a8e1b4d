/*
 * Reuses the fingerprint screen for the login-time check: the title shows the password-login text,
 * skipping is disallowed, and the skip action instead returns a re-login result.
 */
package com.evlavo.gesture.ui.finger;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.activity.guard.core.ActivityGuard;
import com.evlavo.gesture.R;

import app.binder.ActivityResultHelper;

public class AtyFingerLogin extends AtyFingerSetting {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityGuard.getInstance().handleCreate(this, savedInstanceState);
        // The parent onCreate runs its own guard check, lays out the screen and starts
        // verification at once.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.gst_user_pwd_login);
    }

    /**
     * 返回重新登录标志
     */
    private void returnReLogin() {
        Intent intent = new Intent();
        intent.putExtra("reLogin", true);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected boolean isSkipAllowed() {
        // With skipping disallowed, the parent's back handling finishes and kills the app, and a
        // successful check reports isSetting as false.
        return false;
    }

    @Override
    protected void onSkip() {
        returnReLogin();
        finish();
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
