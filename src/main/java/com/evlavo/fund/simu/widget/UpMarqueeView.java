/*
 * Cycles its child lines on the ViewFlipper's timer every three seconds. Each change slides the
 * old line up out of view and the new one up from below over half a second. setViews replaces the
 * lines and restarts the cycle, and startMarquee starts only when there are at least two lines and
 * flipping is not already running.
 */
package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one line at a time and scrolls up to the next one every few seconds (the private-fund
 * watchlist's message tips). A single line stands still.
 */
public class UpMarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public UpMarqueeView(Context context) {
        this(context, null);
    }

    public UpMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are in multiples of the view's own height: the incoming line goes from 1 (one
        // height below) to 0, and the outgoing one from 0 to -1 (one height above).
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(DURATION);
        return a;
    }

    public void setViews(List<View> views) {
        // Stopped first so the guard in startMarquee lets flipping start again, or stay stopped
        // when one line or none is left.
        stopFlipping();
        removeAllViews();
        if (views != null) {
            for (View v : views) {
                addView(v);
            }
        }
        startMarquee();
    }

    public void startMarquee() {
        if (getChildCount() > 1 && !isFlipping()) {
            startFlipping();
        }
    }

    public void stopMarquee() {
        stopFlipping();
    }
}
