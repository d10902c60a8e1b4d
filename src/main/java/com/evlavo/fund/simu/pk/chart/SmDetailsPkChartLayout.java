/*
 * Hosts a pager of fund charts with a tab strip tied to it. Once the layout has inflated and found
 * the tab strip, the caller calls setChartType to pick the chart adapter and tab mode. Later,
 * setupPager attaches that adapter when chart data exists. The chart, pager, data and fragment
 * fields it uses come from the base layout.
 */
package com.evlavo.fund.simu.pk.chart;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.chart.common.ChartConfigs;
import com.evlavo.fund.chart.common.ChartLayoutBase;
import com.evlavo.fund.chart.common.ChartPagerAdapter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.tendcy.chart.FundTendencyChart;

public class SmDetailsPkChartLayout extends ChartLayoutBase {

    private ChartType chartType;
    protected TabLayout tabLayout;

    public SmDetailsPkChartLayout(Context context) {
        super(context);
    }

    public SmDetailsPkChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmDetailsPkChartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This must run before setChartType or setTabLayoutMode, since both use tabLayout without
        // a null check.
        tabLayout= (TabLayout) findViewById(R.id.tab_sm_port);
    }

    @Override
    protected void setupPager(int pageIndex, boolean show) {
        // Nothing is attached until chart data is set, and pageIndex and show are not used here.
        // The adapter goes on first so that setupWithViewPager can build the tabs from its pages.
        if(chartData!=null){
            viewPager.setAdapter(chart);
            tabLayout.setupWithViewPager(viewPager);
        }

    }

    public TabLayout getmTabLayout() {
        return tabLayout;
    }
    @Deprecated
    public ChartPagerAdapter setChart(ChartPagerAdapter chart) {
        this.chart = chart;
        return this.chart;
    }
    @Deprecated
    public void setTabLayoutMode(boolean isFixed) {
        if (isFixed) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    public void setChartType(AbsHbFrag f, ChartType type, boolean isScrollable) {
        this.frag=f;
        // Only the two enum values are handled; any other value, including null, stores the
        // fragment but leaves the chart and tab mode unchanged. The fund chart's tab mode follows
        // isScrollable, while the PK chart always gets fixed tabs even though isScrollable still
        // reaches its chart.
        if (type == ChartType.TYPE_SM_FUND_DETAILS) {
            tabLayout.setTabMode(isScrollable? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            chart=new FundTendencyChart(frag, ChartConfigs.fundDetails(),isScrollable);

        } else if(type == ChartType.TYPE_SM_PK_DETAILS){
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            chart=new PkDetailsChart(frag, ChartConfigs.pkDetails(),isScrollable);

        }
    }
    public enum  ChartType{
        /**
         * 走势 详情页
         */
        TYPE_SM_FUND_DETAILS,
        /**
         * PK 详情页
         */
        TYPE_SM_PK_DETAILS
    }
}
