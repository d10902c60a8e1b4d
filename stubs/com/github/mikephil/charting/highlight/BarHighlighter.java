/* Stand-in for MPAndroidChart's BarHighlighter: the highlight of the bar under a touch point; for a stacked bar, of
 * the segment under the finger. */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;

public class BarHighlighter extends ChartHighlighter<BarDataProvider> {
    public BarHighlighter(BarDataProvider chart) {
        super(chart);
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        Highlight high = super.getHighlight(x, y);
        if (high == null || mChart.getBarData() == null) {
            return high;
        }
        MPPointD pos = getValsForTouch(x, y);
        IBarDataSet set = mChart.getBarData().getDataSetByIndex(high.getDataSetIndex());
        if (set != null && set.isStacked()) {
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e != null && e.getRanges() != null) {
                Range[] ranges = e.getRanges();
                // If the touch y lies in no segment, the whole-bar highlight is returned, whereas
                // MPAndroidChart picks the nearest segment, first or last.
                for (int i = 0; i < ranges.length; i++) {
                    if (ranges[i].contains((float) pos.y)) {
                        return new Highlight(e.getX(), e.getY(), high.getXPx(), high.getYPx(), high.getDataSetIndex(),
                                i, high.getAxis());
                    }
                }
            }
        }
        return high;
    }
}
