/*
 * Makes a row's bar and amount fully opaque once the title animation it listens to has finished.
 */
package com.evlavo.fund.property;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Once a row's title has faded in, its bar and amount show. */
public class AnimEndListener extends AnimatorListenerAdapter {

    private final FragPropertyAnalysis page;
    private final View bar;
    private final View amount;

    public AnimEndListener(FragPropertyAnalysis page, View bar, View amount) {
        this.page = page;
        this.bar = bar;
        this.amount = amount;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Either view may be null; each is checked on its own, so one missing view does not stop
        // the other.
        if (bar != null) {
            bar.setAlpha(1f);
        }
        if (amount != null) {
            amount.setAlpha(1f);
        }
    }
}
