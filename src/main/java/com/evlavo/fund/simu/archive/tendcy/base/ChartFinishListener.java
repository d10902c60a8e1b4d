/*
 * Callback that requestChartData runs once each chart request has answered.
 */
package com.evlavo.fund.simu.archive.tendcy.base;

/**
 * 图表加载完成的回调
 */
public interface ChartFinishListener {
    void onFinished();
}
