/* Stand-in for MPAndroidChart's CombinedDataProvider: a chart that holds line, bar, scatter and bubble data together. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CombinedData;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider, ScatterDataProvider {
    CombinedData getCombinedData();
}
