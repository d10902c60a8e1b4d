/*
 * Image span that also stores a string tag and a scale value; neither field changes how the span
 * draws here.
 */
package com.evlavo.fund.simu.archive.question;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public class ImageTextSpan extends ImageSpan {
    private String tag;
    private float scale;

    public ImageTextSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
