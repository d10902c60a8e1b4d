package com.evlavo.chart;

import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.common.proto.AssetAllocationListProto;
import com.evlavo.lib.utils.NumberUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The one-key configuration's chart: per asset class, the suggested weight beside the user's current weight
 * (grouped bars, in percent).
 */
public final class AllocationChartHelper {

    /** Suggested bars. */
    public static final int COLOR_SUGGESTED = 0xFFFF455F;
    /** Current bars. */
    public static final int COLOR_CURRENT = 0xFF8694FF;
    /** How far (in percentage points) a class may be from its suggestion and still count as suitable. */
    public static final BigDecimal TOLERANCE = new BigDecimal("5");

    private static final float GROUP_SPACE = 0.3f;
    private static final float BAR_SPACE = 0.05f;
    private static final float BAR_WIDTH = 0.3f;

    private AllocationChartHelper() {
    }

    /**
     * Draws the answer's classes on the chart; true when the user holds something and every class is within
     * TOLERANCE of its suggestion (the configuration suits already).
     */
    public static boolean bindChart(HbBarChart chart, AssetAllocationListProto.AssetAllocationListProtoInfo info) {
        if (chart == null || info == null || info.getAllocationInfoArrayCount() == 0) {
            if (chart != null) {
                chart.clear();
            }
            return false;
        }
        List<BarEntry> suggested = new ArrayList<>();
        List<BarEntry> current = new ArrayList<>();
        List<String> names = new ArrayList<>();
        boolean match = NumberUtils.parseBigDecimal(info.getCustHoldsAmount()).signum() > 0;
        int i = 0;
        for (AssetAllocationListProto.AssetAllocationInfo a : info.getAllocationInfoArrayList()) {
            BigDecimal s = percent(a.getAllocationWeight());
            BigDecimal c = percent(a.getCurHoldsWeight());
            suggested.add(new BarEntry(i, s.floatValue()));
            current.add(new BarEntry(i, c.floatValue()));
            names.add(a.getAllocationName());
            if (s.subtract(c).abs().compareTo(TOLERANCE) > 0) {
                match = false;
            }
            i++;
        }
        BarDataSet s = new BarDataSet(suggested, "建议配置");
        s.setColor(COLOR_SUGGESTED);
        s.setDrawValues(false);
        BarDataSet c = new BarDataSet(current, "当前配置");
        c.setColor(COLOR_CURRENT);
        c.setDrawValues(false);
        BarData data = new BarData(s, c);
        data.setBarWidth(BAR_WIDTH);
        XAxis x = chart.getXAxis();
        x.setValueFormatter(new IndexAxisValueFormatter(names));
        x.setCenterAxisLabels(true);
        x.setGranularity(1f);
        x.setAxisMinimum(0f);
        x.setAxisMaximum(data.getGroupWidth(GROUP_SPACE, BAR_SPACE) * names.size());
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(100f);
        chart.setData(data);
        data.groupBars(0f, GROUP_SPACE, BAR_SPACE);
        chart.invalidate();
        return match;
    }

    private static BigDecimal percent(String s) {
        return NumberUtils.parseBigDecimal(s == null ? null : s.replace("%", ""));
    }
}
