package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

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
    protected ViewPager findViewPager() {
        // The cast throws ClassCastException if the layout puts a plain ViewPager under
        // vp_function.
        return (CustomViewPager)findViewById(R.id.vp_function);
    }

    @Override
    public CustomViewPager getCurrentViewPager() {
        // Throws unless the base class's mViewPager holds a CustomViewPager.
        return (CustomViewPager)mViewPager;
    }
}
