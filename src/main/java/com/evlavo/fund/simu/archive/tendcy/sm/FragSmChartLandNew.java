/*
 * Landscape line-chart fragment that turns the loaded chart data and finger highlights into
 * tooltip messages for the enclosing FragSmDetailsLand, which renders them. initFromFragment must
 * run first, because it finds that details fragment and the cycle of its selected page.
 * onChartDataLoaded then stores the data and posts a summary of three cumulative rates, but only
 * while that cycle equals this fragment's itemType. A one-finger touch sends a single point's
 * values, a two-finger touch sends change rates between two points, and lifting the finger resends
 * the stored summary. Each message reuses ChartParams fields for other meanings and is marked with
 * mode 1, 2 or 3.
 */
package com.evlavo.fund.simu.archive.tendcy.sm;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.ChartSelectionListener;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.common.CycleItem;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.FragSmDetailsLand;
import com.evlavo.fund.simu.archive.tendcy.base.FragSmChartBaseNew;
import com.evlavo.fund.simu.entity.SimuChartData;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;

public class FragSmChartLandNew extends FragSmChartBaseNew implements ChartSelectionListener {

    /**
     * The same object as the base class's frag, already cast, so the page layout and render
     * callbacks can be reached without casting again.
     */
    private FragSmDetailsLand detailsFragment;
    /**
     * Date of the last point in points, converted from yyyyMMdd to yyyy-MM-dd; it stays null until
     * the first onChartDataLoaded call.
     */
    private String formattedDate;
    /** The cycle of the page this landscape chart shows. */
    private int cycleType;

    @BindView(R.id.asfv_load)
    SimpleDraweeView mLoadingView;
    @BindView(R.id.lay_load)
    View mLayLoadingView;
    /**
     * Latest data passed to onChartDataLoaded; it is read again when pages change and when each
     * tooltip is sent.
     */
    SimuChartData chartData;
    /**
     * Summary built by postChartMessage, resent whenever a finger is lifted so the summary
     * replaces the touch tooltip.
     */
    private ChartParams tooltipData;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_details_char_land;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        progressBar.setVisibility(View.GONE);
        // Enables the custom touch handling that reports one- and two-finger highlights through
        // the listener below.
        lineChart.setCustomFingerTouchEnable(true,true);
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(boolean active) {
                // While a finger is down, horizontal paging is turned off so that dragging moves
                // the highlight instead of the page.
                setPageHorizontalScroll(!active);
                if (!active) {
                    lineChart.clearHighlight();
                    sendChartInfo(tooltipData);
                }
            }

            @Override
            public void onSingleFingerHighlight(int index, int otherIndex) {
                onOneFingerTouch(index);
            }

            @Override
            public void onTwoFingerHighlight(int first, int second) {
                onTwoFingerTouch(first, second);
            }
        });
        EventBus.getInstance().with("BUS_KEY_SM_LAND_CHART_UI", Pair.class)
                .observe(this, new Observer<Pair>() {
                    @Override
                    public void onChanged(Pair pair) {
                        onUiChanged(pair);
                    }

                    public void onUiChanged(Pair pair) {
                        // The bus payload must be a Pair of Boolean and Integer; any other types
                        // fail these casts with ClassCastException.
                        requestLineData(((Boolean) pair.first), ((Integer) pair.second));
                    }
                });
    }

    @Override
    protected void setLoadingVisible(boolean visible) {
        if (visible) {
            // show the loading animation slightly delayed on the UI thread
            GlobalApp.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLayLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.setVisibility(View.VISIBLE);
                    DraweeImageLoader.setLocalImage(mLoadingView, R.drawable.calculate_loading);
                }
            }, 10L);
        } else {
            mLayLoadingView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initJoinPoints() {
    }


    @Override
    protected void initFromFragment(Fragment fragment) {
        // When the passed fragment matches, the fragment actually used is getTargetFragment(), not
        // the argument itself.
        if (fragment instanceof FragSmDetailsLand) {
            frag = (FragSmDetailsLand) getTargetFragment();
        } else if (getParentFragment() instanceof FragSmDetailsLand) {
            frag = (FragSmDetailsLand) getParentFragment();
        }

        if (frag != null){
            detailsFragment = (FragSmDetailsLand) frag;
            dataProvider = ((FragSmDetailsLand) frag).exitWithResult();
            int currentPage = ((FragSmDetailsLand)frag).getSelectedPage();
            // The cycle of the page selected now decides whether this fragment posts anything; it
            // keeps its previous value when the lookup returns null.
            CycleItem itemCurrent = detailsFragment.getChartLayout().getLandPage(currentPage);
            if (itemCurrent != null){
                cycleType = itemCurrent.cycleType;
            }
        }
    }

    @Override
    protected void onChartDataLoaded(SimuChartData item) {
        chartData = item;
        postChartMessage(chartData);
        // If points is null or empty, an empty string is what gets converted here.
        formattedDate = DateUtils.convertDate(points != null && points.size() > 0 ? points.get(points.size() - 1).getFund().date : "", "yyyyMMdd", "yyyy-MM-dd");
    }

    private void postChartMessage(SimuChartData chartData){
        // With a different cycle it returns without sending; with the same cycle but no data it
        // sends null so the render side is still updated.
        if (chartData == null || cycleType != itemType){
            if (cycleType == itemType){
                sendChartInfo(null);
            }
            return;
        }
        // Each rate is parsed with 0 as the fallback and scaled to a percentage, so "0.125"
        // becomes 12.5 and unparsable text becomes 0.
        float fundRate = NumberUtils.parseGroupedFloat(chartData.getJjzhb(), 0f)*100 ;
        float stockRate =  NumberUtils.parseGroupedFloat(chartData.getClzhb(), 0f)*100;
        float hushenRate = NumberUtils.parseGroupedFloat(chartData.getZszhb(),0f)*100;
        tooltipData = new ChartParams();
        String jjSun = String.valueOf(fundRate);
        String hushenSun = String.valueOf(hushenRate);
        String stockSum = String.valueOf(stockRate);
        // Fields are reused here: fund rate in fundName, index rate in startDate and the other
        // rate in endDate.
        tooltipData.setFundName(jjSun);
        tooltipData.setStartDate(hushenSun);
        tooltipData.setEndDate(stockSum);
        tooltipData.setMode(0x01);
        sendChartInfo(tooltipData);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (detailsFragment != null && detailsFragment.getChartLayout() != null) {
            // Registering in onResume and removing in onPause, both keyed by itemId, means only a
            // visible fragment receives page callbacks.
            detailsFragment.getChartLayout().addPageListener(itemId, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (detailsFragment != null && detailsFragment.getChartLayout() != null){
            detailsFragment.getChartLayout().removePageListener(itemId);
        }
    }

    private void onOneFingerTouch(int highlightIndex) {
        GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(),
                "ONE_FINGER_TOUCH_EVENT");
        // The chart index counts from the opposite end of points: with 10 points, highlight 0 maps
        // to index 9 and highlight 9 to index 0.
        int index = points.size() - 1 - highlightIndex;
        if (index < 0 || index > points.size() - 1) return;

        ChartDataPoint chartDataPoint = points.get(index);
        ChartValue highPoint = chartDataPoint.getFund();
        // A unit above 1 formats the value with that unit; otherwise the plain value is shown.
        String highLightValue = chartDataPoint.getUnit() > 1f ?
                FormatUtils.formatWithUnit(null, highPoint.value, chartDataPoint.getUnit() + "", true, 1)
                : FormatUtils.formatValue(highPoint.value);

        ChartParams tooltipData = new ChartParams();
        tooltipData.setFundCode(highLightValue);
        tooltipData.setFundName(highPoint.increase);
        tooltipData.setBenchmarkName(DateUtils.formatDate(chartDataPoint.getTime(), "yyyy-MM-dd"));
        tooltipData.setMode(0x02);
        int countSecond = secondaryPoints.size();
        // The secondary and tertiary series may be shorter than points, so each is read only when
        // the mapped index lies within it.
        if(countSecond != 0){
            if(index < countSecond){
                ChartDataPoint secPoint = secondaryPoints.get(index);
                if(secPoint != null){
                    tooltipData.setEndDate(secPoint.getFund().increase);
                    printLog("onTouchOneAvg", secPoint.toString());
                }
            }
        }
        int countThree = tertiaryPoints.size();
        if(countThree!= 0){
            if(index < countThree){
                ChartDataPoint trzPoint = tertiaryPoints.get(index);
                if(trzPoint != null){
                    tooltipData.setStartDate(trzPoint.getFund().increase);
                    printLog("onTouchOneHszq", trzPoint.toString());
                }
            }
        }
        sendChartInfo(tooltipData);
    }


    private void onTwoFingerTouch(int highlightIndex1, int highlightIndex2) {
        GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(),
                "TWO_FINGER_TOUCH_EVENT");
        // Both highlights go through the same reversed mapping, and either one out of range
        // cancels the whole update.
        int index1 = points.size() - 1 - highlightIndex1;
        int index2 = points.size() - 1 - highlightIndex2;

        if (index1 < 0 || index1 > points.size() - 1) return;
        if (index2 < 0 || index2 > points.size() - 1) return;

        ChartDataPoint drawPoint = points.get(index1);
        ChartDataPoint chartDataPoint = points.get(index2);

        String tooltipDate = DateUtils.formatDate(drawPoint.getTime(), "yyyy-MM-dd") + " 至 " +
                DateUtils.formatDate(chartDataPoint.getTime(),
                        "yyyy-MM-dd");
        ChartParams bgData = new ChartParams();
        String bgStatus = calcChangeRate(points, index1, index2);
        // A change rate for a secondary or tertiary series is set only when both indices exist in
        // that series.
        if(index1 < secondaryPoints.size() && index2 < secondaryPoints.size()){
            String avChange = calcChangeRate(secondaryPoints, index1, index2);
            bgData.setEndDate(avChange);
        }

        if(index1 < tertiaryPoints.size() && index2 < tertiaryPoints.size()){
            String hszqChange = calcChangeRate(tertiaryPoints, index1, index2);
            bgData.setStartDate(hszqChange);
        }
        bgData.setFundName(bgStatus);
        bgData.setBenchmarkName(tooltipDate);
        bgData.setMode(0x03);
        sendChartInfo(bgData);
    }

    /**
     * Returns the percentage change from index1 to index2 as text; from 1.25 to 1.50 gives "20.0".
     */
    private String calcChangeRate(ArrayList<ChartDataPoint> points, int index1, int index2){
        // Identical indices return "0" without reading the list.
        if(index1 == index2){
            return "0";
        }

        ChartValue fromPoint = points.get(index1).getFund();
        ChartValue toPoint = points.get(index2).getFund();
        if (fromPoint != null) {
            // Unparsable values fall back to 1; a from value of 0 gives "Infinity" or "NaN", since
            // this is float division.
            float fromValue = NumberUtils.parseGroupedFloat(fromPoint.value, 1);
            float toValue = NumberUtils.parseGroupedFloat(toPoint.value, 1);
            return String.valueOf((toValue - fromValue) / fromValue * 100);
        }
        return "";
    }


    @Override
    public void onItemDeselected(int selectIndex) {
        lineChart.clearHighlight();
        // The newly shown page sets the cycle, and postChartMessage then decides again whether
        // this fragment's summary applies.
        cycleType = detailsFragment.getChartLayout().getLandPage(selectIndex).cycleType;
        postChartMessage(chartData);
        // When this fragment's cycle is shown but it has no data points, the details fragment
        // hides the render views for that page.
        if (cycleType == itemType && (chartData == null || chartData.getDataList() == null || chartData.getDataList().size() == 0)) {
            detailsFragment.hideRenderViews(selectIndex);
        }

    }

    @Override
    public void onItemSelected(int selectIndex) {
        // Chart touch is enabled only on page 0, and paging is turned off there.
        boolean currenState = selectIndex == 0;
        lineChart.setTouchEnabled(currenState);
        if (currenState) {
            setPageHorizontalScroll(false);
        }
    }

    private void setPageHorizontalScroll(boolean hScroll) {
        if (detailsFragment != null) {
            detailsFragment.getChartLayout().getViewPage().setCanHScroll(hScroll);
        }
    }

    private void sendChartInfo(ChartParams tooltipData) {
        if(tooltipData != null && chartData != null) {
            // The line and fill flags follow whether the index and other code strings are present
            // in the data.
            tooltipData.setShowLine(!TextUtils.isEmpty(chartData.getZsdm()));
            tooltipData.setShowFill(!TextUtils.isEmpty(chartData.getCldm()));
        }
        if (detailsFragment != null){
            // The raw, unconverted date of the last point is sent, or an empty string when there
            // are no points.
            String chartDateStr = points != null && points.size() > 0 ? points.get(points.size() - 1).getFund().date : "";
            detailsFragment.updateRenderInfo(tooltipData, chartData,chartDateStr );
        }
    }


    public String getFormattedDate() {
        return formattedDate;
    }

}
