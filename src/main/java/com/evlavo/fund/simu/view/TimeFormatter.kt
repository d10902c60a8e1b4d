package com.evlavo.fund.simu.view

object TimeFormatter {
    /**
     * Formats milliseconds as hours, minutes and seconds; hours are not wrapped at 24. Example:
     * 3_723_000 gives 01时02分03秒.
     */
    fun formatDuration(timeSpan: Long): String {
        val hour = (timeSpan / (60 * 60 * 1000)).toInt()
        val min = ((timeSpan % (60 * 60 * 1000)) / 60000).toInt()
        val second = (timeSpan % 60000).toInt() / 1000

        return "${String.format("%02d", hour)}时${String.format("%02d", min)}分${
            String.format("%02d", second)
        }秒"
    }
}
