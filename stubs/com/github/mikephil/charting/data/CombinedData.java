/* Stand-in for MPAndroidChart's CombinedData: line, bar, scatter and bubble data drawn in one chart; its range covers them all. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;
    private ScatterData mScatterData;
    private BubbleData mBubbleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        mScatterData = data;
        notifyDataChanged();
    }

    public void setData(BubbleData data) {
        mBubbleData = data;
        notifyDataChanged();
    }

    public List<BarLineScatterCandleBubbleData> getAllData() {
        List<BarLineScatterCandleBubbleData> data = new ArrayList<>();
        if (mLineData != null) {
            data.add(mLineData);
        }
        if (mBarData != null) {
            data.add(mBarData);
        }
        if (mScatterData != null) {
            data.add(mScatterData);
        }
        if (mBubbleData != null) {
            data.add(mBubbleData);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void calcMinMax() {
        if (mDataSets == null) {
            mDataSets = new ArrayList<>();
        }
        mDataSets.clear();
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mLeftAxisMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;
        List<BarLineScatterCandleBubbleData> all = getAllData();
        for (ChartData data : all) {
            data.calcMinMax();
            mDataSets.addAll(data.getDataSets());
            mYMax = Math.max(mYMax, data.getYMax());
            mYMin = Math.min(mYMin, data.getYMin());
            mXMax = Math.max(mXMax, data.getXMax());
            mXMin = Math.min(mXMin, data.getXMin());
            mLeftAxisMax = Math.max(mLeftAxisMax, data.mLeftAxisMax);
            mLeftAxisMin = Math.min(mLeftAxisMin, data.mLeftAxisMin);
            // Each child's range for this axis is merged here, and that range already holds the
            // other axis' range when the child has no sets on this axis. The library builds the
            // combined range per axis from the sets on that axis only.
            mRightAxisMax = Math.max(mRightAxisMax, data.mRightAxisMax);
            mRightAxisMin = Math.min(mRightAxisMin, data.mRightAxisMin);
        }
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public ScatterData getScatterData() {
        return mScatterData;
    }

    public BubbleData getBubbleData() {
        return mBubbleData;
    }

    @Override
    public void notifyDataChanged() {
        if (mLineData != null) {
            mLineData.notifyDataChanged();
        }
        if (mBarData != null) {
            mBarData.notifyDataChanged();
        }
        if (mScatterData != null) {
            mScatterData.notifyDataChanged();
        }
        if (mBubbleData != null) {
            mBubbleData.notifyDataChanged();
        }
        calcMinMax();
    }

    public BarLineScatterCandleBubbleData getDataByIndex(int index) {
        List<BarLineScatterCandleBubbleData> all = getAllData();
        return index < 0 || index >= all.size() ? null : all.get(index);
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        BarLineScatterCandleBubbleData data = getDataByIndex(highlight.getDataIndex());
        if (data == null || highlight.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        IBarLineScatterCandleBubbleDataSet<? extends Entry> set =
                (IBarLineScatterCandleBubbleDataSet<? extends Entry>) data.getDataSetByIndex(highlight.getDataSetIndex());
        // This returns the entry nearest the highlight's x, preferring the closest y. The library
        // looks only at entries at exactly that x and returns the first whose y equals the
        // highlight's y (or any of them when that y is NaN), else null.
        return set.getEntryForXValue(highlight.getX(), highlight.getY());
    }
}
