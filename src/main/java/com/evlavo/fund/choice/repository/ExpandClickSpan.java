/*
 * Clickable span for the expand link. A click runs the supplied Runnable. Drawing uses the paint's
 * link colour and turns the underline off.
 */
package com.evlavo.fund.choice.repository;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ExpandClickSpan extends ClickableSpan{
    private final ExpandTextHelper helper;
    private final Runnable runnable;
    ExpandClickSpan(ExpandTextHelper helper, Runnable runnable){
        this.helper = helper;
        this.runnable = runnable;
    }
    @Override
    public void onClick(View widget) {
        runnable.run();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(false);
    }

}
