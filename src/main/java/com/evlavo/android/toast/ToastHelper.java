package com.evlavo.android.toast;

import android.content.Context;

/**
 * The app's toast entry: init once with the application, then show(context, text).
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();
    private Context mContext;

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void show(Context context, String msg) {
        ToastManager.getInstance().showToast(context != null ? context : mContext, msg);
    }
}
