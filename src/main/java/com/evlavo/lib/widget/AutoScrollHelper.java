/*
 * A Scroller whose scrolls all last mDuration, 250 ms unless setScrollDuration changes it, because
 * both startScroll forms pass that value on.
 */
package com.evlavo.lib.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** A Scroller whose scrolls all take a set duration (a pager's page change speed). */
public class AutoScrollHelper extends Scroller {
    private int mDuration = 250;

    public AutoScrollHelper(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored in favour of mDuration, so a pager's page change takes
        // the set time.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
