/*
 * Stand-in for the adviser call SDK's floating window manager (com.evlavo.crmoto.ui.floatview, not in the tree, not
 * served): it shows the small call window over other apps at the configured place and removes it.
 */
package com.evlavo.crmoto.ui.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class FloatingViewManager {

    public static class Configs {
        public int floatingViewX;
        public int floatingViewY;
    }

    private final WindowManager windowManager;
    private final List<View> views = new ArrayList<>();

    public FloatingViewManager(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void addFloatingView(View view, StickVideoView frame, Configs configs) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = configs.floatingViewX;
        lp.y = configs.floatingViewY;
        windowManager.addView(view, lp);
        views.add(view);
    }

    public void removeAllFloatingView() {
        for (View v : views) {
            windowManager.removeView(v);
        }
        views.clear();
    }
}
