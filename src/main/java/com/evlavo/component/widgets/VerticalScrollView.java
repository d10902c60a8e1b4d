/*
 * A ScrollView that leaves horizontal gestures to its children and reports scroll progress to a
 * listener. When canHScroll is on, onInterceptTouchEvent sums the absolute x and y movement since
 * ACTION_DOWN. Once the x total is larger, it declines to intercept; otherwise it defers to
 * ScrollView. When canHScroll is off, it never intercepts. onScrollChanged marks a scroll as
 * pending and notifies the listener. onTouchEvent reports onScrollStopped on ACTION_UP, and the
 * scrolled flag is cleared on touch end and when nested scrolling stops.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 修改支持横向滑动
 */
public class VerticalScrollView extends ScrollView {

    public interface ScrollListener{
        void onScrolled(ScrollView scrollView, int x, int y, int oldx, int oldy);
        
        void onScrollStopped();
    }
    
    /**
     * Summed absolute movement on each axis since the last ACTION_DOWN, used to judge the
     * gesture's main direction.
     */
    private PointF totalDelta = new PointF();
    private PointF lastPoint = new PointF();

    private boolean interceptEnabled = true;
    private boolean fadingEdgesDisabled = true;
    private ScrollListener scrollListener;
    /**
     * Set by every scroll change and cleared when onScrollStopped is reported, so a tap without
     * scrolling reports no stop.
     */
    private boolean scrollPending;
    private boolean canHScroll = true;

    /**
     * True from a scroll change until the touch gesture ends or nested scrolling stops; while true,
     * setCanHScroll is ignored.
     */
    private boolean scrolled;

    @SuppressWarnings("WeakerAccess")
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
        // The fading edges are suppressed only below API 11, and only while fadingEdgesDisabled is
        // set.
        if (fadingEdgesDisabled && Build.VERSION.SDK_INT < 11) {
            return 0f;
        } else {
            return super.getTopFadingEdgeStrength();
        }
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        if (fadingEdgesDisabled && Build.VERSION.SDK_INT < 11) {
            return 0f;
        } else {
            return super.getBottomFadingEdgeStrength();
        }
    }

    public boolean getCanHScroll() {
        return  canHScroll ;
    }

    public void setCanHScroll(boolean canHScroll){
        if(!scrolled){//这里滑动的时候不能改变
            this.canHScroll = canHScroll;
        }
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When canHScroll is false, the method falls through to return false, so this view never
        // intercepts and its children receive every move.
        if(getCanHScroll()){
            try{
                if (interceptEnabled) {
                    boolean yes = false;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            totalDelta.x = totalDelta.y = 0;
                            lastPoint.x = event.getX();
                            lastPoint.y = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float x = event.getX();
                            float y = event.getY();
                            // Example: moves of (5,3) then (2,6) give totals 7 and 9, so the
                            // gesture still counts as vertical and ScrollView decides.
                            totalDelta.x += Math.abs(x - lastPoint.x);
                            totalDelta.y += Math.abs(y - lastPoint.y);
                            lastPoint.x = x;
                            lastPoint.y = y;
                            if (totalDelta.x > totalDelta.y) {
                                yes = true;
                            }
                            break;
                    }
                    // Returning false leaves a mostly horizontal drag to the child. This is
                    // checked on every move, so it can flip as the totals change.
                    if (yes) return false;
                }

                return super.onInterceptTouchEvent(event);
            }catch (Exception e){
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                scrolled = false;
                // This is reported at finger lift, so a fling started by the gesture may still
                // scroll afterward and call onScrolled again.
                if (scrollListener != null && scrollPending) {
                    scrollPending = false;
                    scrollListener.onScrollStopped();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                scrolled = false;
                break;
        }

        return handled;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        scrollPending = true;
        scrolled = true;
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldx, oldy);
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        scrolled = false;
    }
}
