/* Stand-in for MPAndroidChart's BubbleData: the bubble data sets of a bubble chart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.List;

public class BubbleData extends BarLineScatterCandleBubbleData<IBubbleDataSet> {
    public BubbleData() {
        super();
    }

    public BubbleData(IBubbleDataSet... dataSets) {
        super(dataSets);
    }

    public BubbleData(List<IBubbleDataSet> dataSets) {
        super(dataSets);
    }

    public void setHighlightCircleWidth(float width) {
        for (IBubbleDataSet set : mDataSets) {
            // The library calls this setter on every IBubbleDataSet, not only on BubbleDataSet
            // instances.
            if (set instanceof BubbleDataSet) {
                ((BubbleDataSet) set).setHighlightCircleWidth(width);
            }
        }
    }
}
