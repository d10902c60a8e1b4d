/*
 * Shows the landscape chart block's pager and hands its page events to listeners kept per page.
 * onFinishInflate must run before any other call, because it finds the title, tabs and pager and
 * hooks the page-change listener. initSingleChart or initCompareChart then gives the pager a new
 * AdpFundChartParent. On each page selection and scroll-state change, the listener registered
 * under that page index is looked up in pageListeners.
 */
package com.evlavo.fund.archive.tendcy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.tendcy.adp.AdpFundChartParent;
import com.evlavo.fund.chart.common.ChartSelectionListener;
import com.evlavo.fund.widgets.SlidingTabLayout;

/**
 * The landscape fund chart page's block: the title text (tv_select_title) shown instead of the
 * period tabs, tabs (tab_chart_parent) over a pager (vp_chart_parent) of the income and NAV chart
 * tabs, or of the income chart alone.
 */
public class HbGmChartLandLayout extends LinearLayout {

    private TextView selectTextView;
    private SlidingTabLayout tabLayout;
    private CanScrollViewPager viewPager;
    private AdpFundChartParent adapter;
    /** The chart pages' listeners by page: told when their page is shown and of the pager's scroll state. */
    private final SparseArrayCompat<ChartSelectionListener> pageListeners = new SparseArrayCompat<>();

    public HbGmChartLandLayout(Context context) {
        super(context);
    }

    public HbGmChartLandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        selectTextView = findViewById(R.id.tv_select_title);
        tabLayout = findViewById(R.id.tab_chart_parent);
        viewPager = findViewById(R.id.vp_chart_parent);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page with no registered listener is skipped, so listeners can be registered
                // before or after the pager has pages.
                ChartSelectionListener listener = pageListeners.get(position);
                if (listener != null) {
                    listener.onItemDeselected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The scroll-state callback carries no page, so the listener is found by the
                // pager's current item instead.
                ChartSelectionListener listener = pageListeners.get(viewPager.getCurrentItem());
                if (listener != null) {
                    listener.onItemSelected(state);
                }
            }
        });
    }

    /**
     * Page is a pager position. Registering a second listener for the same page replaces the
     * first.
     */
    public void register(int page, ChartSelectionListener listener) {
        pageListeners.put(page, listener);
    }

    /**
     * Removing a page that has no listener does nothing.
     */
    public void unregister(int page) {
        pageListeners.remove(page);
    }

    /** 只有收益走势一页 */
    public void initSingleChart(FragmentManager fm, int selectedPage) {
        // The tab strip is hidden and never attached to the pager, since only one chart is shown.
        adapter = new AdpFundChartParent(getContext(), fm, false, false, selectedPage, 0);
        adapter.setGmMode(true);
        viewPager.setAdapter(adapter);
        tabLayout.setVisibility(GONE);
    }

    /**
     * @param chartItems   走势种类数（见 ChartConfig.getChartItems），只有一种时同 initSingleChart
     * @param showValue    估值页是否展示估值
     * @param selectedPage 收益走势的周期页
     * @param jzItem       净值走势的周期页
     */
    public void initCompareChart(FragmentManager fm, int chartItems, boolean showValue, int selectedPage, int jzItem) {
        // Any count below two, such as 1, falls back to the single chart with selectedPage, and
        // jzItem is ignored.
        if (chartItems < 2) {
            initSingleChart(fm, selectedPage);
            return;
        }
        // The third argument is true only for three or more chart kinds (3 gives true, 2 gives
        // false). It is the same slot the portrait block fills with hasValueTab.
        adapter = new AdpFundChartParent(getContext(), fm, chartItems > 2, false, selectedPage, jzItem);
        adapter.setShowValueTab(showValue);
        viewPager.setAdapter(adapter);
        // Keeping as many offscreen pages as the adapter has keeps every chart page attached once
        // made, so switching tabs does not rebuild a chart.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setVisibility(VISIBLE);
        // The tab strip is attached only after the pager has its adapter.
        tabLayout.setViewPager(viewPager);
    }

    public TextView getSelectTextView() {
        return selectTextView;
    }

    public CanScrollViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Null until one of the init methods has run.
     */
    public AdpFundChartParent getAdapter() {
        return adapter;
    }
}
