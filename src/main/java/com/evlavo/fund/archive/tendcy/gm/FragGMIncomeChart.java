/*
 * Hosts the income trend chart layout inside a details page (portrait, landscape or hold) and
 * keeps it in step with that page's income pager. After a restored state with a cached archive
 * limit, restoreState binds the parent page, takes its chart data and passes the limit to the
 * chart layout. Chart fragments nested in this one read that data through getChartData. onResume
 * and onPause add and remove this fragment as an income-pager listener. The page callbacks refresh
 * the chart or lock pager scrolling only for the parent types those registrations cover.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.archive.FragFundDetailsLand;
import com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.chart.ChartDataSource;
import com.evlavo.fund.chart.common.ChartListener;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.evlavo.fund.core.DataCache;
import com.evlavo.fund.hold.FragFundHoldDetails;

/**
 * 收益走势图页面
 */
public class FragGMIncomeChart extends AbsHbFrag implements ChartListener {
    @BindView(R.id.lay_char)
    GmDetailsCharLayout mCharView;
    private FragFundDetails detailsFrag;
    private FragFundDetailsLand landDetails;
    private ChartDataSource chartData = null;
    private FragFundHoldDetails holdDetails;
    private boolean isHoldPage;
    private int fromType;
    private int fundId;

    /**
     * 业绩表现
     */
    private FundArchiveLimitProto.FundArchiveLimit limit;

    @Override
    protected int getLayoutId() {
        return R.layout.com_details_char_page_layout;
    }


    @Override
    protected void initView(View root, Bundle savedInstanceState) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The type flag, origin and fund id come back from the saved bundle, while the archive
            // limit is read from DataCache. Without a cached limit the chart is not bound at all.
            isHoldPage = savedInstanceState.getBoolean("IT_TYPE");
            fromType = savedInstanceState.getInt("IT_FROM");
            fundId = savedInstanceState.getInt("IT_ID");
            Object cache = DataCache.getData("KEY_FUND_DETAILS_LIMIT_ARCHIVE_DATA");
            if (cache != null) {
                limit = (FundArchiveLimitProto.FundArchiveLimit) cache;
                bindParentFrag((AbsHbFrag) getParentFragment());
                // Hold pages pass 2 to setChartPerformance and other pages pass 3; onPageSelected
                // uses 2 again when it refreshes a portrait hold page.
                mCharView.setChartPerformance(limit, isHoldPage ? 2 : 3);
            }
        }
    }

    private void bindParentFrag(AbsHbFrag frag) {
        // Whichever parent type matches supplies the chart data. The landscape page passes false
        // as the fourth argument to setFragMger, where portrait and hold pages pass true, and an
        // unmatched parent leaves chartData null.
        if (frag instanceof FragFundDetails) {
            detailsFrag = (FragFundDetails) frag;
            chartData = detailsFrag.getChartDataSource();
            mCharView.setFragMger(this, chartData, false, true, fromType);
        } else if (frag instanceof FragFundDetailsLand) {
            landDetails = (FragFundDetailsLand) frag;
            chartData = landDetails.getChartDataSource();
            mCharView.setFragMger(this, chartData, false, false, fromType);
        } else if (frag instanceof FragFundHoldDetails) {
            holdDetails = (FragFundHoldDetails) frag;
            chartData = holdDetails.getChartDataSource();
            mCharView.setFragMger(this, chartData, false, true, fromType);
        }
    }

    /**
     * Null until bindParentFrag has matched a parent.
     */
    public ChartDataSource getChartData() {
        return chartData;
    }

    public GmDetailsCharLayout initJoinPoints() {
        return mCharView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Landscape non-hold pages register under fundId, while portrait and hold-details hold
        // pages register under key 1. onPause must remove the same keys.
        if (landDetails != null && !isHoldPage && landDetails.getIncomePagerLayout() != null) {
            landDetails.getIncomePagerLayout().addChartListener(fundId, this);
        }

        if (detailsFrag != null && isHoldPage && detailsFrag.getIncomePagerLayout() != null) {
            detailsFrag.getIncomePagerLayout().addChartListener(1, this);
        }

        if (holdDetails != null && isHoldPage && holdDetails.getIncomePagerLayout() != null) {
            holdDetails.getIncomePagerLayout().addChartListener(1, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (landDetails != null && !isHoldPage && landDetails.getIncomePagerLayout() != null) {
            landDetails.getIncomePagerLayout().removeChartListener(fundId);
        }
        if (detailsFrag != null && isHoldPage && detailsFrag.getIncomePagerLayout() != null) {
            detailsFrag.getIncomePagerLayout().removeChartListener(1);
        }

        if (holdDetails != null && isHoldPage && holdDetails.getIncomePagerLayout() != null) {
            holdDetails.getIncomePagerLayout().removeChartListener(1);
        }
    }

    @Override
    public void onPageSelected(int page) {
        // A landscape non-hold page redraws the current chart page, and a portrait hold page
        // reapplies the performance with type 2.
        if (landDetails != null && !isHoldPage) {
            mCharView.showPage(mCharView.getCurrentPage());
        }
        if (detailsFrag != null && isHoldPage) {
            mCharView.setChartPerformance(limit, 2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // For a landscape non-hold page, the income pager may scroll horizontally only while it is
        // idle.
        if (landDetails != null && !isHoldPage) {
            landDetails.getIncomePagerLayout().getViewPager().setCanHScroll(state == ViewPager.SCROLL_STATE_IDLE);
        }
    }

}
