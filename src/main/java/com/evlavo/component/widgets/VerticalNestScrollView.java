package com.evlavo.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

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

    private boolean canHScroll = true;

    /** false while a child (a chart being touched) owns the gesture: the view then takes no touch from it */
    public void setCanHScroll(boolean canHScroll) {
        this.canHScroll = canHScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canHScroll && super.onInterceptTouchEvent(ev);
    }
}
