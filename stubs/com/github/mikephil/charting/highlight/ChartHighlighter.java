/* Stand-in for MPAndroidChart's ChartHighlighter: turns a touch point into the highlight of the nearest entry: the
 * x value under the finger picks each data set's closest entry, and of those the one nearest the finger wins. */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.ArrayList;
import java.util.List;

public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> implements IHighlighter {
    protected T mChart;

    public ChartHighlighter(T chart) {
        this.mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        MPPointD pos = getValsForTouch(x, y);
        float xVal = (float) pos.x;
        return getHighlightForX(xVal, x, y);
    }

    protected MPPointD getValsForTouch(float x, float y) {
        return mChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
    }

    /**
     * Unlike the library, which drops the nearest highlight when it lies farther from the touch
     * than the chart's maximum highlight distance, this stub never checks that distance, so any
     * touch on a chart with highlightable data gives a highlight.
     */
    protected Highlight getHighlightForX(float xVal, float x, float y) {
        List<Highlight> closestValues = getHighlightsAtXValue(xVal, x, y);
        if (closestValues.isEmpty()) {
            return null;
        }
        // keep the highlights at the x nearest the touch, then take the one nearest in pixels
        float minXDist = Float.MAX_VALUE;
        for (Highlight h : closestValues) {
            minXDist = Math.min(minXDist, Math.abs(h.getXPx() - x));
        }
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (Highlight h : closestValues) {
            if (Math.abs(h.getXPx() - x) > minXDist + 0.01f) {
                continue;
            }
            float d = (float) Math.hypot(x - h.getXPx(), y - h.getYPx());
            if (d < bestDist) {
                bestDist = d;
                best = h;
            }
        }
        return best;
    }

    protected BarLineScatterCandleBubbleData getData() {
        return mChart.getData();
    }

    protected List<Highlight> getHighlightsAtXValue(float xVal, float x, float y) {
        List<Highlight> highlights = new ArrayList<>();
        BarLineScatterCandleBubbleData data = getData();
        if (data == null) {
            return highlights;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet dataSet = data.getDataSetByIndex(i);
            if (dataSet == null || !dataSet.isHighlightEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            highlights.addAll(buildHighlights(dataSet, i, xVal, DataSet.Rounding.CLOSEST));
        }
        return highlights;
    }

    @SuppressWarnings("unchecked")
    protected List<Highlight> buildHighlights(IDataSet set, int dataSetIndex, float xVal, DataSet.Rounding rounding) {
        List<Highlight> out = new ArrayList<>();
        Entry closest = set.getEntryForXValue(xVal, Float.NaN, rounding);
        if (closest == null) {
            return out;
        }
        List<Entry> entries = set.getEntriesForXValue(closest.getX());
        for (Entry e : entries) {
            MPPointD pixels = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
            out.add(new Highlight(e.getX(), e.getY(), (float) pixels.x, (float) pixels.y, dataSetIndex,
                    set.getAxisDependency()));
        }
        return out;
    }
}
