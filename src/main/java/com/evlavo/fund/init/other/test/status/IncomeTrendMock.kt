/*
 * Supplies a fixed, in-memory IncomeTrendResponse of nine points, which the view model posts
 * instead of fetching real data.
 */
package com.evlavo.fund.init.other.test.status

import java.math.BigDecimal

object IncomeTrendMock {
    /**
     * Built once, on the first access to the object, so every caller gets the same list instance.
     * Values climb to a peak at the fifth point and then fall to the lowest value at the last
     * point, so both rising and falling stretches appear.
     */
    val sampleResponse = IncomeTrendResponse(
        listOf(
            IncomeTrendPoint(date = "20240101", accumIncome = BigDecimal("1250.50")),
            IncomeTrendPoint(date = "20240102", accumIncome = BigDecimal("1325.80")),
            IncomeTrendPoint(date = "20240103", accumIncome = BigDecimal("1410.25")),
            IncomeTrendPoint(date = "20240104", accumIncome = BigDecimal("1385.90")),
            IncomeTrendPoint(date = "20240105", accumIncome = BigDecimal("1520.35")),
            IncomeTrendPoint(date = "20240106", accumIncome = BigDecimal("1020.35")),
            IncomeTrendPoint(date = "20240107", accumIncome = BigDecimal("1000.35")),
            IncomeTrendPoint(date = "20240108", accumIncome = BigDecimal("900.35")),
            IncomeTrendPoint(date = "20240109", accumIncome = BigDecimal("780.35"))
        )
    )
}
