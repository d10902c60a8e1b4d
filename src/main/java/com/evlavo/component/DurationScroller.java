package com.evlavo.component;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller whose scrolls take a set time (a pager's page change at its own pace).
 */
public class DurationScroller extends Scroller {

    private int duration = 250;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /** The time of each scroll, in ms (the same at every screen density). */
    public void setScrollDuration(int duration, float density) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
