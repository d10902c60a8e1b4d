package com.evlavo.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps for the content screens: files read safely, large ones scaled down, a text view drawn, icons greyed.
 */
public class BitmapUtils2 {

    /** The largest side a canvas draws. */
    private static final int MAX_SIDE = 4096;

    /** The picture in the file; null when it is missing or cannot be read. */
    public static Bitmap decodeFileSafe(String path) {
        if (path == null || !new File(path).isFile()) return null;
        try {
            return BitmapUtils.decodeFile(path);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** The bitmap scaled down to at most max pixels a side (0: the largest a canvas draws); recycle frees the old one. */
    public static Bitmap scaleBitmapToMax(Bitmap bitmap, int max, boolean recycle) {
        if (bitmap == null) return null;
        int limit = max > 0 ? max : MAX_SIDE;
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= limit) return bitmap;
        float scale = limit / (float) side;
        Bitmap out = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (recycle && out != bitmap) bitmap.recycle();
        return out;
    }

    /** The text view laid out at width by height and drawn. */
    public static Bitmap viewToBitmap(TextView view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    /** Greys a menu icon out, as for a disabled action. */
    public static void tintDrawable(Drawable drawable) {
        if (drawable != null) drawable.mutate().setColorFilter(0xFFBBBDCB, PorterDuff.Mode.SRC_IN);
    }

    // ---- pictures kept in the app's temp folder between visits

    private static final String TEMP_DIR = "/fundapp/_temp/";

    private static File tempFile(Context context, String name) {
        return new File(FileUtils.getDirPath(context, 1, TEMP_DIR, true) + name);
    }

    public static boolean tempFileExists(Context context, String name) {
        return tempFile(context, name).isFile();
    }

    /** Saves the bitmap as "<name>.JPEG" in the temp folder; true when written. */
    public static boolean saveTempJpeg(Context context, Bitmap bitmap, String name, int quality) {
        try (FileOutputStream out = new FileOutputStream(tempFile(context, name + ".JPEG"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteTempFile(Context context, String name) {
        return tempFile(context, name).delete();
    }

    /** Empties the temp folder. */
    public static void clearCache(Context context) {
        File[] files = new File(FileUtils.getDirPath(context, 1, TEMP_DIR, true)).listFiles();
        if (files != null) {
            for (File f : files) FileUtils2.deleteRecursively(f);
        }
    }

    /** A grey copy of the bitmap (no colour saturation). */
    public static Bitmap toGrayscale(Bitmap src) {
        Bitmap grey = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(src, 0, 0, paint);
        return grey;
    }

    /**
     * The view drawn into a bitmap (white behind it); with save it is put in the gallery, and with toast
     * the user is told whether that worked.
     */
    public static Bitmap saveScreenshot(android.app.Activity activity, boolean save, boolean toast, View view) {
        if (view == null) return null;
        Bitmap bitmap = BitmapUtils.viewToBitmap(view, "#ffffff");
        if (save) {
            boolean saved = BitmapUtils.saveToGallery(activity, bitmap);
            if (toast) AppLog.showToast(saved ? "已保存到本地相册" : "保存到本地相册失败");
        }
        return bitmap;
    }

    /** The bitmap scaled to width by height, or null when memory runs out; recycle frees the old one. */
    public static Bitmap scaleBitmapSafe(Bitmap bitmap, int width, int height, boolean recycle) {
        if (bitmap == null || width <= 0 || height <= 0) return null;
        try {
            Bitmap out = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (recycle && out != bitmap) bitmap.recycle();
            return out;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
