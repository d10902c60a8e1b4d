/*
 * Holds the per-request display settings a loader reads: placeholder and error images, circle or
 * corner shape, cross-fade, cache switches, bitmap config and a result callback. Builder collects
 * values through chained setters, and build copies them into a new DisplayOptions. toBuilder goes
 * the other way, so a variant can be derived from an existing instance. Of its methods only
 * setSource changes an instance after construction; the loaders call it when a load starts, so an
 * options object carries the source of its latest load.
 */
package com.evlavo.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class DisplayOptions {
    Drawable placeholderDrawable;// placeholder drawable
    Bitmap.Config config = Bitmap.Config.ARGB_8888;// bitmap config
    int placeholderRes;// placeholder RES ID
    int errorRes;// error res id
    float cornerRadius;// corner radius for rounded corner
    boolean centerCrop;
    boolean circleCrop;// whether crop to circle
    boolean crossFade; // whether should apply fade in when load complete
    /**
     * Left false by a plain Builder, which makes GlideImageLoader skip the memory cache.
     */
    boolean memoryCache;
    /**
     * False maps to DiskCacheStrategy.NONE in GlideImageLoader and true to DATA; a plain Builder
     * leaves it false.
     */
    boolean diskCache;
    int fadeDuration;// fade duration
    float sizeMultiplier;// request size multiplier
    /**
     * Not taken from the builder; setSource fills it per load, and a null or empty value makes
     * GlideImageLoader use errorRes as the placeholder.
     */
    String source;
    boolean fitCenter;
    /**
     * May be null; each place GlideImageLoader invokes it checks for null first.
     */
    LoadCallback callback;
    ImageLoader loader;

    /**
     * Copies the builder's settings, but not the builder's source, so source starts null here.
     */
    public DisplayOptions(Builder builder) {
        placeholderDrawable = builder.placeholderDrawable;
        placeholderRes = builder.placeholderRes;
        cornerRadius = builder.cornerRadius;
        circleCrop = builder.circleCrop;
        crossFade = builder.crossFade;
        sizeMultiplier = builder.sizeMultiplier;
        fadeDuration = builder.fadeDuration;
        config = builder.config;
        errorRes = builder.errorRes;
        callback = builder.callback;
        memoryCache = builder.memoryCache;
        diskCache = builder.diskCache;
        loader = builder.loader;
        fitCenter = builder.fitCenter;
        centerCrop = builder.centerCrop;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public boolean getMemoryCache() {
        return memoryCache;
    }

    public boolean getDiskCache() {
        return diskCache;
    }

    public Bitmap.Config getConfig() {
        return config;
    }

    public boolean getCrossFade() {
        return crossFade;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public String getSource() {
        return source;
    }

    /**
     * Called by the URL, file and GIF URL loads before options are applied; one shared instance
     * keeps the source of whichever of those loads ran last.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public boolean getCircleCrop() {
        return circleCrop;
    }

    public LoadCallback getCallback() {
        return callback;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public boolean getFitCenter() {
        return fitCenter;
    }

    public boolean getCenterCrop() {
        return centerCrop;
    }

    /**
     * Changes on the returned builder produce a new instance on build and leave this one
     * untouched; source is not carried across.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        Drawable placeholderDrawable;// placeholder drawable
        int errorRes;//error resource id
        Bitmap.Config config = Bitmap.Config.ARGB_8888;// bitmap config
        int placeholderRes;// placeholder RES ID
        boolean circleCrop;// whether crop to circle
        float cornerRadius;// corner radius for rounded corner
        boolean crossFade; // whether should apply fade in when load complete
        boolean memoryCache;// save in memory cache
        boolean diskCache; // save in disk cache
        int fadeDuration;// fade duration
        float sizeMultiplier;// request size multiplier
        boolean fitCenter;
        boolean centerCrop;
        String source;
        File file;
        Uri uri;
        LoadCallback callback;
        ImageLoader loader;

        /**
         * Starts from ARGB_8888 with every flag false, every number zero and every reference null,
         * so both caches stay off until enabled.
         */
        public Builder() {

        }

        /**
         * Copies every option field of the given instance except source; options must not be null.
         */
        public Builder(DisplayOptions options) {
            placeholderDrawable = options.placeholderDrawable;
            placeholderRes = options.placeholderRes;
            cornerRadius = options.cornerRadius;
            circleCrop = options.circleCrop;
            crossFade = options.crossFade;
            sizeMultiplier = options.sizeMultiplier;
            fadeDuration = options.fadeDuration;
            config = options.config;
            errorRes = options.errorRes;
            callback = options.callback;
            memoryCache = options.memoryCache;
            diskCache = options.diskCache;
            fitCenter = options.fitCenter;
            centerCrop = options.centerCrop;
            loader = options.loader;
        }

        /**
         * Zero means none; when both this and a placeholder drawable are set, GlideImageLoader
         * uses this id.
         */
        public Builder setPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        /**
         * Zero means none; a nonzero id also serves as the placeholder when the load's source is
         * null or empty.
         */
        public Builder setErrorRes(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        public Builder setMemoryCache(boolean memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        public Builder setDiskCache(boolean diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public Builder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        /**
         * GlideImageLoader applies RoundedCorners only above zero and truncates to whole pixels,
         * e.g. 6.8 gives a radius of 6; any positive value also suppresses centerInside.
         */
        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * When true, GlideImageLoader adds CircleCrop and skips centerInside.
         */
        public Builder setCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public Builder setSizeMultiplier(float sizeMultiplier) {
            this.sizeMultiplier = sizeMultiplier;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setPlaceholderDrawable(Drawable placeholderDrawable) {
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        public Builder setFadeDuration(int fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setCallback(LoadCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setLoader(ImageLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder setFitCenter(boolean fitCenter) {
            this.fitCenter = fitCenter;
            return this;
        }

        public Builder setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        /**
         * Each call builds a fresh DisplayOptions from the current values, so one builder can
         * yield several instances.
         */
        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }
}
