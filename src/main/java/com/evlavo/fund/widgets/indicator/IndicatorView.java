/*
 * Abstract FrameLayout base that binds the view to the PagerIndicator contract. It adds no state
 * or behaviour and only forwards each constructor to FrameLayout, so subclasses must supply
 * onPageSelected and bindPager.
 */
package com.evlavo.fund.widgets.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class IndicatorView extends FrameLayout implements PagerIndicator {

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
