/*
 * Empty implementations of every PkEventListener callback, so subclasses override only the ones
 * they need.
 */
package com.evlavo.fund.util

/**
 * PK 事件监听器适配器类，提供默认实现
 */
open class GmPkCallback : PkEventListener {
    override fun onSelectionChanged(canSelect: Boolean) {}
    override fun onFundSelected(fundCode: String?) {}
    override fun onFundDeselected(fundCode: String?) {}
}
