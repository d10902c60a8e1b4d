/*
 * Callback contract for reporting a change in a combination's checked state to a listener.
 */
package com.evlavo.fund.simu.combination.pk

/**
 * 组合选中监听器
 *
 */
interface SelectionListener {

    fun onItemChecked(combId: String, selected: Boolean, increase: Boolean)

}
