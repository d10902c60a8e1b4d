/*
 * Data-binding adapters that format rate text, set default text and switch between bold and
 * regular typefaces, leaving the formatting to FormatUtils and TextHelper.
 */
package com.evlavo.fund.base.vm.viewadapter.text

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.base.utils.TextHelper

object TextBindings {

    @BindingAdapter(value = ["formatRate", "noRiseDown"], requireAll = false)
    @JvmStatic
    fun bindTextRate(textView: TextView, rate: String?, noRiseDown: Boolean?) {
        // When noRiseDown is true, formatRate gets no view and only its returned text is set;
        // otherwise the view is handed to formatRate and its return value is not used.
        if (noRiseDown == true) {
            textView.text = FormatUtils.formatRate(null, rate)
        } else {
            FormatUtils.formatRate(textView, rate)
        }
    }

    @BindingAdapter(value = ["textStrike"])
    @JvmStatic
    fun bindTextStrike(textView: TextView, str: String?) {
        textView.text = TextHelper.defaultText(str, 1)
    }

    @BindingAdapter(value = ["textStyle"])
    @JvmStatic
    fun bindTextStyle(textView: TextView, isBold: Boolean?) {
        // Null counts as false, so it gives the regular typeface.
        if (isBold == true) {
            textView.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            textView.setTypeface(Typeface.DEFAULT)
        }
    }
}
