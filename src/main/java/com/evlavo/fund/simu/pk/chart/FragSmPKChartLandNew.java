/*
 * Shows a landscape performance chart inside a FragSmPKChartLandDetails host and sends what it
 * shows back to that host through updateRenderData. initFromFragment finds the host as the target
 * fragment, or else the parent fragment, and reads its data provider and the cycle type of its
 * current page. A one-finger highlight turns the touched position into a ChartParams reading. The
 * end of a touch, a page change or newly loaded data each push a reset or a mode-1 update instead.
 * The fragment is registered as a page listener only between onResume and onPause, so page-change
 * callbacks arrive only while it is resumed.
 */
package com.evlavo.fund.simu.pk.chart;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.ChartSelectionListener;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmPkChartBody;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;

/**
 * 业绩走势-横屏
 */
public class FragSmPKChartLandNew extends FragSmPKChartBaseNew implements ChartSelectionListener {

    /**
     * Loading overlay, assigned by the generated view binding; setLoadingVisible switches it
     * together with mLoadingView.
     */
    @BindView(R.id.lay_load)
    View mLayLoadingView;

    @BindView(R.id.asfv_load)
    SimpleDraweeView mLoadingView;

    /**
     * Set in initFromFragment; stays null when no host is found, and then updateChart and
     * setCanHScroll2 do nothing.
     */
    private FragSmPKChartLandDetails detailsFragment = null;
    /** The cycle of the page the landscape host shows now. */
    private int chartIndex;
    /**
     * Last body from onDataLoaded, kept so onItemDeselected can post again after a page change and
     * so updateChart can read the index name and date from it.
     */
    private SmPkChartBody chartBody;
    /**
     * Latest requested loading state, read later by the delayed show runnable.
     */
    private boolean loadingShown;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_pk_char_land;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // The base progress bar stays hidden; loading is shown with the overlay views instead.
        progressBar.setVisibility(View.GONE);

        lineChart.setTouchImmediate(false);
        lineChart.setCustomFingerTouchEnable(true, false);
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onSingleFingerHighlight(int fragId, final int index) {
                onOneFingerTouch(index);
            }

            @Override
            public void onTwoFingerHighlight(int fragId, int index) {

            }

            @Override
            public void onTouchActiveChanged(boolean touchActiveChanged) {
                // While a touch is active the host pager cannot scroll sideways, so a drag moves
                // the highlight instead of changing the page; scrolling comes back when the touch
                // ends.
                setCanHScroll2(!touchActiveChanged);
                if (!touchActiveChanged) {
                    // At the end of a touch the highlight is cleared and null params go to the
                    // host, so its readout resets.
                    lineChart.clearHighlight();
                    updateChart(null);
                }
            }
        });

        // Payloads are cast without checks to a Boolean flag and an int series number; a Pair
        // holding other types throws ClassCastException here.
        EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class)
                .observe(this, new Observer<Pair>() {
                    @Override
                    public void onChanged(Pair pair) {
                        updateChart((boolean) pair.first, (int) pair.second);
                    }
                });
    }

    @Override
    protected void initFromFragment(Fragment fragment) {
        if (fragment instanceof FragSmPKChartLandDetails) {
            // The host comes from the target fragment first, and otherwise from the parent
            // fragment.
            this.frag = (FragSmPKChartLandDetails) this.getTargetFragment();
        } else if (getParentFragment() instanceof FragSmPKChartLandDetails) {
            this.frag = (FragSmPKChartLandDetails) getParentFragment();
        }
        if (frag != null) {
            detailsFragment = (FragSmPKChartLandDetails) frag;
            dataProvider = ((FragSmPKChartLandDetails) frag).exitWithResult();
            int mCurrentPage = ((FragSmPKChartLandDetails) frag).getSelectedPage();
            // chartIndex is compared with itemType in postChartData, so only the fragment whose
            // type matches the visible page updates the host.
            chartIndex = detailsFragment.getChartLayout().getLandPage(mCurrentPage).cycleType;
        }
    }

    @Override
    protected void setLoadingVisible(boolean isVisible) {
        // The flag is stored before the show is posted, so the runnable checks the newest request
        // and not the one that scheduled it.
        loadingShown = isVisible;
        if (isVisible) {
            // The show path is posted with a 10 ms delay, but the hide path runs at once. A hide
            // issued within that window cancels the delayed show.
            GlobalApp.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!loadingShown) {
                        return;
                    }
                    mLayLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.setVisibility(View.VISIBLE);
                    DraweeImageLoader.setLocalImage(mLoadingView, R.drawable.calculate_loading);
                }
            }, 10);
        } else {
            mLayLoadingView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (detailsFragment != null && detailsFragment.getChartLayout() != null) {
            // Registered under itemId; onPause removes the same key, so no stale listener keeps a
            // paused fragment.
            detailsFragment.getChartLayout().addPageListener(itemId, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (detailsFragment != null && detailsFragment.getChartLayout() != null) {
            detailsFragment.getChartLayout().removePageListener(itemId);
        }
    }

    private void onOneFingerTouch(int index) {
        GlobalApp.getApp()
                  .getAnalyticsHelper()
                  .trackEvent(getActivity(), "ONE_FINGER_TOUCH_EVENT");

        // Chart indices count from the other end of the list: with 10 points, touch index 0 reads
        // points[9] and index 9 reads points[0]; any result outside 0..9 is ignored.
        final int idx = points.size() - 1 - index;
        if (idx < 0 || idx > points.size() - 1) {
            return;
        }
        updateChart(buildTouchInfo(idx));
    }

    private ChartParams buildTouchInfo(int idx) {
        final ChartDataPoint tmp = points.get(idx);
        final ChartValue value = tmp.getChartValue();
        String xValue = value.value;
        // Values with a scale above 1 are formatted with a unit; otherwise the raw string is
        // shown.
        if (tmp.getScale() > 1) {
            xValue = FormatUtils.formatWithUnit(null, value.value, tmp.getScale() + "", true, 1);
        }

        ChartParams params = new ChartParams();
        // ChartParams slots are reused: fundCode holds the x value, fundName the main increase,
        // benchmarkName the date, endDate the secondary series, startDate the tertiary series and
        // labelText the extra series.
        params.setFundCode(xValue);

        String yvalue = value.increase;
        // An increase that parses to -9900 (default 0 when it cannot be parsed) is sent as an
        // empty string.
        params.setFundName(NumberUtils.parseGroupedFloat(yvalue, 0) == -9900.0F ? "" : yvalue);
        params.setBenchmarkName(DateUtils.formatTime(tmp.getTime(), "yyyy-MM-dd"));
        // Mode 2 is used for a touch reading; postChartData sends mode 1 for a loaded-data update.
        params.setMode(2);
        //设置平均值--------------------------------------------
        if (secondaryPoints.size() != 0 && idx < secondaryPoints.size()) {
            ChartDataPoint p = secondaryPoints.get(idx);
            if (p != null) {
                String avgValeu = p.getChartValue().increase;
                if (NumberUtils.parseGroupedFloat(avgValeu, 0) == -9900.0F) {
                    avgValeu = "";
                }
                params.setEndDate(avgValeu);
                printLog("onTouchOneAvg", "" + p.toString());
            }
        }
        //设置沪深中证
        if (tertiaryPoints.size() != 0 && idx < tertiaryPoints.size()) {
            ChartDataPoint p = tertiaryPoints.get(idx);
            if (p != null) {
                String hszqValue = p.getChartValue().increase;
                if (NumberUtils.parseGroupedFloat(hszqValue, 0) == -9900.0F) {
                    hszqValue = "";
                }
                params.setStartDate(hszqValue);
                printLog("onTouchOneHszq", "" + p.toString());
            }
        }
        //设置dbzs
        if (extraSeries.size() != 0 && idx < extraSeries.size()) {
            ChartDataPoint p = extraSeries.get(idx);
            if (p != null) {
                String dbzsValue = p.getChartValue().increase;
                if (NumberUtils.parseGroupedFloat(dbzsValue, 0) == -9900.0F) {
                    dbzsValue = "";
                }
                params.setLabelText(dbzsValue);
                printLog("onTouchOnedbzs", "" + p.toString());
            }
        }

        return params;
    }

    @Override
    public void onItemDeselected(int position) {
        lineChart.clearHighlight();
        // On a page change the highlight is cleared and chartIndex is read again from the page at
        // position, then the cached body is posted so only the matching fragment refreshes the
        // host.
        chartIndex = detailsFragment.getChartLayout().getLandPage(position).cycleType;
        postChartData(chartBody);
    }

    @Override
    public void onItemSelected(int position) {
        // Touch is enabled only on page 0, and host scrolling is switched back on there.
        boolean isFirst = position == 0;
        lineChart.setTouchEnabled(isFirst);
        if (isFirst) {
            setCanHScroll2(true);
        }
    }

    private void setCanHScroll2(boolean canHScroll) {
        if (detailsFragment != null) {
            detailsFragment.getChartLayout().getViewPage().setCanHScroll(canHScroll);
        }
    }

    private void updateChart(ChartParams params) {
        if (detailsFragment != null) {
            String netValueDate = "";
            // itemType 0 always gets "--"; other types use the last point's date, converted from
            // yyyyMMdd to yyyy-MM-dd, or "" when there are no points.
            if (itemType != 0) {
                if (points != null && points.size() > 0) {
                    netValueDate = DateUtils.convertFormat(points.get(points.size() - 1).getChartValue().date,
                            "yyyyMMdd", "yyyy-MM-dd");
                }
            } else {
                netValueDate = "--";
            }
            String zsmc = "";
            String nvd = "";
            // Index name and net-value date stay empty until a body has loaded.
            if (chartBody != null) {
                zsmc = chartBody.getZsmc();
                nvd = chartBody.getZzjzrq();
            }

            // A null params value tells the host to reset its touch readout.
            detailsFragment.updateRenderData(
                    params,
                    netValueDate,
                    itemId,
                    nvd,
                    zsmc);
        }
    }

    @Override
    protected void onDataLoaded(SmPkChartBody chartBody) {
        // Cached before posting, so later page changes can post it again.
        this.chartBody = chartBody;

        postChartData(chartBody);
    }

    private void postChartData(SmPkChartBody chartBody) {
        // Matching type with a body sends mode-1 params, a matching type without a body sends
        // null, and a type that does not match sends nothing.
        if (chartBody != null && chartIndex == itemType) {
            ChartParams params = new ChartParams();
            params.setMode(1);
            updateChart(params);
        } else if (chartIndex == itemType) {
            updateChart(null);
        }
    }
}
