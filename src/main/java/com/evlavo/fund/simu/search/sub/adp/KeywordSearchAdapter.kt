/*
 * Base list adapter that draws titles with the current keyword coloured and an optional leading
 * icon, plus a short tag label. Subclasses call updateKeywords when the query changes and use the
 * two helpers from their holders. updateKeywords only stores the text, so the list must be rebound
 * before new highlights appear.
 */
package com.evlavo.fund.simu.search.sub.adp

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.simu.R
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import java.util.Locale

/**
 * 带关键字高亮的搜索列表adp
 */
abstract class KeywordSearchAdapter<T>(mCx: Context?, items: List<T>) :
    AdapterProvider<T>(mCx, items) {

    private val mContext: Context? = mCx
    protected var keywords = ""


    protected fun getContext(): Context? {
        return mContext
    }

    fun updateKeywords(keywords: String) {
        this.keywords = keywords
    }

    /**
     * 生成标题，tag为1100/1400时在前面加图标，并高亮关键字
     */
    protected open fun buildHighlightedTitle(title: String?, tag: String?): SpannableString {
        // An empty or null title gives an empty span, and highlighting is skipped.
        if (StringUtils.isEmpty(title)) {
            return SpannableString("")
        }
        val ssb =
            if (StringUtils.isEmpty(tag) || !(StringUtils.isEqual(tag, "1100") || StringUtils.isEqual(tag, "1400"))) {
                SpanBuilder(title)
            } else {
                // For tag 1100 or 1400, "@ " is put in front and its first character is replaced
                // by an image span: the video icon for 1100 and the other icon for 1400.
                // mContext!! throws here if no context was given.
                title?.let {
                    val builder = StringBuilder(it)
                    builder.insert(0, "@ ")
                    val ssb = SpanBuilder(builder)
                    var drawable = ContextCompat.getDrawable(
                        mContext!!,
                        if (StringUtils.isEqual(
                                tag,
                                "1100"
                            )
                        ) R.drawable.select_vedio_icon else R.drawable.select_vioce_icon
                    )
                    // The bounds are set to the intrinsic size so the image span has a size to
                    // draw at.
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    ssb.setImageSpan(0, 1, drawable)
                    ssb
                } ?: throw NullPointerException()
            }
        var result = ssb.spannable.toString()
        // The search covers the whole text, icon prefix included, ignores case and marks only the
        // first match. For title "Alpha Fund", tag 1100 and keywords "fund", the text is "@ Alpha
        // Fund", the index is 8 and the span runs from 8 to 12.
        val index = result.lowercase(Locale.getDefault()).indexOf(keywords.lowercase(Locale.getDefault()))
        if (index != -1 && mContext != null) {
            ssb.setColorSpan(index, index + keywords.length, ContextCompat.getColor(mContext,R.color.fd_rise),false)
        }
        return ssb.spannable
    }

    protected fun bindTagText(tv: TextView, tagJson: String?) {
        if (StringUtils.isEmpty(tagJson)) {
            tv.visibility = View.GONE
        } else {
            tagJson?.let {
                // Trailing empty parts are dropped and only the first tag is shown, cut to four
                // characters: "ABCDEF,X" shows "ABCD", while ",X" hides the view.
                val tagArray = it.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val tagList = tagArray.toList()
                if (tagList.isNullOrEmpty() || StringUtils.isEmpty(tagList[0])) {
                    tv.visibility = View.GONE
                } else {
                    tv.visibility = View.VISIBLE
                    tv.text =
                        if (tagList[0].length > 4) tagList[0].substring(0, 4) else tagList[0]
                }
            }

        }
    }

}
