package com.evlavo.fund.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.common.R;

/**
 * The function pager of the college pages: the ViewPager is the layout's vp_function child, and the
 * pages come through {@link #setData(PagerAdapter, int)}.
 */
public class HbFunctionLayout extends HbFunctionLayoutBase {

    public HbFunctionLayout(Context context) {
        super(context);
    }

    public HbFunctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewPager createViewPager() {
        return (ViewPager) findViewById(R.id.vp_function);
    }

    public void setPageAdapter(PagerAdapter adapter, int cnt) {
        setData(adapter, cnt);
    }

    public void setFuncAdapter(PagerAdapter adapter, int cnt) {
        setData(adapter, cnt);
    }
}
