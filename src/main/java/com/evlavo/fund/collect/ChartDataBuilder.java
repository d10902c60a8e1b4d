/*
 * Turns asset-allocation, holding and fund-size data into MPAndroidChart pie and bar data. Each
 * pie builder fills three lists in a single pass: slice values, slice colours and custom legend
 * entries. It writes the legend onto the given chart and returns the PieData for the caller to
 * set. The bar builder sets the chart's x-axis labels directly. It colours the largest and
 * smallest bars and pads short series to four bars.
 */
package com.evlavo.fund.collect;

import android.text.TextUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.evlavo.fund.archive.basicinfo.CcBean;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.common.proto.AssetAllocationListProto;
import com.evlavo.fund.common.proto.AssetAllocationTypeProto;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.fund.group.sort.BillionValueFormatter;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 图表数据的构造:视图层和数据model的分离
 */
public class ChartDataBuilder {

    /**
     * 资产饼图数据
     */
    public static PieData createAssetPieData(PieChart pieChart,
                                             List<AssetAllocationTypeProto.AssetAllocationTypeProtoInfo> stats) {

        // Slice values, per-slice colours and legend rows are built together so that slice i and
        // colour i refer to the same item.
        List<PieEntry> yValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<LegendEntry> entries = new ArrayList<>();

        for (int i = 0; i < stats.size(); i++) {
            AssetAllocationTypeProto.AssetAllocationTypeProtoInfo bean = stats.get(i);
            String weightStr = bean.getAllocationWeight();  //零售资产配置比例
            float weight = 0;
            try {
                // A weight that is missing or not a number becomes 0, and the slice is still
                // added, so the slice count always equals stats.size().
                weight = Float.valueOf(weightStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            yValues.add(new PieEntry(weight, i));

            String code = bean.getAllocationCode();         //资产类编码
            String name = bean.getAllocationName();         //资产类名
            // Only named items get a legend row; colours are still added for unnamed items, so
            // colours stay aligned with slices while the legend may be shorter.
            if (!TextUtils.isEmpty(name)) {
                StringBuilder labelStr = new StringBuilder(name);
                labelStr.append(" ");
                // The legend text is the name, a space, the raw weight string and "%", for example
                // a name with weight "35.2" shows as "name 35.2%". The marker uses form size 8 and
                // the item's colour.
                entries.add(new LegendEntry(labelStr.toString() + weightStr + "%", Legend.LegendForm.DEFAULT, 8, 100, null,
                        AssetAnalysisHelper.colorForCode(code)));
            }
            colors.add(AssetAnalysisHelper.colorForCode(code));
        }

        //set label
        pieChart.getLegend().setCustom(entries);

        //set data
        PieDataSet set = new PieDataSet(yValues, "");
        //set colors
        set.setDrawValues(false);
        int[] array = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            array[i] = colors.get(i);
        }
        // With no items, the palette falls back to the shared asset colours instead of an empty
        // array.
        set.setColors(array.length < 1 ? AssetAnalysisHelper.ASSET_COLORS : array);
        return new PieData(set);
    }

    public static PieData createAssetPieDataWeighted(PieChart pieChart,
                                                     List<AssetAllocationListProto.AssetAllocationInfo> stats) {

        List<PieEntry> yValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<LegendEntry> entries = new ArrayList<>();

        // A null list is treated as empty, so the result is a pie with no slices and an empty
        // custom legend.
        int size = stats == null ? 0 : stats.size();
        //初始化所有的资产模型
        for (int i = 0; i < size; i++) {
            final AssetAllocationListProto.AssetAllocationInfo bean = stats.get(i);
            String weightStr = bean.getAllocationWeight();  //零售资产配置比例
            float weight = NumberUtils.parseGroupedFloat(weightStr, 0f);
            // Zero-weight items, including those whose text cannot be parsed, add no slice, colour
            // or legend row, so all three lists stay aligned.
            if (weight == 0) {
                continue;//占比为0的资产类别不显示
            }
            // Unlike createAssetPieData, entries here carry no index data.
            yValues.add(new PieEntry(weight));

            String code = bean.getAllocationCode();         //资产类编码
            String name = bean.getAllocationName();         //资产类名
            if (!TextUtils.isEmpty(name)) {
                StringBuilder labelStr = new StringBuilder(name);
                labelStr.append(" ");
                entries.add(new LegendEntry(labelStr.toString() + weightStr + "%", Legend.LegendForm.DEFAULT,
                        8, 100, null, AssetAnalysisHelper.colorForCode(code)));
            }
            colors.add(AssetAnalysisHelper.colorForCode(code));
        }

        //set label
        pieChart.getLegend().setCustom(entries);

        //set data
        PieDataSet set = new PieDataSet(yValues, "");
        //set colors
        set.setDrawValues(false);
        // A small gap is drawn between slices.
        set.setSliceSpace(0.5f);

        int[] array = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            array[i] = colors.get(i);
        }
        set.setColors(array.length < 1 ? AssetAnalysisHelper.ASSET_COLORS : array);
        return new PieData(set);
    }

    /**
     * Works like createAssetPieData, with name and weight taken from the holding bean's mc and zb
     * fields, colours chosen by name through GroupAdjustHelper, and padded legend text.
     */
    public static PieData createHoldingPieData(PieChart pieChart, List<CcBean.ZcpzListBean> holdingList) {

        List<PieEntry> yValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<LegendEntry> entries = new ArrayList<>();

        for (int i = 0; i < holdingList.size(); i++) {
            CcBean.ZcpzListBean bean = holdingList.get(i);
            String weightStr = bean.zb;
            float weight = 0;
            try {
                weight = Float.valueOf(weightStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            yValues.add(new PieEntry(weight, i));

            String typeNo = bean.mc;
            if (!TextUtils.isEmpty(typeNo)) {
                StringBuilder labelStr = new StringBuilder(typeNo);
                //为了让label各栏对齐，无脑补位
                int nameLength = typeNo.length();
                // Pads the name to four characters with full-width spaces, which are as wide as a
                // Chinese character, so the weight columns line up. For example, a two-character
                // name gets two U+3000 spaces.
                while (nameLength < 4) {//全角中文占2位，半角空格是1位，所以不足4位用全角代替。
                    labelStr.append('\u3000');
                    nameLength++;
                }
                int weightLength = weightStr == null ? 0 : weightStr.length();
                // Then pads with half-width spaces until the weight string is six characters long;
                // for example "12.5" gets two spaces, and a null weight gets six.
                while (weightLength < 6) {
                    labelStr.append(" ");
                    weightLength++;
                }
                entries.add(new LegendEntry(labelStr.toString() + weightStr + "%", Legend.LegendForm.DEFAULT, 8, 100, null,
                        GroupAdjustHelper.getTypeColor(typeNo)));
            }
            colors.add(GroupAdjustHelper.getTypeColor(typeNo));
        }

        //set label
        pieChart.getLegend().setCustom(entries);

        //set data
        PieDataSet set = new PieDataSet(yValues, "");
        //set colors
        set.setDrawValues(false);
        int[] array = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            array[i] = colors.get(i);
        }
        // Falls back to the group chart palette when there are no items.
        set.setColors(array.length < 1 ? GroupAdjustHelper.CHART_COLORS : array);
        return new PieData(set);
    }

    /**
     * Orders bar entries by their y value alone, for use with Collections.min and max below.
     */
    private static final Comparator<BarEntry> yComparator = new Comparator<BarEntry>() {

        @Override
        public int compare(BarEntry arg0, BarEntry arg1) {
            if (arg0.getY() > arg1.getY()) {
                return 1;
            } else if (arg0.getY() < arg1.getY()) {
                return -1;
            } else {
                return 0;
            }
        }

    };

    /**
     * @param barChart 柱线图
     * @param gmList   规模数据
     * @return BarData
     */
    public static BarData createBarData(HbBarChart barChart, List<CcBean.GmListBean> gmList) {

        List<Integer> colors = new ArrayList<>();
        List<String> xLabels = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();//存放季度规模数据

        //data
        for (int i = gmList.size() - 1; i >= 0; i--) {
            CcBean.GmListBean bean = gmList.get(i);
            if (null == bean) {
                continue;
            }
            // Float.MIN_VALUE marks a value that was not parsed. Such beans add neither a bar nor
            // a label, which keeps labels and x positions in step.
            float value = Float.MIN_VALUE;
            try {
                value = Float.valueOf(bean.seasonValue);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (value != Float.MIN_VALUE) {
                xLabels.add(bean.seasonTime);
                // x is the current count, so bars get positions 0, 1, 2, and so on, with no gaps
                // for skipped beans.
                entries.add(new BarEntry(entries.size(), value));
            }
        }

        //color
        if (entries.size() <= 1) {//不超过一条数据时使用默认颜色
            // With zero or one bar, a single colour is set.
            colors.add(0xFF667180);
        } else {
            BarEntry minVal = Collections.min(entries, yComparator);
            BarEntry maxVal = Collections.max(entries, yComparator);
            // When all values are equal, min and max both return the first entry, so the indices
            // match and every bar gets the same colour.
            if (entries.indexOf(minVal) == entries.indexOf(maxVal)) {
                for (int i = 0; i < entries.size(); i++) {
                    colors.add(0xFF667180);
                }
            } else {
                for (int i = 0; i < entries.size(); i++) {
                    float y = entries.get(i).getY();
                    // Every bar equal to the minimum gets the dark colour and every bar equal to
                    // the maximum gets red. The min test comes first, and all other bars get light
                    // grey.
                    if (y == minVal.getY()) {//最小值
                        colors.add(0xFF667180);
                    } else if (y == maxVal.getY()) {//最大值红色
                        colors.add(0xFFFA6464);
                    } else {//普通值浅灰色
                        colors.add(0xFFF3F3F3);
                    }
                }
            }
        }

        int dataCount = entries.size();
        // Pads up to four bars: with two real bars, two bars of value 0 labelled "_ _" are added
        // at x=2 and x=3. These are added after the colours are built, so the colour list can be
        // shorter than the entry list.
        for (int i = 4; i > dataCount; i--) {//不足4条用空数据填充
            xLabels.add("_ _");
            entries.add(new BarEntry(entries.size(), 0f));
        }

        //x轴时间
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));

        //基金规模数据
        BarDataSet dataSet = new BarDataSet(entries, "TEST");
        dataSet.setColors(colors);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.4f);
        data.setValueTextSize(10);
        //value color
        List<Integer> vColors = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            float v = entries.get(i).getY();
            // Zero-valued bars, including padded ones, get transparent value text, so no "0" is
            // drawn above them.
            if (v != 0) {
                vColors.add(0xFF000000);
            } else {
                vColors.add(0x00000000);
            }
        }
        data.setValueTextColors(vColors);
        // Bar values are formatted with two decimals through BillionValueFormatter.
        data.setValueFormatter(new BillionValueFormatter(2));
        return data;
    }

}
