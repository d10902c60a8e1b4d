/*
 * Clips the image to a rounded rectangle the size of the view before the image draws.
 */
package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evlavo.lib.utils.DensityUtils;

/**
 * An ImageView drawn with rounded corners (the share dialog's picture preview).
 */
public class CornerImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    /**
     * 8dp converted to pixels once, when the view is created.
     */
    private final float radius = DensityUtils.dip2px(8);

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt from the current size on each draw, so the clip follows size changes.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this draw; super.onDraw paints the image inside the
        // rounded path.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
