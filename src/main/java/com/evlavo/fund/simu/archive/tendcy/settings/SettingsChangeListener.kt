package com.evlavo.fund.simu.archive.tendcy.settings

/**
 * 走势设置监听
 *
 */
interface SettingsChangeListener {
    /**
     * 设置回调
     *
     * @param firstValue
     * @param secondValue
     */
   fun onSettingsChanged(firstValue: String?, secondValue: String?)
}
