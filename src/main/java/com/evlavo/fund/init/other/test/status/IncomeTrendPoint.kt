/*
 * Pairs a date string with a BigDecimal income and also exposes that income as a Float.
 */
package com.evlavo.fund.init.other.test.status

import java.math.BigDecimal

data class IncomeTrendPoint(
    val date: String,
    val accumIncome: BigDecimal
) {
    val accumIncomeFloat: Float
        get() = accumIncome.toFloat()
}
