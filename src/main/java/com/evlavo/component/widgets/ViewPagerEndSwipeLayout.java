/*
 * A FrameLayout that lets its second child, the drawer, be dragged off to the left with
 * ViewDragHelper. onMeasure records child 0 as content and child 1 as drawer. When swiping is
 * enabled, a leftward move beyond touch slop captures the drawer, and the helper intercepts. The
 * callback fades the drawer as it moves. On release it settles back or slides out past the left
 * edge, with computeScroll driving the animation. A slide-out also posts onDragEnd to the
 * listener.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 滑动出现更多操作view
 */
public class ViewPagerEndSwipeLayout extends FrameLayout{
    public static final String TAG = "HorizontalDrawerLayout";
    /** 是否可以滑动标志*/
    private boolean canSwipe;
    /** 内容视图*/
    private View contentView;
    /** 抽屉内容视图*/
    private View drawerView;
    private ViewDragHelper dragHelper;
    /**
     * The x of the last ACTION_DOWN, the reference for the leftward-move check.
     */
    private float lastTouchX;
    /**
     * The fraction of the drawer's width it has moved: 0 at rest, near 1 fully off. It is set
     * while dragging and read on release.
     */
    private  float slideOffset;
    /** 滑动开始标志*/
    private boolean dragStarted = false;
    
    public ViewPagerEndSwipeLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public ViewPagerEndSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public ViewPagerEndSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    /**
     * 设置滑动外部监听器
     */
    public void setOnLayoutDragingListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * 设置是否具有滑动标志
     */
    public void setCanSwipeFlag(boolean canSwipe){
        this.canSwipe = canSwipe;
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    private void scheduleDragEnd() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dragListener != null) {
                    dragListener.onDragEnd();
                }
            }
        }, 20);
    }

    @Override
    public void computeScroll() {
        // Advances the helper's settle animation and redraws until it finishes, after the helper's
        // settle calls.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean shouldIntercept = dragHelper.shouldInterceptTouchEvent(event);
        boolean horizontalDrag = false;
        if(canSwipe){
            final int action = MotionEventCompat.getActionMasked(event);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float slop = ViewConfiguration.getTouchSlop();
                    float dx = x - lastTouchX;
                    // Only a move to the left larger than the touch slop counts. For example, with
                    // slop 8, a dx of -10 captures the drawer and -5 does not.
                    if (dx < 0 && Math.abs(dx) > slop) {
                        dragHelper.captureChildView(drawerView, event.getPointerId(0));
                        horizontalDrag = true;
                    }
                    break;
            }
        }
        // Both the helper's own check and a leftward drag are required. While canSwipe is false
        // this is always false.
        return shouldIntercept && horizontalDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Every event that reaches this view is consumed and fed to the helper.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        contentView = getChildAt(0);
        // The children are read again on every measure, so the drawer must be the second child,
        // and the first measure must come before any touch handling.
        drawerView = getChildAt(1);
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == drawerView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper treat horizontal movement over the drawer as a drag
            // it may capture.
            return (int) (child.getWidth() + child.getX());
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Horizontal moves are not clamped, while the vertical position is pinned to 0.
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            Log.d(TAG, "onViewPositionChanged() called with: left = [" + left + "], top = [" + top + "], dx = [" + dx + "], dy = [" + dy + "]");
            if (changedView == drawerView) {
                //swiped drawerView，change drawerView alpha
                int drawerViewWidth = drawerView.getMeasuredWidth();
                // Example: a drawer 400 wide at left -100 gives alpha 0.75 and slideOffset 0.25.
                float alpha = (float) (drawerViewWidth - Math.abs(left)) / drawerViewWidth;
                slideOffset = 1 - alpha;
                ViewCompat.setAlpha(drawerView, alpha);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            Log.d(TAG, "onViewReleased() called with: xvel = [" + xvel + "], yvel = [" + yvel + "]");
            // Below 0.2 (for a 400-wide drawer, less than 80 px moved) the drawer returns to 0.
            // Otherwise it slides fully out to minus its width, and onDragEnd follows 20 ms later.
            if (slideOffset < 0.2) {
                //no slide enough, reset to origin pos
                dragHelper.settleCapturedViewAt(0, 0);
            } else {
                //set to slide the drawerView out
                dragHelper.settleCapturedViewAt(-drawerView.getWidth(), 0);
                scheduleDragEnd();
            }
            invalidate();
        }
    }

    private DragListener dragListener;

    public interface DragListener {
        /** 滑动开始*/
        void onDragStart();
        /** 滑动结束*/
        void onDragEnd();
    }
}
