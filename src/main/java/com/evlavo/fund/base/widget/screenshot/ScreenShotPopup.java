/*
 * Takes the activity on top of the AbsAty stack and, if it is live and a path is given, shows the
 * decoded image in an 80×140 dp popup. The popup sits 12 dp in from the end edge and is centred
 * vertically. A tap dismisses it, and a delayed task dismisses it after SHOW_MILLIS.
 */
package com.evlavo.fund.base.widget.screenshot;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.evlavo.lib.aty.AbsAty;
import com.evlavo.lib.utils.DensityUtils;

/**
 * Shows a just-taken screenshot as a small thumbnail at the right edge of the top screen; a tap
 * or five seconds closes it.
 */
public final class ScreenShotPopup {

    private static final long SHOW_MILLIS = 5000;

    private ScreenShotPopup() {
    }

    public static void show(String path) {
        Activity activity = AbsAty.getAtyStack().isEmpty() ? null : AbsAty.getAtyStack().peek();
        if (activity == null || activity.isFinishing() || path == null) {
            return;
        }
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        PopupWindow popup = new PopupWindow(image, DensityUtils.dp2px(80), DensityUtils.dp2px(140));
        image.setOnClickListener(v -> popup.dismiss());
        // The decor view serves both as the popup's anchor and as the view that posts the delayed
        // dismiss.
        View anchor = activity.getWindow().getDecorView();
        popup.showAtLocation(anchor, Gravity.END | Gravity.CENTER_VERTICAL, DensityUtils.dp2px(12), 0);
        anchor.postDelayed(() -> {
            // Skips the dismiss when a tap has already closed the popup.
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }, SHOW_MILLIS);
    }
}
