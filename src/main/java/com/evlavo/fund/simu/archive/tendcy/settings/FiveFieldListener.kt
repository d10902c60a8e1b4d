package com.evlavo.fund.simu.archive.tendcy.settings

/**
 * 设置回调
 *
 */
interface FiveFieldListener {
    /**
     * 修改设置
     *
     */
    fun onSettingsConfirmed(dwdw: String?, pkjz: String?, baseIndex: String?, sdkh: String?, jl: String?)
}
