/*
 * Adds no behaviour of its own; both arguments pass unchanged to the library MarkerView.
 */
package com.evlavo.fund.chart.mpchart;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * 图表高亮处显示的标记视图，内容为给定的布局。
 */
public class MyMarkerView extends MarkerView {

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
