/*
 * Shared-preference keys under which the risk dialog saves its last chosen amount and risk index.
 */
package com.evlavo.fund.simu.mine.configuration

object PrefKeys {
    const val AMT_KEY = "LAST_SELECT_AMT"
    const val RISK_KEY = "LAST_SELECT_RISK"
}
