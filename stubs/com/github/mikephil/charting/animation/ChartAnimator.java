/* Stand-in for MPAndroidChart's ChartAnimator: holds the x / y animation phases (0..1). Animations are not played:
 * asking for one leaves both phases at 1 and redraws the chart at once. */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;
    private final Runnable mInvalidate;

    public ChartAnimator() {
        mInvalidate = null;
    }

    public ChartAnimator(Runnable invalidate) {
        mInvalidate = invalidate;
    }

    private void finish() {
        mPhaseX = 1f;
        mPhaseY = 1f;
        if (mInvalidate != null) {
            mInvalidate.run();
        }
    }

    public void animateX(int durationMillis) {
        finish();
    }

    public void animateY(int durationMillis) {
        finish();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        finish();
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = Math.max(0f, Math.min(1f, phase));
    }
}
