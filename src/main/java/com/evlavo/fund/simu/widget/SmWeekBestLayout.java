/*
 * Function layout whose pager is the vp_function view of the already inflated layout, typed as
 * CustomViewPager. The base class keeps the result of createViewPager in pager, and
 * getCurrentViewPager casts it back to CustomViewPager.
 */
package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.widget.HbFunctionLayoutBase;

public class SmWeekBestLayout extends HbFunctionLayoutBase {
    public SmWeekBestLayout(Context context) {
        super(context);
    }

    public SmWeekBestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmWeekBestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ViewPager createViewPager() {
        // The cast throws ClassCastException if the vp_function view is not a CustomViewPager.
        return (CustomViewPager)findViewById(R.id.vp_function);
    }

    @Override
    public CustomViewPager getCurrentViewPager() {
        // Throws unless the base class's pager holds a CustomViewPager.
        return (CustomViewPager)pager;
    }
}
