/*
 * Computes its own image matrix each time the frame is set. The image is scaled by the larger of
 * the width and height ratios so it covers the padded area. It is centred horizontally and pinned
 * to the top or bottom edge. Without a crop type, the ImageView's usual scale type is left in
 * effect.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that scales its image to cover the view (as centerCrop) but keeps the edge its
 * crop type names in sight, cropping the other side.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropType { CENTER_TOP, CENTER_BOTTOM }

    private CropType cropType;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropType(CropType type) {
        cropType = type;
        // setImageMatrix only takes effect under the MATRIX scale type; requestLayout brings a new
        // layout pass, where the matrix is computed.
        setScaleType(ScaleType.MATRIX);
        requestLayout();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable d = getDrawable();
        // Skips drawables without a size, such as colours, since dividing by their zero width or
        // height would give no usable scale.
        if (cropType != null && d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float vw = r - l - getPaddingLeft() - getPaddingRight();
            float vh = b - t - getPaddingTop() - getPaddingBottom();
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // e.g. view 400x300, image 200x200: scale = max(2, 1.5) = 2, giving a 400x400 image;
            // dx = 0; dy is 0 for CENTER_TOP, or 300 - 400 = -100 for CENTER_BOTTOM so the bottoms
            // line up.
            float scale = Math.max(vw / dw, vh / dh);
            float dx = (vw - dw * scale) / 2;
            float dy = cropType == CropType.CENTER_BOTTOM ? vh - dh * scale : 0;
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate(dx, dy);
            setImageMatrix(m);
        }
        return changed;
    }
}
