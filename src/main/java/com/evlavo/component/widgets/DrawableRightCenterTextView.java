/*
 * Centres the text together with its right drawable by shifting the whole drawing left by half the
 * free space.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView whose text and right drawable sit together in its middle.
 */
public class DrawableRightCenterTextView extends AppCompatTextView {

    public DrawableRightCenterTextView(Context context) {
        super(context);
    }

    public DrawableRightCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            // Measures the text as one line, plus the gap and the icon; e.g. inner width 300, text
            // 100, gap 8, icon 24 gives content 132 and shift (300 - 132) / 2 = 84, so the drawing
            // moves 84 px left.
            float content = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding()
                    + right.getIntrinsicWidth();
            float shift = (getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2;
            // save and restore keep the translation from reaching anything drawn after this view.
            canvas.save();
            canvas.translate(-shift, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
