/*
 * Works out the text that an edit would produce and accepts the typed source only if that result
 * fits the digit-count pattern and has no disallowed leading zeros. Otherwise it returns "" so the
 * insertion is dropped.
 */
package com.evlavo.fund.util

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

/**
 * 限制整数位数与小数位数的输入过滤器。
 *
 * @param digitsBeforeZero 允许的整数位数
 * @param digitsAfterZero  允许的小数位数
 */
class DecimalInputFilter(
    digitsBeforeZero: Int,
    digitsAfterZero: Int
) : InputFilter {

    // 可以只输入整数或者小数的正则
    var mPattern: Pattern = Pattern.compile(
        String.format("[0-9]{0,%d}+(\\.[0-9]{0,%d})?", digitsBeforeZero, digitsAfterZero)
    )

    // 以若干个 0 开头、后接非 0 数字的正则
    var m0: Pattern = Pattern.compile("0+[1-9]{1,1}\\d*\\.?\\d*")

    // 以两个及以上 0 开头的正则
    var m1: Pattern = Pattern.compile("0{2,}\\d*\\.?\\d*")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // 如果新输入的为小数点，并且原就为空，返回 "0."
        if ("." == source && "" == dest.toString()) {
            // Typing "." into an empty field inserts "0." directly and skips the pattern checks.
            return "0."
        }
        val builder = StringBuilder(dest)
        if ("" == source) {
            // 如果输入内容为空，也就是删除字符，则原 builder 删除相对应的字符
            builder.replace(dstart, dend, "")
        } else {
            // 非删除，则用新输入的内容替换相应位置的内容
            builder.replace(dstart, dend, source.subSequence(start, end).toString())
        }
        val s = builder.toString()
        val matcher = mPattern.matcher(s)
        val m0Boo = m0.matcher(s).matches()
        val m1Boo = m1.matcher(s).matches()
        // For example, "01" matches m0 and "00" matches m1, so both are rejected even though they
        // fit mPattern, while "0.5" matches neither and passes.
        val leadingZeroError = m0Boo || m1Boo

        // A deletion passes source "", so both branches return "" for it and deletions are never
        // blocked.
        return if (matcher.matches() && !leadingZeroError) {
            // 两个条件同时满足时，返回原输入内容
            source
        } else {
            ""
        }
    }
}
