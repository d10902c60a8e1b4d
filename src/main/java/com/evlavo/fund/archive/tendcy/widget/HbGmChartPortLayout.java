package com.evlavo.fund.archive.tendcy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.tendcy.adp.AdpFundChartParent;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.widgets.SlidingTabLayout;

/**
 * The fund details page's trend chart block (portrait). A fund that is not a NAV fund shows one
 * income chart (lay_char, a GmDetailsCharLayout); a NAV fund shows tabs (tab_chart_parent) over a
 * pager (vp_chart_parent) of the income and NAV charts, led by the intraday valuation when the
 * fund shows one.
 */
public class HbGmChartPortLayout extends LinearLayout {

    private SlidingTabLayout tabLayout;
    private ViewPager chartParentPager;
    private GmDetailsCharLayout detailsChartLayout;
    private AdpFundChartParent adapter;

    public HbGmChartPortLayout(Context context) {
        super(context);
    }

    public HbGmChartPortLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabLayout = findViewById(R.id.tab_chart_parent);
        chartParentPager = findViewById(R.id.vp_chart_parent);
        detailsChartLayout = findViewById(R.id.lay_char);
    }

    /**
     * 单个收益走势图. The details presenter binds the chart once both the details and the rate have come, from the
     * rate's answer and again from the details' render task: a block set already keeps its chart pages (set again,
     * they would be attached anew and lose what they loaded).
     */
    public void setSimpleChartView(AbsHbFrag frag, ChartConfig chartConfig, FundDetail fundDetail) {
        if (detailsChartLayout.getmAdapter() != null) {
            return;
        }
        setVisibility(VISIBLE);
        tabLayout.setVisibility(GONE);
        chartParentPager.setVisibility(GONE);
        detailsChartLayout.setVisibility(VISIBLE);
        detailsChartLayout.setData(fundDetail, GmDetailsCharLayout.ChartType.INCOME);
        detailsChartLayout.setFragMger(frag, chartConfig, true, -1);
    }

    /**
     * 收益、净值（及盘中估值）走势的tab页, set once as the simple chart is
     *
     * @param showValueTab 估值页是否展示估值（基金的 jjzz）
     * @param hasValueTab  是否有盘中估值tab
     */
    public void setTabChartView(FragmentManager fm, boolean showValueTab, boolean hasValueTab, FundDetail fundDetail) {
        if (adapter != null) {
            return;
        }
        setVisibility(VISIBLE);
        detailsChartLayout.setVisibility(GONE);
        tabLayout.setVisibility(VISIBLE);
        chartParentPager.setVisibility(VISIBLE);
        adapter = new AdpFundChartParent(getContext(), fm, hasValueTab, true, 0, 0);
        adapter.setShowValueTab(showValueTab);
        chartParentPager.setAdapter(adapter);
        chartParentPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(chartParentPager);
    }

    public GmDetailsCharLayout getDetailsChartLayout() {
        return detailsChartLayout.getVisibility() == View.VISIBLE ? detailsChartLayout : null;
    }

    public ViewPager getChartParentPager() {
        return chartParentPager;
    }

    public AdpFundChartParent getAdapter() {
        return adapter;
    }
}
