/*
 * Callback that receives a chart data model, its changed data and an int flag.
 */
package com.evlavo.fund.chart.common;

/**
 * 图表数据模型变化监听
 */
public interface ChartDataListener {

	void onDataChanged(ChartDataModel model, Object data, int flag);
}
