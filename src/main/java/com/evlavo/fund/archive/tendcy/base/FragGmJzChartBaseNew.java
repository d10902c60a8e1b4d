/*
 * Builds the entries for a value chart from the inherited points, with an optional secondary
 * series, and sets a padded left-axis range. initDataCount walks both lists newest-first with a
 * shared index, keeps entries whose value string is present, and then calls updateAxes. updateAxes
 * widens the value range by 10 percent on each side, and it includes the secondary range only in
 * landscape.
 */
package com.evlavo.fund.archive.tendcy.base;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.chart.common.ChartDataModel;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.common.GmChartRenderBase;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FragGmJzChartBaseNew extends GmChartRenderBase {
    protected List<Float> valueList = new ArrayList<>();
    private List<Float> secondValues = new ArrayList<>();


    @Override
    protected void onArgsParsed() {
        // Clears the inherited needLoad flag once the arguments are parsed.
        needLoad = false;
    }

    @Override
    public void onDataChanged(ChartDataModel data, Object exChg, int kind) {
    }

    @Override
    public void onLazyLoad() {
        refreshChart();
    }


    @Override
    protected void initDataCount(int count) {
        try {
            valueList.clear();
            secondValues.clear();
            for (int i = 0; i < count; i++) {
                // Index 0 is the newest point; as in the income chart, only the first and last
                // points add a date label.
                ChartDataPoint tempData = points.get(points.size() - 1 - i);
                ChartValue tmp = null;
                float value = 0;
                ChartDataPoint secondTempData = null;
                ChartValue secondTmp = null;
                float secondValue = 0;
                if (tempData !=  null){
                    tmp = tempData.getFund();
                    if (tmp != null){
                        if (i == count - 1 || i == 0) {
                            xLabels.add(tmp.date);
                        }
                    }
                    // Points without a value string add no entry but still use up their index i,
                    // so x positions stay aligned between the two series.
                    if (tmp != null && !TextUtils.isEmpty(tmp.value)){
                        value = NumberUtils.parseGroupedFloat(tmp.value, 0);
                        entries.add(new Entry(i, value, tmp));
                        valueList.add(value);
                    }
                }

                // The secondary list is read only when non-empty, from its own end with the same
                // i, so its newest point pairs with the newest primary point.
                if (secondaryPoints.size() > 0 ){
                    secondTempData =  secondaryPoints.get(secondaryPoints.size()-1-i);
                    if (secondTempData != null){
                        secondTmp = secondTempData.getFund();

                        if (secondTmp != null && !TextUtils.isEmpty(secondTmp.value)){
                            secondValue = NumberUtils.parseGroupedFloat(secondTmp.value, 0);
                            secondaryEntries.add(new Entry(i, secondValue, secondTmp));
                            secondValues.add(secondValue);
                        }
                    }
                }
            }
            updateAxes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateAxes(){
        float allMin, allMax;
        float minValue=0;
        float maxValue=0;
        if(!CollectionUtils.isEmpty(valueList)){
            minValue = Collections.min(valueList);
            maxValue =  Collections.max(valueList);
        }
        // The secondary range defaults to the primary one, so an empty secondary list cannot pull
        // the merged range towards 0.
        float minValue2=minValue;
        float maxValue2=maxValue;
        if(!CollectionUtils.isEmpty(secondValues)){
            minValue2 = Collections.min(secondValues);
            maxValue2 =  Collections.max(secondValues);
        }

        if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE){
            allMin = Math.min(minValue, minValue2  );
            allMax = Math.max(maxValue, maxValue2  );
        }else{
            allMin = minValue;
            allMax = maxValue;
        }

        // Pads outward for either sign: min 2 gives 1.8 and max 5 gives 5.5, while min -2 gives
        // -2.2 and max -1 gives -0.9. A bound of exactly 0 gets no padding.
        float enMin = allMin < 0 ? allMin * 1.1f : allMin * 0.9f;
        float enMax = allMax < 0 ? allMax * 0.9f : allMax * 1.1f;

        leftAxis.setAxisMaximum(enMax);
        leftAxis.setAxisMinimum(enMin);
      // Labels use four decimal places.
      leftAxis.setValueFormatter(new DecimalValueFormatter(4,false));
    }


    protected void refreshChart(){

    }

    public void setChartConfig(ChartConfig chartConfig) {
        setChart(chartConfig);
    }
}
