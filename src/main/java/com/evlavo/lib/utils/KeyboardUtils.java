/*
 * Hides the soft keyboard through InputMethodManager, using the window token of a given view or of
 * an activity's focused view.
 */
package com.evlavo.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public class KeyboardUtils {

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 hides the keyboard whether it was opened implicitly or explicitly.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard of the activity's focused view. */
    public static void hide(Activity activity) {
        // With nothing focused, getCurrentFocus returns null and hideSoftInput does nothing.
        if (activity != null) hideSoftInput(activity.getCurrentFocus());
    }
}
