package com.evlavo.component;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span without underline that tells its listener (or an override of onClick).
 */
public class ClickSpan extends ClickableSpan {

    /** Hears a click on the span. */
    public interface ClickListener {
        void onClick(View widget);
    }

    private ClickListener clickListener;
    private Integer textColor;

    public ClickSpan setClickListener(ClickListener listener) {
        clickListener = listener;
        return this;
    }

    public ClickSpan setTextColor(int color) {
        textColor = color;
        return this;
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        if (textColor != null) {
            ds.setColor(textColor);
        }
    }

    /** The listener form of the account pages: sets it and returns this span. */
    public ClickSpan setListener(ClickListener listener) {
        return setClickListener(listener);
    }

    public ClickSpan toSpan(ClickListener listener) {
        return setClickListener(listener);
    }
}
