package com.evlavo.component.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A vertical scroll view that takes part in nested scrolling.
 */
public class VerticalNestScrollView extends NestedScrollView {

    public VerticalNestScrollView(Context context) {
        super(context);
    }

    public VerticalNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
