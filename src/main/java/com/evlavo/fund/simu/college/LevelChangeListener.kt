/*
 * Declares one callback that receives a level as an Int.
 */
package com.evlavo.fund.simu.college

/**
 * 等级变化监听
 */
interface LevelChangeListener {
    fun onLevelChanged(level: Int)
}
