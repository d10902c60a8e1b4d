/*
 * A TextView that always reports itself focused, so marquee scrolling, which TextView runs only
 * for a focused or selected view, keeps running.
 */
package com.evlavo.fund.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用于保持一直跑马灯的textView
 */
public class AlwaysMarqueeTextView extends TextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Ignores the real focus state, so every caller of isFocused sees true.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
