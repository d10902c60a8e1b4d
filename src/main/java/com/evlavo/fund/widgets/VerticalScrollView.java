/*
 * Extends ScrollView so it gives up a gesture that has been mostly horizontal since touch-down,
 * leaving it to child views. It reports every scroll position change, and after a finger lift it
 * reports once that a scroll happened. onScrollChanged sets the shared hasScrolled flag, and
 * onTouchEvent clears it at ACTION_UP before calling onScrollFinished.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    private PointF scrollDelta = new PointF();
    private PointF lastPoint = new PointF();
    private boolean hasScrolled;
    private ScrollListener scrollListener;
    private boolean interceptEnabled = true;
    private boolean hideFadingEdge = true;

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Below API 11, the top edge fade is turned off while hideFadingEdge is set.
        if (hideFadingEdge && Build.VERSION.SDK_INT < 11) {
            return 0.0f;
        }
        else {
            return super.getTopFadingEdgeStrength();
        }
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        if (hideFadingEdge && Build.VERSION.SDK_INT < 11) {
            return 0.0f;
        }
        else {
            return super.getBottomFadingEdgeStrength();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.interceptEnabled) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals reset at each touch-down, so the direction test covers only the
                // current gesture.
                scrollDelta.x = scrollDelta.y = 0;
                lastPoint.x = ev.getX();
                lastPoint.y = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                // Absolute steps add up over the gesture. For example, moves of (+5,+2) then
                // (+4,-3) give x=9 and y=5, so the gesture stays with the children.
                scrollDelta.x += Math.abs(x - lastPoint.x);
                scrollDelta.y += Math.abs(y - lastPoint.y);
                lastPoint.x = x;
                lastPoint.y = y;
                // mostly horizontal movement: leave the gesture to the children
                if (scrollDelta.x > scrollDelta.y) {
                    return false;
                }
                break;
            }
        }
        // When the movement is mostly vertical, or interception is off, ScrollView decides as
        // usual.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        // Only a lift after at least one scroll change reports onScrollFinished. Scrolling that
        // goes on after the lift, such as a fling, sets the flag again, and that is reported at
        // the next lift.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if ((scrollListener != null) && hasScrolled) {
                hasScrolled = false;
                scrollListener.onScrollFinished();
            }
        }
        return result;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Any scroll change sets the flag, including ones made in code.
        hasScrolled = true;
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        public void onScrolled(ScrollView scrollView, int l, int t, int oldl, int oldt);

        public void onScrollFinished();
    }
}
