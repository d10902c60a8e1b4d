/*
 * Runnable that, when run, calls refreshChart on the given chart unless the chart is null.
 */
package com.evlavo.fund.simu.archive.sdjd

internal class ChartRefresher(
    private val mChart: FragSmQjfxBarChart?
) : Runnable {
    override fun run() {
        if (mChart != null) {
            mChart!!.refreshChart()
        }
    }
}
