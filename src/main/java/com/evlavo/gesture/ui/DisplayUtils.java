/*
 * Static helpers for density conversion, screen size and status bar coloring across Android API
 * levels.
 */
package com.evlavo.gesture.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

/**
 * 类说明：屏幕显示工具
 */
public class DisplayUtils {
    //屏幕密度
    public static float getDensity() {
        // 密度
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Reads the display metrics of the system Resources, so no Context is needed.
        return dm.density;
    }

    //dp 转 px
    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * getDensity() + 0.5f);
    }

    //sp 转 px
    public static float spToPx(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }


    /*
     * 设置状态栏颜色，blackText为true时字体为黑色
     */
    public static void applyStatusBarColor(Activity activity, int color, boolean blackText) {
        try {
            // Below API 21 nothing changes. API 23 and up use the light status bar flag for dark
            // text, while 21 and 22, which lack that flag, fall back to a pale grey that
            // StatusBarTint darkens.
            if (Build.VERSION.SDK_INT >= 21) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (blackText) {
                        // setSystemUiVisibility replaces all visibility flags with exactly this
                        // value, clearing any that were set earlier.
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        activity.getWindow().setStatusBarColor(color);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                        activity.getWindow().setStatusBarColor(color);
                    }

                    ViewGroup contentView = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
                    View mChildView = contentView.getChildAt(0);
                    if (mChildView != null) {
                        // Making the first content child fit system windows keeps the layout below
                        // the colored status bar.
                        mChildView.setFitsSystemWindows(true);
                        ViewCompat.requestApplyInsets(mChildView);
                    }
                } else {
                    int statusColor = color;
                    if (blackText) {
                        statusColor = 0xffeeeeee;
                    }
                    StatusBarTint.applyTint(activity, statusColor, 50);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing content view, is only printed, so a failure never
            // reaches the caller.
            e.printStackTrace();
        }
    }

    //获取屏幕大小
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //noinspection deprecation
        size[0] = wm.getDefaultDisplay().getWidth();
        //noinspection deprecation
        size[1] = wm.getDefaultDisplay().getHeight();
        return size;
    }

    public static int getScreenWidth(Context context) {
        int[] size = getScreenSize(context);
        return size[0];
    }
}
