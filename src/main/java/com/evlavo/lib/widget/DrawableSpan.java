package com.evlavo.lib.widget;

import android.graphics.drawable.Drawable;

/** The text-centred image span ({@link DrawableImageSpan}) under the name these callers use. */
public class DrawableSpan extends DrawableImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }
}
