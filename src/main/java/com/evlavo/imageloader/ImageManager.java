/*
 * Process-wide singleton that forwards each load, cache and cancel call unchanged to one pluggable
 * ImageLoader.
 */
package com.evlavo.imageloader;

import android.view.View;

import java.io.File;

public class ImageManager {
    /**
     * Volatile so the unlocked check in getInstance cannot see a half-built instance.
     */
    private volatile static ImageManager instance;
    /**
     * Static, so it is shared by every caller; setImageLoader must run before any forwarding
     * method, or that call throws NullPointerException.
     */
    private static ImageLoader imageLoader;

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the inner
        // check stops a thread that waited on the lock from creating a second one.
        if (instance == null) {
            synchronized (ImageManager.class) {
                if (instance == null) {
                    instance = new ImageManager();
                }
            }
        }
        return instance;
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void loadUrl(String url, View imgView, DisplayOptions options) {
        imageLoader.loadUrl(url, imgView, options);
    }

    public void loadFile(File file, View imgView, DisplayOptions options) {
        imageLoader.loadFile(file, imgView, options);
    }

    public void loadResource(int resId, View imgView, DisplayOptions options) {
        imageLoader.loadResource(resId, imgView, options);
    }


    public void loadGif(String url, View imgView, DisplayOptions options, int loopCount) {
        imageLoader.loadGif(url, imgView, options, loopCount);
    }

    public void loadGifResource(int resId, View imgView, DisplayOptions options, int loopCount) {
        imageLoader.loadGifResource(resId, imgView, options, loopCount);
    }

    public void loadBitmap(String url, DisplayOptions options) {
        imageLoader.loadBitmap(url, options);
    }

    public void clearDiskCache() {
        imageLoader.clearDiskCache();
    }

    public void clearMemory() {
        imageLoader.clearMemory();
    }

    public void cancelRequest(View imgView) {
        imageLoader.cancelRequest(imgView);
    }
}
