package com.evlavo.fund.base.widget.pickview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Draws a picker cell: a picture from a path, or a drawable resource (the add cell).
 */
public interface ImageLoaderInterface {

    void displayImage(Context context, String path, ImageView imageView);

    void displayImage(Context context, Integer path, ImageView imageView);
}
