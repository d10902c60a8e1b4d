package com.evlavo.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saving pictures to the photo album.
 */
public class AlbumUtils {

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return BitmapUtils.saveToAlbum(context, bitmap);
    }
}
