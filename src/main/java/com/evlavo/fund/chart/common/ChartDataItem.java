/*
 * One chart point, offering a value chosen by kind, a time and date text.
 */
package com.evlavo.fund.chart.common;

/**
 * 图表数据接口
 */
public interface ChartDataItem {

	public float getValueByKind(int kind);

	public long getTime();

	public String getDateText(String format);
}
