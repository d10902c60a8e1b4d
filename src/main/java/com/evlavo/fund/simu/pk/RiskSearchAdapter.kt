/*
 * Search-result adapter that shows each item's jjjc text with the first match of the current
 * keywords coloured. The caller sets the keywords through setKeywords. Each bind then rebuilds the
 * highlighted text from the stored keywords, so rows drawn before a keyword change keep their old
 * highlight until they are rebound.
 */
package com.evlavo.fund.simu.pk

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.PkRiskSearch
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils

class RiskSearchAdapter(cx: Context?, items: List<PkRiskSearch.Item>) : AdapterProvider<PkRiskSearch.Item>(cx, items) {

    private var context: Context? = cx
    /**
     * Shared by all rows and read on every bind.
     */
    private var keywords: String = ""

    override fun createItemView(viewType: Int, parent: ViewGroup): View {
        // Inflated without a parent, so the root layout parameters from the layout file are not
        // applied.
        return mInflater.inflate(R.layout.layout_pk_risk_search_item, null)
    }

    override fun createViewHolder(): BaseViewHolder<PkRiskSearch.Item> {
        return RiskSearchHolder()
    }

    /**
     * Only stores the value and does not refresh the list.
     */
    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }

    // Highlights the first case-insensitive match of the keywords
    private fun buildHighlightedText(full: String?): SpannableString {
        if (StringUtils.isEmpty(full)) return SpannableString("")
        val spanBuilder = SpanBuilder(StringBuilder().append(full))
        // Both strings are lower-cased before searching, so the match ignores case while the
        // colour is applied to the original text.
        val lowerFull = spanBuilder.toCharSequence().toString().toLowerCase()
        val lowerKeywords = keywords.toLowerCase()
        val startIndex = lowerFull.indexOf(lowerKeywords)
        // With no context the text is returned uncoloured.
        if (startIndex != -1 && context != null) {
            // For example, with full text "Alpha Fund" and keywords "fund", the match starts at 6
            // and indices 6 to 10 are coloured.
            val endIndex = startIndex + keywords.length
            spanBuilder.setColor(startIndex, endIndex, context!!.resources.getColor(R.color.fd_rise), false)
        }
        return spanBuilder.spannable
    }

    inner class RiskSearchHolder : BaseViewHolder<PkRiskSearch.Item>() {
        private lateinit var nameView: TextView

        override fun initView(root: View, position: Int) {
            nameView = root.findViewById(R.id.tv_fund_name)
        }

        override fun bindData(item: PkRiskSearch.Item, visible: Boolean) {
            // Builds a new span for the row on each bind, so recycled rows never keep a previous
            // item's highlight.
            nameView.text = buildHighlightedText(item.jjjc)
        }
    }
}
