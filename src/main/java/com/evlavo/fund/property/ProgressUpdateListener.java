/*
 * Sets a progress bar's value from each animation frame, so the bar grows as the animator runs.
 */
package com.evlavo.fund.property;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

/** A row's bar growing to its share with the animator's value. */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final FragPropertyAnalysis page;
    private final ProgressBar progress;

    public ProgressUpdateListener(FragPropertyAnalysis page, ProgressBar progress) {
        this.page = page;
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects an animator producing Integer values, such as `ValueAnimator.ofInt`; a
        // float animator would throw ClassCastException here.
        if (progress != null) {
            progress.setProgress((Integer) animation.getAnimatedValue());
        }
    }
}
