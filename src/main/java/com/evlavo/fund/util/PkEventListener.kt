package com.evlavo.fund.util

/**
 * PK 事件监听器接口
 */
interface PkEventListener {
    /**
     * 选择状态变化回调
     * @param canSelect 是否可以继续选择
     */
    fun onSelectionChanged(canSelect: Boolean)

    /**
     * 基金被选择回调
     * @param fundCode 基金代码
     */
    fun onFundSelected(fundCode: String?)

    /**
     * 基金被取消选择回调
     * @param fundCode 基金代码
     */
    fun onFundDeselected(fundCode: String?)
}
