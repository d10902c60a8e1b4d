/*
 * Wraps one row of a year page; row 0 is the header, so only later rows get a month label, e.g.
 * "202103" gives "3月".
 */
package com.evlavo.fund.simu.archive.sdjd

import com.evlavo.fund.simu.entity.SmYdhbBody
import com.evlavo.lib.utils.DateUtils

class MonthItemVM(
    val viewModel: YdyjContainerVM,
    val item: SmYdhbBody.Item,
    val position: Int
) {

    val label = if (position == 0) "" else DateUtils.timeFormat(item.ydhbDate, "yyyyMM", "M月")

}
