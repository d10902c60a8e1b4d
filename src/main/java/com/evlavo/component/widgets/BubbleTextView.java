/*
 * Styles a text view as a count badge: a red rounded background unless the layout already gave
 * one, with white, centred text.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small count badge: white text on a red rounded bubble.
 */
public class BubbleTextView extends AppCompatTextView {

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(0xFFF44336);
            // A radius far larger than a badge's height rounds the short sides fully, giving a
            // pill or circle shape.
            bubble.setCornerRadius(100f);
            setBackground(bubble);
        }
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
