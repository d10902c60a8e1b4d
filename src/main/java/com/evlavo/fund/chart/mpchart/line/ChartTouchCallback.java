/*
 * Declares a callback with no arguments, fired for touch events on the line chart.
 */
package com.evlavo.fund.chart.mpchart.line;

/**
 * 线形图触摸事件的回调
 */
public interface ChartTouchCallback {
	void onTouchCallback();
}
