/*
 * Static display helpers: screen size from the window manager's default display, status bar colour
 * and icon tone, and sp/dp to pixel conversion.
 */
package com.evlavo.gesture.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class GestureUiUtils {
    /**
     * Returns {width, height} in pixels of the default display, read through the given context's
     * window manager.
     */
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        size[0] = wm.getDefaultDisplay().getWidth();
        size[1] = wm.getDefaultDisplay().getHeight();
        return size;
    }

    /**
     * 设置状态条颜色，和图标颜色(浅色模式的图标为黑色）
     * 
     * @param color 状态条颜色
     */
    public static void applyStatusBar(Activity activity, @ColorInt int color, boolean isBlack) {
        try {
            // The visibility flags are replaced as a whole, so any other system UI flags set
            // earlier on the decor view are cleared.
            int visible = isBlack ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
            //浅色状态条模式，图标为深色
            activity.getWindow().getDecorView().setSystemUiVisibility(visible);
            activity.getWindow().setStatusBarColor(color);
            //自动给非状态条留出空间
            ViewGroup contentFrameLayout = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            // Only the first child of the content frame gets fitsSystemWindows, so the layout is
            // padded below the status bar; an empty content frame skips this.
            View parentView = contentFrameLayout.getChildAt(0);
            if (parentView != null) {
                parentView.setFitsSystemWindows(true);
                ViewCompat.requestApplyInsets(parentView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float spToPx(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        // Uses the system density, not a context's; e.g. 340dp at density 3 gives 340*3+0.5 =
        // 1020.5, truncated to 1020.
        final float scale = getDensity();
        return (int) (dpValue * scale + 0.5f);
    }

    //屏幕密度
    public static float getDensity(){
        return Resources.getSystem().getDisplayMetrics().density;
    }
    public static int getScreenWidth(@NonNull Context ctx) {
        return getScreenSize(ctx)[0];
    }
}
