package com.evlavo.fund.archive.tendcy.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evlavo.fund.archive.mode.ChartMode;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.tendcy.adp.FragGmIncomePageChartAdpNew;
import com.evlavo.fund.archive.tendcy.adp.FragGmJzPageChartAdpNew;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.chart.R;
import com.evlavo.fund.chart.common.ChartLayoutBase;
import com.evlavo.fund.chart.common.CycleItem;
import com.evlavo.fund.chart.common.CycleListAdapter;
import com.evlavo.fund.chart.widget.HbFundChartTabLayout;

import java.util.List;

/**
 * The public fund's trend chart of one kind (income or NAV): a tab strip (id indicator) over a
 * pager (id vp_char) with one page per period that the fund detail's chart data enables.
 * setData names the fund and the kind; setFragMger then builds the pages for the host page, the
 * boolean telling a portrait (full) display from the landscape one.
 */
public class GmDetailsCharLayout extends ChartLayoutBase {

    public enum ChartType {
        /** 收益走势 */
        INCOME,
        /** 净值走势 */
        JZ
    }

    private HbFundChartTabLayout indicator;
    private FundDetail fundDetail;
    private ChartType chartType = ChartType.INCOME;

    public GmDetailsCharLayout(Context context) {
        super(context);
    }

    public GmDetailsCharLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GmDetailsCharLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        indicator = findViewById(R.id.indicator);
    }

    public HbFundChartTabLayout getIndicator() {
        return indicator;
    }

    public void setData(FundDetail fundDetail, ChartType chartType) {
        this.fundDetail = fundDetail;
        this.chartType = chartType;
    }

    /**
     * The period tabs: the enabled entries of the list the page adapter reads (income of a NAV
     * fund: dataList1, otherwise dataList2).
     */
    private CycleListAdapter createCycleList() {
        CycleListAdapter cycles = new CycleListAdapter(null);
        List<ChartMode.DataListBean> items = null;
        if (fundDetail != null && fundDetail.zst != null) {
            boolean jzFund = fundDetail.jb != null && fundDetail.jb.isJz();
            items = chartType == ChartType.INCOME && jzFund ? fundDetail.zst.dataList1 : fundDetail.zst.dataList2;
        }
        if (items != null) {
            for (ChartMode.DataListBean item : items) {
                if (item.isEnable()) {
                    cycles.addItem(new CycleItem(item.name, true), true, false);
                }
            }
        }
        return cycles;
    }

    @Override
    protected void loadPage(int position, boolean fullDisplay) {
        if (frag == null) {
            return;
        }
        ChartConfig config = dataProvider instanceof ChartConfig ? (ChartConfig) dataProvider : null;
        if (chartType == ChartType.JZ) {
            FragGmJzPageChartAdpNew jzAdapter = new FragGmJzPageChartAdpNew(frag, createCycleList(), fullDisplay, config);
            jzAdapter.setData(fundDetail, position);
            adapter = jzAdapter;
        } else {
            FragGmIncomePageChartAdpNew incomeAdapter = new FragGmIncomePageChartAdpNew(frag, createCycleList(), fullDisplay, config);
            incomeAdapter.setData(fundDetail, position);
            adapter = incomeAdapter;
        }
        viewPager.setAdapter(adapter);
        if (indicator != null) {
            indicator.setViewPager(viewPager, adapter.getDataSource(), position);
        }
        if (position > 0 && position < adapter.getCount()) {
            viewPager.setCurrentItem(position, false);
        }
    }
}
