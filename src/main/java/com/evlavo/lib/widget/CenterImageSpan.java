package com.evlavo.lib.widget;

import android.graphics.drawable.Drawable;

/** The text-centred image span ({@link DrawableImageSpan}) under the name these callers use. */
public class CenterImageSpan extends DrawableImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }
}
