/*
 * Sets an opaque status bar color, darkened by an alpha amount, and resets the system UI flags and
 * the content's inset fitting.
 */
package com.evlavo.gesture.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

/**
 * 类说明：状态栏修改
 */
class StatusBarTint {

    private static int darkenColor(int color, int alpha) {
        // Each channel is scaled by 1 - alpha/255 and the input alpha is dropped: with alpha 50,
        // 0xee (238) becomes 191 (0xbf), so 0xffeeeeee turns into 0xffbfbfbf.
        float factor = 1 - (float) alpha / 0xFF;
        int red = (int) (((color >> 16) & 0xFF) * factor + 0.5);
        int green = (int) (((color >> 8) & 0xFF) * factor + 0.5);
        int blue = (int) ((color & 0xFF) * factor + 0.5);
        return 0xFF << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * 着色
     */
    static void applyTint(Activity activity, int color, int alpha) {
        Window win = activity.getWindow();
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // enable status bar tint
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(darkenColor(color, alpha));
        win.getDecorView().setSystemUiVisibility(0);
        ViewGroup contentView = (ViewGroup) win.findViewById(android.R.id.content);
        View mChildView = contentView.getChildAt(0);
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }
}
