package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of item views (tags) that scrolls by itself when it is wider than the view: speed is the
 * pixels moved per frame, direction 2 moves the row to the left, any other value to the right.
 * When the row fits, it stays still.
 */
public class MarqueeView extends HorizontalScrollView {

    private static final long FRAME_MS = 30;

    private final LinearLayout mainLayout;
    private int scrollSpeed = 1;
    private int scrollDirection = 2;
    private boolean scrolling;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            int range = mainLayout.getWidth() - getWidth();
            if (range > 0) {
                int x = getScrollX() + (scrollDirection == 2 ? scrollSpeed : -scrollSpeed);
                // At either end the row starts over from the other end.
                if (x > range) {
                    x = 0;
                } else if (x < 0) {
                    x = range;
                }
                scrollTo(x, 0);
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mainLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The row the item views are added to (their layout parent). */
    public LinearLayout getMainLayout() {
        return mainLayout;
    }

    public void addItemView(View view) {
        mainLayout.addView(view);
    }

    /** Removes the items and stops scrolling. */
    public void clearViews() {
        stopScroll();
        mainLayout.removeAllViews();
        scrollTo(0, 0);
    }

    public void setScrollSpeed(int speed) {
        scrollSpeed = speed;
    }

    public void setScrollDirection(int direction) {
        scrollDirection = direction;
    }

    public void startScroll() {
        if (!scrolling) {
            scrolling = true;
            postDelayed(scrollStep, FRAME_MS);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(scrollStep);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
