/*
 * Orders StyleSpan objects by their start offset in the given builder, earliest first. Any other
 * element type fails the cast, and a span not in the builder reports -1 and sorts first.
 */
package com.evlavo.fund.simu.archive.question

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import java.util.Comparator

internal class StyleSpanStartComparator<T>(private val builder: SpannableStringBuilder) : Comparator<T> {

    override fun compare(x1: T, x2: T): Int {
        return compareSpanStart(x1 as StyleSpan, x2 as StyleSpan)
    }

    fun compareSpanStart(y1: StyleSpan, y2: StyleSpan): Int {
        return builder. getSpanStart(y1).compareTo(builder. getSpanStart(y2))
    }
}
