package com.evlavo.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * The activity behind a context.
 */
public class ActivityUtils {

    /** The activity the context is or wraps; null when none. */
    public static Activity getActivity(Context context) {
        Context c = context == null ? null : ContextUtils.unwrapContext(context);
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * Readies the activity under a dialog that brings up the keyboard (TradePwdDlg's one call): its
     * content resizes above the keyboard rather than being covered. Guessed: no code says more.
     */
    public static void setup(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
