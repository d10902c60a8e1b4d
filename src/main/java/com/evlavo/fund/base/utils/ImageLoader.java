package com.evlavo.fund.base.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The app's image loading, on Glide.
 */
public class ImageLoader {

    /** Loads the picture at url (from server data) into imageView. */
    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
