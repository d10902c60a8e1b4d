package com.evlavo.fund.simu.college

/**
 * 状态变化监听
 */
interface StateChangeListener {
    /**
     * True while loading and false once loading finishes.
     */
    fun onStateChanged(loading: Boolean)
}
