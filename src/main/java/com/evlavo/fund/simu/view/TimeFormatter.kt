/*
 * Formats millisecond spans as text. formatDuration writes zero-padded hours, minutes and seconds
 * with Chinese unit marks, and hours do not wrap at 24. For example, 3,723,000 ms gives
 * "01时02分03秒". VideoTimeFormatter instead gives clock-style text.
 */
package com.evlavo.fund.simu.view

object TimeFormatter {
    fun formatDuration(timeSpan: Long): String {
        val hour = (timeSpan / (60 * 60 * 1000)).toInt()
        val min = ((timeSpan % (60 * 60 * 1000)) / 60000).toInt()
        val second = (timeSpan % 60000).toInt() / 1000

        return "${String.format("%02d", hour)}时${String.format("%02d", min)}分${
            String.format("%02d", second)
        }秒"
    }

    /** A video's length for its cover: "mm:ss", or "h:mm:ss" from one hour on. */
    object VideoTimeFormatter {
        @JvmStatic
        fun formatDuration(timeSpan: Long): String {
            val totalSeconds = timeSpan / 1000
            val hour = totalSeconds / 3600
            val min = (totalSeconds % 3600) / 60
            val second = totalSeconds % 60
            // For example, 3,723,000 ms gives "1:02:03" and 65,000 ms gives "01:05".
            return if (hour > 0) String.format("%d:%02d:%02d", hour, min, second)
            else String.format("%02d:%02d", min, second)
        }
    }
}
