package com.evlavo.fund.chart.mpchart.bar;

/**
 * 设置监听 高亮竖线位置<br/>
 *
 */

public interface OnHighlightPositionListener {
    /**
     * 高亮竖线的屏幕x坐标回调
     */
    void onHighlightPosition(float touchPoint);
}
