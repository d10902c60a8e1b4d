/*
 * Shows the fund trend chart in landscape and turns finger gestures on it into tip info, which is
 * forwarded to a landscape details host. bindTargetFragment resolves the host, the data source and
 * detailsLand, either directly or through an income-chart parent. onResume and onPause add and
 * remove this fragment as a chart listener of the host's chart pager under pageId, so page
 * selection and scroll-state changes arrive here. A one-finger move builds a point tip (type 2)
 * and a two-finger move a range tip with return rates (type 3). Performance or value updates store
 * a summary tip (type 1), which is shown again when the finger lifts.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetailsLand;
import com.evlavo.fund.archive.tendcy.base.FragGmChartBaseNew;
import com.evlavo.fund.chart.common.ChartEntry;
import com.evlavo.fund.chart.common.ChartListener;
import com.evlavo.fund.chart.common.ChartPoint;
import com.evlavo.fund.chart.common.TipInfo;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;

import java.util.List;

/**
 * 基金走势图（横屏）
 */
public class FragGMChartLandNew extends FragGmChartBaseNew implements ChartListener {
    /**
     * Landscape details host that receives tips and owns the chart and income pagers. While it is
     * null, tip display, scroll locking and listener registration do nothing.
     */
    protected FragFundDetailsLand detailsLand = null;
    /**
     * Last summary tip (type 1) from performance or value updates. It is shown again whenever the
     * finger leaves the chart, so the tip area falls back from a touch tip to the summary.
     */
    private TipInfo tipInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_details_char_land;
    }


    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        chartView.setCustomFingerTouchEnable(true, true);
        chartView.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onFingerTouchChanged(boolean status) {
                // While a finger is down the outer pager may not scroll horizontally, so a drag on
                // the chart moves the touch point instead of flipping pages. On release, scrolling
                // returns, the highlight is cleared and the stored summary tip replaces the touch
                // tip.
                setHorizontalScroll(!status);
                if (!status) {
                    chartView.clearHighlight();
                    showTip(tipInfo);
                }
            }

            @Override
            public void onSingleFingerMove(int touchIndex, int touchTime) {
                onOneFingerTouch(touchIndex);
            }

            @Override
            public void onDoubleFingerMove(int startIndex, int endIndex) {
                onTwoFingerTouch(startIndex, endIndex);
            }
        });
    }

    @Override
    protected void bindTargetFragment(Fragment fragment) {
        // The host comes from getTargetFragment() when the given fragment is a landscape details
        // page. Otherwise the parent fragment is used if it is an income chart or a landscape
        // details page.
        if (fragment instanceof FragFundDetailsLand) {
            hostFrag = (FragFundDetailsLand) getTargetFragment();
        } else {
            Fragment pf = getParentFragment();
            if (pf instanceof FragGMIncomeChart) {
                hostFrag = (FragGMIncomeChart) getParentFragment();
            } else if (pf instanceof FragFundDetailsLand) {
                hostFrag = (FragFundDetailsLand) getParentFragment();
            }
        }
        if (hostFrag != null) {
            // Under an income chart, detailsLand is the income chart's own parent, set only if
            // that parent is a landscape details page, and the data comes from the income chart.
            // Otherwise the host is itself the landscape details page and supplies the data
            // source.
            if (hostFrag instanceof FragGMIncomeChart) {
                Fragment pff = hostFrag.getParentFragment();
                if (pff instanceof FragFundDetailsLand) {
                    detailsLand = (FragFundDetailsLand) pff;
                }
                dataSource = ((FragGMIncomeChart) hostFrag).getChartData();
            } else {
                detailsLand = (FragFundDetailsLand) hostFrag;
                dataSource = ((FragFundDetailsLand) hostFrag).getChartDataSource();
            }

        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Reselects the period of the restored page so the chart matches the pager after state is
        // restored.
        refreshPage(currentPage);
    }

    @Override
    protected void onPerformanceSelected(FundArchiveLimitProto.LimitPerformance vo) {
        // A null performance keeps the previous tipInfo, and that older tip is still shown.
        if (vo != null) {
            tipInfo = new TipInfo();
            String date = vo.getHsvalue();
            String incRate = vo.getAverageIncrease();
            String yield7 = vo.getYield();
            tipInfo.setFundValue(yield7);
            tipInfo.setIndexValue(date);
            tipInfo.setAverageValue(incRate);
            tipInfo.setType(1);

        }
        showTip(tipInfo);
    }

    @Override
    protected void onValuesUpdated(String[] vo) {
        // Only page 0 turns value updates into a summary tip; other pages ignore them. vo[0]
        // becomes the fund value, vo[1] the average value and vo[2] the index value, and a null
        // array yields a tip with three empty strings.
        if (currentPage == 0) {
            String incRate = "", date = "", yield7 = "";
            if (vo != null) {
                date = vo[0];
                incRate = vo[1];
                yield7 = vo[2];
            }
            tipInfo = new TipInfo();
            tipInfo.setFundValue(date);
            tipInfo.setAverageValue(incRate);
            tipInfo.setIndexValue(yield7);
            tipInfo.setType(1);
            showTip(tipInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers under pageId with the host's chart pager so page changes reach onPageSelected
        // and onPageScrollStateChanged. onPause removes the same key, so only resumed pages stay
        // subscribed.
        if (detailsLand != null && detailsLand.getChartPagerLayout() != null) {
            detailsLand.getChartPagerLayout().addChartListener(pageId, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (detailsLand != null && detailsLand.getChartPagerLayout() != null) {
            detailsLand.getChartPagerLayout().removeChartListener(pageId);
        }
    }

    private void setHorizontalScroll(boolean status) {
        // Any link in the chain may be missing (host, chart pager or view pager), and in that case
        // the scroll lock is skipped.
        if (detailsLand == null || detailsLand.getChartPagerLayout() == null || detailsLand.getChartPagerLayout().getViewPage() == null) {
            return;
        }
        detailsLand.getChartPagerLayout().getViewPage().setCanHScroll(status);
    }

    private void showTip(TipInfo tipInfo) {
        // In tab mode the tip is shown only when an income chart child exists and the income
        // pager's selected type is 1. Nothing is shown while detailsLand is not set.
        if (detailsLand == null) {
            return;
        }
        if (dataSource.isTabMode()) {
            List<Fragment> menuList = detailsLand.getChildFragmentManager().getFragments();
            FragGMIncomeChart showChart = null;
            // Searches the host's child fragments for the first income chart. A null or empty list
            // leaves showChart null, so nothing is shown in tab mode.
            int size = menuList == null ? 0 : menuList.size();
            for (int i = 0; i < size; i++) {
                Fragment f = menuList.get(i);
                if (f instanceof FragGMIncomeChart) {
                    showChart = (FragGMIncomeChart) f;
                    break;
                }
            }
            if (detailsLand.getIncomePagerLayout().getAdapter().getSelectedType() == 1 && detailsLand != null && showChart != null) {
                detailsLand.showTipInfo(tipInfo, false);
            }
        } else {
            // Outside tab mode every tip goes straight to the host.
            if (detailsLand != null) {
                detailsLand.showTipInfo(tipInfo, false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager's idle state, so chart touch is disabled while the pager is being
        // dragged or settling. This keeps page swipes from also moving the touch point.
        boolean isEnable = state == 0;
        chartView.setTouchEnabled(isEnable);
    }


    @Override
    public void onPageSelected(int page) {
        // Stores the page, drops any highlight left from the previous page and loads that page's
        // period.
        currentPage = page;
        chartView.clearHighlight();
        refreshPage(currentPage);
    }


    public void refreshPage(int page) {
        // Maps the page to a period through the host's chart pager item. Without a host or chart
        // pager nothing is loaded.
        if (detailsLand != null && detailsLand.getChartPagerLayout() != null) {
            selectPeriod(detailsLand.getChartPagerLayout().getItem(page).period, "onPageSelected-land");
        }
    }


    private void onOneFingerTouch(int touchIndex) {
        GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), "ONE_FINGER_TOUCH_EVENT");
        // Touch indices count from the other end of chartEntries, so they are mirrored. With 10
        // entries, touch index 0 reads entry 9 and touch index 9 reads entry 0. An index of 10 or
        // more gives a negative value and the gesture is ignored.
        touchIndex = chartEntries.size() - 1 - touchIndex;
        if (touchIndex < 0 || touchIndex > chartEntries.size() - 1) {
            return;
        }
        ChartEntry chartEntry = chartEntries.get(touchIndex);
        ChartPoint chartPoint = chartEntry.getPoint();
        TipInfo tipInfo = new TipInfo();
        tipInfo.setPointValue(chartPoint.value);
        // For a huobi fund the point's huobiValue is shown as text; otherwise the entry's first
        // value is shown.
        if (dataSource.getFundInfo().isHuobi()) {
            tipInfo.setFundValue(chartPoint.huobiValue);
        }else {
            tipInfo.setFundValue(""+chartEntries.get(touchIndex).getValue(0));
        }
        tipInfo.setDate(DateUtils.format(chartEntry.getTime(), "yyyy-MM-dd"));
        tipInfo.setType(2);
        // Average and index values are added unless hold mode lacks compare data. Each series is
        // read at the same mirrored index and is skipped when it is shorter or the entry is null.
        if (!isHoldMode || (isHoldMode && dataSource.hasCompareData())){
            int avgSize = avgEntries.size();
            if (avgSize != 0 && touchIndex < avgSize) {
                ChartEntry avgEntry = avgEntries.get(touchIndex);
                if (avgEntry != null) {
                    tipInfo.setAverageValue("" + avgEntry.getValue(0));
                    logDebug("onTouchOneAvg", avgEntry.toString());
                }
            }
            int hszqSize = hszqEntries.size();
            if (hszqSize != 0 && touchIndex < hszqSize) {
                ChartEntry hszqEntry = hszqEntries.get(touchIndex);
                if (hszqEntry != null) {
                    tipInfo.setIndexValue("" + hszqEntry.getValue(0));
                    logDebug("onTouchOneHszq", hszqEntry.toString());
                }
            }
        }

        showTip(tipInfo);
    }

    private void onTwoFingerTouch(int start, int end) {
        GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), "TWO_FINGER_TOUCH_EVENT");
        // Both ends are mirrored like the single-finger index: with 10 entries, 2 and 7 become 7
        // and 2. The gesture is dropped if either end falls outside chartEntries.
        start = chartEntries.size() - 1 - start;
        end = chartEntries.size() - 1 - end;
        if (start < 0 || start > chartEntries.size() - 1 || end < 0 || end > chartEntries.size() - 1) {
            return;
        }
        ChartEntry startEntry = chartEntries.get(start);
        ChartEntry endEntry = chartEntries.get(end);
        String showRange = DateUtils.format(startEntry.getTime(), "yyyy-MM-dd") + " 至 " + DateUtils.format(endEntry.getTime(), "yyyy-MM-dd");

        TipInfo tipInfo = new TipInfo();
        // The fund's return over the range uses the huobi flag. The average and index rates are
        // always computed with false and read the same mirrored bounds.
        String incRange = computeReturnRate(chartEntries, start, end, dataSource.getFundInfo().isHuobi());
        // The same hold-mode rule as the single-finger tip applies, so comparison rates are filled
        // only when not in hold mode or when compare data exists. An empty series leaves its value
        // unset.
        if (!isHoldMode || (isHoldMode && dataSource.hasCompareData())) {
            if (avgEntries.size() != 0) {
                tipInfo.setAverageValue(computeReturnRate(avgEntries, start, end, false));
            }
            if (hszqEntries.size() != 0) {
                tipInfo.setIndexValue(computeReturnRate(hszqEntries, start, end, false));
            }
        }
        tipInfo.setFundValue(incRange);
        tipInfo.setDate(showRange);
        tipInfo.setType(3);
        showTip(tipInfo);
    }
}
