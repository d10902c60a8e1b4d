package com.evlavo.fund.simu.archive.tendcy.settings

/**
 * 设置回调
 *
 */
interface FourFieldListener {
    /**
     * 修改设置
     */
   fun onSettingsSelected(first: String?, second: String?, third: String?, fourth: String?)
}
