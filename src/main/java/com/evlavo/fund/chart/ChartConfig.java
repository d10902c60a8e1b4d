package com.evlavo.fund.chart;

import com.evlavo.fund.chart.common.ChartDataModel;

/**
 * 公募基金走势图的数据模型。
 */
public class ChartConfig extends ChartDataModel {
}
