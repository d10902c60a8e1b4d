/*
 * Draws the TextView's text, plus its left compound drawable when one is set, as one block shifted
 * horizontally by the alignment stored through setGravity. onDraw measures the block, translates
 * the canvas, and then lets TextView draw into the shifted canvas.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.evlavo.lib.utils.LogUtils;

/**
 * 图标+文字在TextView中居中显示
 *
 */
public class DrawableCenterTextView extends TextView {

    int gravity;
    int reservedValue;


    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bodyWidth;

        // Only index 0, the left drawable, is added to the measured width; top, right and bottom
        // drawables do not affect the shift.
        Drawable drawables[] = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                // For a 300px view with 100px of text, a 24px icon and 8px padding, bodyWidth is
                // 132, so centring shifts the canvas by (300 - 132) / 2 = 84.
                bodyWidth = textWidth + drawableLeft.getIntrinsicWidth() + drawablePadding;
                if (gravity == Gravity.LEFT) {
                    // The left shift is a fixed ninth of the width, computed with integer
                    // division: a 300px view shifts by 33px, whatever the text length.
                    canvas.translate((getWidth() / 9), 0);
                } else if (gravity == Gravity.RIGHT) {
                    canvas.translate(getWidth() - bodyWidth, 0);
                } else {
                    // The gravity field starts at 0, which is neither LEFT nor RIGHT, so the block
                    // is centred until setGravity stores one of those values.
                    canvas.translate((getWidth() - bodyWidth) / 2, 0);
                }
            } else {
                float textWidth = getPaint().measureText(getText().toString());
                if (gravity == Gravity.LEFT) {
                    canvas.translate((getWidth() / 9), 0);
                } else if (gravity == Gravity.RIGHT) {
                    canvas.translate(getWidth() - textWidth, 0);
                } else {
                    canvas.translate((getWidth() - textWidth) / 2, 0);
                }
            }
        } else {
            float textWidth = getPaint().measureText(getText().toString());
            LogUtils.d("textWidth-->", "textWidth=" + textWidth + "--getWidth()=" + getWidth());
            if (gravity == Gravity.LEFT) {
                canvas.translate((getWidth() / 9), 0);
            } else if (gravity == Gravity.RIGHT) {
                canvas.translate(getWidth() - textWidth, 0);
            } else {
                canvas.translate((getWidth() - textWidth) / 2, 0);
            }
        }
        // The translate must come before super.onDraw so that TextView's own drawing lands at the
        // shifted position.
        super.onDraw(canvas);
    }


    @Override
    public void setGravity(int gravity) {
        // The value is only stored for onDraw and is not passed to TextView, so the view's own
        // gravity keeps its previous setting.
        this.gravity = gravity;
    }

}
