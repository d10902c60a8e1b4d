package com.evlavo.fund.hold;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.widget.WrapContentViewPager;

/**
 * The holding page's chart block: the accumulated-profit chart and the income trend tab in a pager
 * under their tabs ({@link AdpFundHoldChart}), added once the holding's trade dates and chart
 * settings have arrived.
 */
public class FundHoldChartPortLayout extends LinearLayout {

    private final TabLayout mTabChart;
    private final WrapContentViewPager mVpFundChart;

    public FundHoldChartPortLayout(Context context) {
        this(context, null);
    }

    public FundHoldChartPortLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabChart = new TabLayout(context);
        addView(mTabChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mVpFundChart = new WrapContentViewPager(context);
        mVpFundChart.setId(generateViewId());
        addView(mVpFundChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The chart pager (the page asks it not to let its parents take the chart's touches). */
    public ViewPager getmVpFundChart() {
        return mVpFundChart;
    }

    /** Shows the two charts of the holding of fundCode, the page's child fragments. */
    public void addChart(FragmentManager fm, String fundCode) {
        AdpFundHoldChart adapter = new AdpFundHoldChart(getContext(), fm, false, 1);
        adapter.setExtraValue(fundCode);
        mVpFundChart.setAdapter(adapter);
        mTabChart.setupWithViewPager(mVpFundChart);
    }
}
