/*
 * setAnimationText parses the value, then runs an 800 ms ValueAnimator from 0 to 1 whose every
 * frame shows the target times that fraction through format. Text that does not parse is shown
 * unchanged. Only one animator is held: a new call cancels the running one, and detaching ends it.
 */
package com.evlavo.fund.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * TextView that counts up from zero to a number: an amount with thousands separators, or a rate
 * with a percent sign, both to two decimals.
 */
public class CountAnimationTextView extends TextView {
    private static final long DURATION = 800L;

    private ValueAnimator animator;

    public CountAnimationTextView(Context context) {
        super(context);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationText(String value, boolean isRate) {
        // Cancelling stops an older animation from overwriting the new number with its frames.
        if (animator != null) {
            animator.cancel();
        }
        BigDecimal target;
        // A null value also lands in the catch, since trim throws on it.
        try {
            target = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            setText(value);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // Example: target 1234.5 at fraction 0.5 shows "617.25"; at the end it shows "1,234.50",
        // or "1234.50%" as a rate.
        animator.addUpdateListener(a -> setText(format(target.multiply(BigDecimal.valueOf((float) a.getAnimatedValue())), isRate)));
        animator.start();
        // Zero is shown at once, so the old text does not linger before the first frame.
        setText(format(BigDecimal.ZERO, isRate));
    }

    private static String format(BigDecimal number, boolean isRate) {
        String text = new DecimalFormat(isRate ? "0.00" : "#,##0.00").format(number.setScale(2, RoundingMode.HALF_UP));
        return isRate ? text + "%" : text;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // end() jumps to the final fraction and runs the update listener, so the full number
            // stays shown.
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
