package com.evlavo.lib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * BitmapUtils' view pictures under the name some screens import, with a watermarked capture.
 */
public class ScreenshotUtils extends BitmapUtils {

    public static Bitmap scrollViewToBitmap(ViewGroup scrollView) {
        return captureScrollView(scrollView);
    }

    /** The view's picture, marked with the app's name when asked, saved to the album when asked. */
    public static Bitmap captureView(Activity activity, boolean watermark, boolean save, View view) {
        Bitmap bmp = viewToBitmap(view, "#ffffff");
        if (watermark) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0x33000000);
            p.setTextSize(DensityUtils.sp2px(12));
            p.setTextAlign(Paint.Align.RIGHT);
            String label = String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
            new Canvas(bmp).drawText(label, bmp.getWidth() - DensityUtils.dip2px(8), bmp.getHeight() - DensityUtils.dip2px(8), p);
        }
        if (save) saveToAlbum(activity, bmp);
        return bmp;
    }
}
