package com.evlavo.android.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short text toasts, one at a time: a new one replaces the one still showing.
 */
public class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();
    private Toast mToast;

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
