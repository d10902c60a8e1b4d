/*
 * Contract behind ImageManager: load a URL, file, resource or GIF into a view, fetch a bitmap
 * without a view, clear caches and cancel a view's request.
 */
package com.evlavo.imageloader;

import android.view.View;

import java.io.File;

public interface ImageLoader {
    void loadUrl(String url, View imgView, DisplayOptions options);

    void loadFile(File file, View imgView, DisplayOptions options);

    void loadResource(int resId, View imgView, DisplayOptions options);

    void loadGif(String url, View imgView, DisplayOptions options, int loopCount);

    void loadGifResource(int resId, View imgView, DisplayOptions options, int loopCount);

    void loadBitmap(String url, DisplayOptions options);

    void clearDiskCache();

    void clearMemory();

    void cancelRequest(View imgView);
}
