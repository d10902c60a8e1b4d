/*
 * Orders ImageTextSpan objects by their start offset in the given builder, earliest first. Any
 * other element type fails the cast, and an unattached span reports -1 and sorts first.
 */
package com.evlavo.fund.simu.archive.question

import android.text.SpannableStringBuilder
import java.util.Comparator

internal class SpanStartComparator<T>(private val builder: SpannableStringBuilder) : Comparator<T> {

    override fun compare(x1: T, x2: T): Int {
        return compareSpanStart(x1 as ImageTextSpan, x2 as ImageTextSpan)
    }

    fun compareSpanStart(y1: ImageTextSpan, y2: ImageTextSpan): Int {
        return builder.getSpanStart(y1).compareTo(builder.getSpanStart(y2))
    }
}
