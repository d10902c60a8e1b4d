package com.evlavo.fund.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Lets go of what still holds a closing page's views: the soft keyboard is closed for its window and
 * its focused view gives up focus, so the input method no longer keeps the activity.
 */
public class ActivityCleaner {

    public static void release(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View decor = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && decor != null) {
            imm.hideSoftInputFromWindow(decor.getWindowToken(), 0);
        }
        if (focus != null) {
            focus.clearFocus();
        }
    }
}
