/*
 * Stand-in for Umeng's share SDK image (com.umeng.socialize.media, not on Maven Central): holds the
 * image source and its thumbnail for a share request.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object source;
    private UMImage thumb;

    private UMImage(Object source) {
        this.source = source;
    }

    public UMImage(Context context, File file) {
        this((Object) file);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this((Object) bitmap);
    }

    public UMImage(Context context, String url) {
        this((Object) url);
    }

    public UMImage(Context context, byte[] bytes) {
        this((Object) bytes);
    }

    public UMImage(Context context, int resId) {
        this((Object) resId);
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
