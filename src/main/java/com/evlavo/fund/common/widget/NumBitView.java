/*
 * Keeps its state in oldText, text and fraction. animateTo formats the value, keeps the previous
 * string and drives fraction from 0 to 1 with a ValueAnimator that redraws on each frame. onDraw
 * then places characters one by one, matched right-aligned against the old string, and offsets
 * only those that change. Measuring takes the longer of the two strings, and detaching cancels the
 * animator and pins fraction at 1.
 */
package com.evlavo.fund.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import java.util.Locale;

/**
 * Shows a number (two decimals) whose changed digits slide to the new value: each of the last
 * slidMode characters that differs moves out upwards while the new one comes in from below. With
 * the mask on, the text's colour flashes faintly behind the number while it moves.
 */
public class NumBitView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private String oldText = "--";
    private String text = "--";
    /**
     * NaN means no value has been shown yet; animateTo checks this to show the first value without
     * motion.
     */
    private float value = Float.NaN;
    /**
     * Progress from 0 to 1. At 1 every character is drawn in place and the mask is off.
     */
    private float fraction = 1f;
    private int textGravity = Gravity.CENTER;
    /**
     * The default lets every changed character slide.
     */
    private int slidMode = Integer.MAX_VALUE;
    private boolean animMask = true;
    private ValueAnimator animator;

    public NumBitView(Context context) {
        this(context, null);
    }

    public NumBitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics()));
        textPaint.setColor(Color.BLACK);
    }

    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
        invalidate();
    }

    /** How many characters, counted from the right, may slide. */
    public void setSlidMode(int mode) {
        this.slidMode = mode;
    }

    public void setAnimMask(boolean animMask) {
        this.animMask = animMask;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public String getText() {
        return text;
    }

    /**
     * Moves to the value over duration ms. Returns false when nothing moves (the same value, or
     * the first value, which is shown at once).
     */
    public boolean animateTo(float newValue, int duration) {
        // Locale.US keeps a dot as the decimal mark on any device, so string comparisons stay
        // stable. For example, 3.14159 becomes "3.14".
        String newText = String.format(Locale.US, "%.2f", newValue);
        boolean first = Float.isNaN(value);
        value = newValue;
        // Compares formatted strings: 1.001 and 1.004 both give "1.00", so nothing moves, though
        // value is updated.
        if (newText.equals(text)) {
            return false;
        }
        oldText = text;
        text = newText;
        // Only one animator may drive fraction. The new slide starts from the previous target
        // text, not from a mid-slide frame.
        if (animator != null) {
            animator.cancel();
        }
        if (first) {
            fraction = 1f;
            return false;
        }
        fraction = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Uses the longer string, so 9.99 moving to 10.00 is measured on "10.00".
        int w = (int) Math.ceil(textPaint.measureText(text.length() >= oldText.length() ? text : oldText))
                + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animMask && fraction < 1f) {
            maskPaint.setColor(textPaint.getColor());
            // Alpha runs from 40 of 255 down to 0. At fraction 0.5 it is 20.
            maskPaint.setAlpha((int) (40 * (1f - fraction)));
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        // Places the line's top at (height - lineHeight) / 2. Subtracting the negative ascent
        // moves the baseline down to where the glyphs sit.
        float baseline = (getHeight() - lineHeight) / 2f - fm.ascent;
        float width = textPaint.measureText(text);
        float x;
        // Resolves start and end against the layout direction. Any horizontal gravity other than
        // left or right centres the text in the full width, without padding.
        int horizontal = Gravity.getAbsoluteGravity(textGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            x = getPaddingLeft();
        } else if (horizontal == Gravity.RIGHT) {
            x = getWidth() - getPaddingRight() - width;
        } else {
            x = (getWidth() - width) / 2f;
        }
        // Characters are aligned from the right, so the units digit of the old and new value meet.
        int oldOffset = oldText.length() - text.length();
        // For old "9.99" and new "10.00", oldOffset is -1. The "1" has no partner, and each later
        // character is paired with the old one one place to its left.
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            int j = i + oldOffset;
            String o = j >= 0 && j < oldText.length() ? String.valueOf(oldText.charAt(j)) : "";
            // With slidMode 2 on "12.34", only i = 3 and i = 4 qualify, because text.length() - i
            // gives 2 and 1 there.
            boolean slides = fraction < 1f && !c.equals(o) && text.length() - i <= slidMode;
            if (slides) {
                // The old character rises by up to one line while the new one starts a line lower
                // and reaches the baseline at fraction 1.
                float shift = lineHeight * fraction;
                // The old character is empty when the new string is longer; only the new one
                // rises.
                if (!o.isEmpty()) {
                    canvas.drawText(o, x, baseline - shift, textPaint);
                }
                canvas.drawText(c, x, baseline + lineHeight - shift, textPaint);
            } else {
                canvas.drawText(c, x, baseline, textPaint);
            }
            // Advances by each character's own width, since digits, the dot and the sign need not
            // share one width.
            x += textPaint.measureText(c);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            // A view attached again draws the settled text instead of a frozen frame.
            fraction = 1f;
        }
    }
}
