/*
 * Extends ViewPager with switches for horizontal scrolling and touch scrolling, and with a way to
 * change how long paging animations take. When scrolling is enabled and touch scrolling is off,
 * touches go through the normal pager intercept. When touch scrolling is on, touches are fed to a
 * caller-supplied GestureDetector and the pager does not intercept them. When scrolling is
 * disabled, nothing is intercepted. setScrollerDuration swaps the pager's private scroller through
 * reflection and remembers the first scroller it saw so that scroller can be put back.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.evlavo.component.DurationScroller;

import java.lang.reflect.Field;

/**
 * 是否可以横向滚动的viewPager .
 */
public class CanScrollViewPager extends ViewPager {

    /**
     * Holds the scroller the pager had when setScrollerDuration first ran. It is captured only
     * once, so later swaps never overwrite it.
     */
    Scroller                originalScroller   = null;

    DurationScroller        durationScroller    = null;

    private boolean         hScrollEnabled     = true;
    boolean                 touchScrollable    = false;
    private GestureDetector gestureDetector;

    public boolean isHScrollEnabled() {
        return this.hScrollEnabled;
    }

    public CanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanHScroll(boolean value) {
        hScrollEnabled = value;
    }

    public void setTouchScrollAble(boolean touchScrollable, GestureDetector gestureDetector) {
        this.touchScrollable = touchScrollable;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Starts false, so both disabled paths, and an exception inside the superclass call, leave
        // the event to the child views.
        boolean ret = false;
        if (isHScrollEnabled() && !touchScrollable) {
            try {
                ret = super.onInterceptTouchEvent(arg0);
            } catch (Exception e) {
            }
        } else if (isHScrollEnabled() && touchScrollable && gestureDetector != null) {
            // The detector's result is ignored and this path returns false, so child views keep
            // receiving the events.
            gestureDetector.onTouchEvent(arg0);
        }
        return ret;
    }

    public void setScrollerDuration(int duration, float density) {
        try {
            // the pager's private scroller field
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Scroller scroller = (Scroller) field.get(this);
            if (originalScroller == null) {
                originalScroller = scroller;
            }
            // A duration of exactly 250 puts the saved original scroller back instead of
            // configuring a custom one.
            if (duration == 250) {
                field.set(this, originalScroller);
            } else {
                // Reuses a DurationScroller that is already installed, so repeated calls only
                // change its duration.
                if (scroller instanceof DurationScroller) {
                    durationScroller = (DurationScroller) scroller;
                } else {
                    Interpolator interpolator = new AccelerateDecelerateInterpolator();
                    durationScroller = new DurationScroller(getContext(), interpolator);
                    field.set(this, durationScroller);
                }
                durationScroller.setScrollDuration(duration, density);
            }
        } catch (Exception e) {
            // On a reflection failure the pager keeps whichever scroller the field held when the
            // failure happened.
            e.printStackTrace();
        }
    }

}
