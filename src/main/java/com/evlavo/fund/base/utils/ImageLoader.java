package com.evlavo.fund.base.utils;

import android.widget.ImageView;

import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;
import com.evlavo.imageloader.glide.GlideImageLoader;
import com.evlavo.lib.compont.GlobalApp;

/**
 * The screens' image loading: a url into an ImageView (or a bitmap to a callback) through the
 * options' loader, or Glide when the options name none.
 */
public class ImageLoader {

    private static com.evlavo.imageloader.ImageLoader glide;

    /** The options most pictures load with: kept in the memory and the disk cache. */
    public static final DisplayOptions DEFAULT_OPTIONS = new DisplayOptions.Builder()
            .setMemoryCache(true)
            .setDiskCache(true)
            .build();

    private static synchronized com.evlavo.imageloader.ImageLoader loader(DisplayOptions options) {
        if (options.getLoader() != null) {
            return options.getLoader();
        }
        if (glide == null) {
            glide = new GlideImageLoader(GlobalApp.getApp());
        }
        return glide;
    }

    private static DisplayOptions options(DisplayOptions options, LoadCallback callback) {
        DisplayOptions.Builder builder = options == null ? new DisplayOptions.Builder() : options.toBuilder();
        if (callback != null) {
            builder.setCallback(callback);
        }
        return builder.build();
    }

    public static void display(String url, ImageView view, DisplayOptions options, LoadCallback callback) {
        DisplayOptions o = options(options, callback);
        loader(o).loadUrl(url, view, o);
    }

    public static void display(String url, ImageView view, DisplayOptions options) {
        display(url, view, options, null);
    }

    public static void display(String url, ImageView view) {
        display(url, view, null, null);
    }

    public static void load(String url, ImageView view) {
        display(url, view);
    }

    public static void loadImage(String url, ImageView view) {
        display(url, view);
    }

    public static void displayImage(String url, ImageView view) {
        display(url, view);
    }

    public static void displayAvatar(String url, ImageView view) {
        display(url, view);
    }

    public static void loadImage(String url, ImageView view, DisplayOptions options) {
        display(url, view, options);
    }

    public static void displayImage(String url, ImageView view, DisplayOptions options) {
        display(url, view, options);
    }

    public static void displayWithOptions(String url, ImageView view, DisplayOptions options) {
        display(url, view, options);
    }

    public static void loadImage(String url, ImageView view, DisplayOptions options, LoadCallback callback) {
        display(url, view, options, callback);
    }

    public static void loadImageWithCallback(String url, ImageView view, DisplayOptions options, LoadCallback callback) {
        display(url, view, options, callback);
    }

    public static void displayWithCallback(String url, ImageView view, LoadCallback callback) {
        display(url, view, null, callback);
    }

    /** Loads the url as a bitmap, handed to the callback. */
    public static void load(String url, DisplayOptions options, LoadCallback callback) {
        DisplayOptions o = options(options, callback);
        loader(o).loadBitmap(url, o);
    }

    public static void loadImage(String url, DisplayOptions options, LoadCallback callback) {
        load(url, options, callback);
    }

    /** Loads the url as a bitmap for the callback to draw (a background, say). */
    public static void loadDrawable(String url, DisplayOptions options, LoadCallback callback) {
        load(url, options, callback);
    }

    public static void clear(ImageView view) {
        if (glide != null) {
            glide.cancelRequest(view);
        }
    }

    /** Shows a drawable resource (the options' placeholders do not apply to it). */
    public static void displayRes(int resId, ImageView view, DisplayOptions options) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
