package com.evlavo.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

/**
 * Pictures of views for sharing: a view drawn to a bitmap, bitmaps stacked, a bitmap saved to the album.
 */
public class BitmapUtils {

    /** The view drawn on the background colour (null: none); a view not laid out yet is laid out at the screen's width. */
    public static Bitmap viewToBitmap(View view, String bgColor) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        if (bgColor != null) canvas.drawColor(ColorParser.parseColor(bgColor));
        view.draw(canvas);
        return bmp;
    }

    public static Bitmap createBitmap(View view, String bgColor) {
        return viewToBitmap(view, bgColor);
    }

    public static Bitmap createViewBitmap(View view, String bgColor) {
        return viewToBitmap(view, bgColor);
    }

    public static Bitmap captureView(View view, String bgColor) {
        return viewToBitmap(view, bgColor);
    }

    public static Bitmap drawToBitmap(View view, String bgColor) {
        return viewToBitmap(view, bgColor);
    }

    public static Bitmap getViewBitmap(View view, String bgColor) {
        return viewToBitmap(view, bgColor);
    }

    /** Lays out a view that is not on screen, so that it can be drawn. */
    public static void attachView(Activity activity, View view) {
        ViewUtils.layoutView(activity, view);
    }

    /** The second bitmap under the first, as wide as the wider; a missing one leaves the other. */
    public static Bitmap mergeVertically(Bitmap top, Bitmap bottom) {
        if (top == null) return bottom;
        if (bottom == null) return top;
        Bitmap out = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
                top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return out;
    }

    public static Bitmap merge(Bitmap top, Bitmap bottom) {
        return mergeVertically(top, bottom);
    }

    public static Bitmap mergeBitmap(Bitmap top, Bitmap bottom) {
        return mergeVertically(top, bottom);
    }

    public static Bitmap mergeBitmaps(Bitmap top, Bitmap bottom) {
        return mergeVertically(top, bottom);
    }

    public static Bitmap combineBitmaps(Bitmap top, Bitmap bottom) {
        return mergeVertically(top, bottom);
    }

    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Saves the bitmap into the photo album; true when it was saved. */
    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) return false;
        try {
            String name = "IMG_" + System.currentTimeMillis();
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveToAlbum(context, bitmap);
    }

    public static boolean saveToGallery(Context context, Bitmap bitmap) {
        return saveToAlbum(context, bitmap);
    }

    public static Bitmap toBitmap(View view, String bgColor) {
        return viewToBitmap(view, bgColor);
    }

    public static Bitmap combineBitmap(Bitmap top, Bitmap bottom) {
        return mergeVertically(top, bottom);
    }

    public static void layoutView(Activity activity, View view) {
        ViewUtils.layoutView(activity, view);
    }

    public static void prepareView(Activity activity, View view) {
        ViewUtils.layoutView(activity, view);
    }

    public static void measureView(Activity activity, View view) {
        ViewUtils.layoutView(activity, view);
    }

    /** The whole content of a scrolling view, the part scrolled out of sight too. */
    public static Bitmap captureScrollView(android.view.ViewGroup scrollView) {
        if (scrollView == null || scrollView.getChildCount() == 0) return null;
        View content = scrollView.getChildAt(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(content.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(android.graphics.Color.WHITE);
        content.draw(canvas);
        return bmp;
    }

    /** The bitmap on a white ground, for a shared picture. */
    public static Bitmap decorateBitmap(Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(android.graphics.Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }
}
