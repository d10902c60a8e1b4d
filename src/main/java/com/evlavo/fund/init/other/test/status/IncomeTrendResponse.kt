package com.evlavo.fund.init.other.test.status

/**
 * 收益趋势响应
 */
data class IncomeTrendResponse(
    val incomeList: List<IncomeTrendPoint>
)
