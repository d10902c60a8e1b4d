/*
 * Builds the MPAndroidChart line data for a chart of up to three series: the main `entries`, plus
 * `secondaryEntries` and `tertiaryEntries` inherited from `ChartRenderBase`. `createLineData` is
 * the shared builder. `buildLineData` returns its result directly, while `sendChartUpdate` posts
 * it to `messageHandler` as message 1. Each build clears and refills the one `dataSets` list in a
 * fixed order: the `isSeriesVisible` hook first, then the third series, then the second, and the
 * main series last. A highlight index of 1, 2 or 3 picks the main, second or third series. That
 * series is drawn thicker and filled with a drawable down to the chart's bottom. `loadData` then
 * overwrites the first and last x labels with dates taken from `points`.
 */
package com.evlavo.fund.chart.common;

import android.os.Message;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.R;
import com.evlavo.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SmChartRenderBase extends ChartRenderBase implements ChartDataListener {
    /**
     * Reused on every build, so it holds only the sets of the latest `createLineData` call.
     */
    private List<ILineDataSet> dataSets = new ArrayList<>();
    public void setChartSource(ChartDataModel chartData){
        // The source is stored in the base class's `dataProvider` field; `getChartSource` casts it
        // back, so any other provider type there would fail that cast.
        this.dataProvider = chartData;
    }
    public ChartDataModel getChartSource(){
        return (ChartDataModel) this.dataProvider;
    }
    @Override
    protected LineData buildLineData() {
        // With needLoad on, an empty main series means nothing can line up, so no data is built
        // at all.
        if (this.needLoad && this.entries.isEmpty()) {
            return null;
        } else {
            return createLineData(false, -1);
        }
    }

    /**
     * Builds the line data and posts it to messageHandler as message 1, first removing any pending
     * message 1 so only the newest state is drawn.
     */
    protected void sendChartUpdate(boolean bHighLight, int index) {
        // Same guard as `buildLineData`; when it holds, nothing is posted and any earlier queued
        // update stays pending.
        if(this.needLoad&&this.entries.isEmpty()){

        }else {
            this.messageHandler.removeMessages(1);
            Message msg = new Message();
            msg.what = 1;
            // Built on the calling thread; this can be null when none of the three series was
            // added.
            msg.obj = createLineData(bHighLight,index);
            this.messageHandler.sendMessage(msg);
        }
    }
    protected LineData createLineData(boolean bHighLight, int index) {
        dataSets.clear();
        // The hook receives the just-cleared list, so any sets it adds come before the three
        // series; its result picks the raise colors for the main and third series.
        boolean isRaise = isSeriesVisible(dataSets,bHighLight, index);
        // With needLoad on, the third series is only drawn when it has exactly as many points
        // as the main one.
        if(this.tertiaryEntries.size() == this.entries.size() || !this.needLoad) {
            LineDataSet tempH = new LineDataSet(this.tertiaryEntries, "");
            tempH.setMode(LineDataSet.Mode.LINEAR);
            tempH.setAxisDependency(YAxis.AxisDependency.RIGHT);
            tempH.setLineWidth(1.0f);
            tempH.setDrawCircles(false);
            int[] lineColor = AppConstants.CHART_LINE_COLORS;
            tempH.setColor(isRaise ? lineColor[2] : lineColor[3]);
            tempH.setDrawValues(false);
            tempH.setHighlightEnabled(true);
            tempH.setDrawHorizontalHighlightIndicator(false);
            tempH.setHighLightColor(0xFFF14A51);
            // Highlight index 3 selects this series; the fill drawable depends on `isRaise`.
            if (index== 3&&bHighLight) {
                tempH.setLineWidth(1.5f);
                tempH.setDrawFilled(true);
                tempH.setFillDrawable(getContext().getResources().getDrawable(isRaise?R.drawable.bg_sm_chart_fill_origan: R.drawable.bg_sm_chart_fill_gray));
                tempH.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet ILineDataSet, LineDataProvider lineDataProvider) {
                        float fillMin = 0f;
                        // Returning the chart's minimum Y makes the fill reach from the line down
                        // to the bottom of the visible chart.
                        float chartMaxY = lineDataProvider.getYChartMin();
                        fillMin = lineDataProvider.getYChartMin();
                        return fillMin;
                    }
                });
            } else {
                tempH.setDrawFilled(false);
            }
            // An empty series is still configured but never added, so it does not count toward the
            // empty check below.
            if(!this.tertiaryEntries.isEmpty()){
                dataSets.add(tempH);
            }
        }
        // Example: with `needLoad` on, 30 main points and 29 here, this series is skipped; with
        // `needLoad` off it is drawn whatever its size.
        if (this.secondaryEntries.size() == this.entries.size() || !this.needLoad) {
            LineDataSet tempZ = new LineDataSet(this.secondaryEntries, "");
            tempZ.setMode(LineDataSet.Mode.LINEAR);
            tempZ.setAxisDependency(YAxis.AxisDependency.RIGHT);
            tempZ.setLineWidth(1.0f);
            tempZ.setDrawCircles(false);
            int[] lineColor = AppConstants.CHART_LINE_COLORS;
            tempZ.setColor(lineColor[1]);
            tempZ.setDrawValues(false);
            tempZ.setHighlightEnabled(true);
            tempZ.setDrawHorizontalHighlightIndicator(false);
            tempZ.setHighLightColor(0xFFF14A51);
            // Highlight index 2 selects this series.
            if(index==2&&bHighLight){
                tempZ.setLineWidth(1.5f);
                tempZ.setDrawFilled(true);
                tempZ.setFillDrawable(getContext().getResources().getDrawable(R.drawable.bg_sm_chart_fill_blue));
                tempZ.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet ILineDataSet, LineDataProvider lineDataProvider) {
                        float fillMin = 0f;
                        float chartMaxY = lineDataProvider.getYChartMin();
                        fillMin = lineDataProvider.getYChartMin();
                        return fillMin;
                    }
                });
            } else {
                tempZ.setDrawFilled(false);
            }
            if(!this.secondaryEntries.isEmpty()){
                dataSets.add(tempZ);
            }
        }
        // Added last, so the main series always comes after the second and third in the list.
        addFilledSet(dataSets, isRaise,bHighLight,index);

        // When all three lists were empty and the hook added nothing, no `LineData` is returned at
        // all.
        if (FormatUtils.isEmpty(dataSets)) {
            return null;
        } else {
            LineData data = new LineData(dataSets);
            return data;
        }
    }
    /**
     * `value` is the raise flag from `isSeriesVisible` and swaps the color table; `isH` with index
     * 1 highlights this main series.
     */
    private void addFilledSet(List<ILineDataSet> dataSets, boolean value,boolean isH,int index) {
        LineDataSet tempDate = new LineDataSet(this.entries, "");
        tempDate.setMode(LineDataSet.Mode.LINEAR);
        tempDate.setAxisDependency(YAxis.AxisDependency.RIGHT);
        tempDate.setLineWidth(1.0f);
        tempDate.setDrawCircles(false);
        int[] lineColor = value ? AppConstants.CHART_RAISE_COLORS : AppConstants.CHART_LINE_COLORS;
        tempDate.setColor(lineColor[0]);
        tempDate.setDrawValues(false);
        tempDate.setDrawFilled(!dataProvider.isDefaultMode());
        tempDate.setFillColor(0x33E5F1FF);
        tempDate.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet ILineDataSet, LineDataProvider lineDataProvider) {
                float fillMin = 0f;
                float chartMaxY = lineDataProvider.getYChartMin();
                fillMin = lineDataProvider.getYChartMin();
                return fillMin;
            }
        });
        tempDate.setHighlightEnabled(true);
        tempDate.setDrawHorizontalHighlightIndicator(false);
        tempDate.setHighLightColor(0xFFF14A51);
        // Whichever branch runs decides the final fill state for this set.
        if(index==1&&isH){
            tempDate.setLineWidth(1.5f);
            tempDate.setDrawFilled(true);
            tempDate.setFillDrawable(getContext().getResources().getDrawable(R.drawable.bg_sm_chart_fill_red));
            tempDate.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet ILineDataSet, LineDataProvider lineDataProvider) {
                    float fillMin = 0f;
                    float chartMaxY = lineDataProvider.getYChartMin();
                    fillMin = lineDataProvider.getYChartMin();
                    return fillMin;
                }
            });
        } else {
            tempDate.setDrawFilled(false);
        }
        if(!this.entries.isEmpty()){
            dataSets.add(tempDate);
        }
    }

    /**
     * Base version adds nothing and returns false, so the default line colors are used.
     */
    protected boolean isSeriesVisible(List<ILineDataSet> dataSets,boolean isH,int index){
        return false;
    }
    @Override
    protected void loadData() {
        // With two or more labels, `points` must hold at least one item or the `get` calls throw.
        // Example: with 5 labels only indexes 0 and 4 change, and indexes 1 to 3 keep their text.
        if (xLabels != null && xLabels.size() > 1) {
            long end = points.get(points.size() - 1).getTime();
            long first = points.get(0).getTime();
            // The variable names are swapped: the first label gets the last point's date and the
            // last label the first point's, so points ordering decides the direction.
            String dateStarts = DateUtils.format(end, "yyyy-MM-dd");
            String dateEnd = DateUtils.format(first, "yyyy-MM-dd");
            xLabels.set(0, dateStarts);
            xLabels.set(xLabels.size() - 1, dateEnd);
        }
    }
}
