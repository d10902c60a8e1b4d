package com.evlavo.fund.chart.mpchart.line;

/**
 * 手指触摸高亮回调
 */
public interface FingerTouchListener<T> {

    /**
     * 单指高亮回调
     *
     */
    void onSingleFingerHighlight(int mainIndex,int xValue);

    /**
     * 双指高亮回调
     *
     */
    void onTwoFingerHighlight(int mainIndex,int xValue);

    /**
     * 触摸事件变化回调
     *
     * @param isActive
     * @return: void
     */
    void onTouchActiveChanged(boolean isActive);
}
