package com.evlavo.fund.chart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.common.ChartLayoutBase;
import com.evlavo.fund.chart.widget.HbFundChartTabLayout;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;

/**
 * The public-fund header's chart pager: the tab strip (id indicator) over the pages of the adapter
 * set with setmAdapter, one page per cycle.
 */
public class DetailsCharPagerLayout extends ChartLayoutBase {

    private HbFundChartTabLayout indicator;

    public DetailsCharPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        indicator = findViewById(R.id.indicator);
    }

    public HbFundChartTabLayout getIndicator() {
        return indicator;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setFragMger(AbsHbFrag frag, ChartDataHolder holder, boolean orientation) {
        setFragMger(frag, holder, orientation, -1);
    }

    /** Hands the fund's performance figures to the chart pages. */
    public void setGmCharPerformance(FundArchiveLimitProto.FundArchiveLimit performance) {
        if (adapter != null) {
            adapter.setData(performance, viewPager.getCurrentItem());
            adapter.notifyDataSetChanged();
        }
    }

    /** The cycle name of the page, -1 for the current one. */
    public String getPartName(int position) {
        return getPageTitle(position);
    }

    @Override
    protected void loadPage(int position, boolean orientation) {
        if (adapter == null) {
            return;
        }
        viewPager.setAdapter(adapter);
        if (indicator != null) {
            indicator.setViewPager(viewPager, adapter.getDataSource(), position);
        }
    }
}
