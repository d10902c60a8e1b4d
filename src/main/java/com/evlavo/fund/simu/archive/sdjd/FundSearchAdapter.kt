/*
 * Lists fund search results and colours the first case-insensitive match of the current keywords
 * in each fund's jjjc text. Callers set the keywords with setKeywords before items are bound. Each
 * holder looks up its name view once, then calls the adapter's highlightKeywords on every bind.
 */
package com.evlavo.fund.simu.archive.sdjd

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

class FundSearchAdapter(cx: Context?, items: List<PkRiskSearch.Item>) :
    AdapterProvider<PkRiskSearch.Item>(cx, items) {
    private var context: Context? = cx
    /**
     * Matched against jjjc on every bind; starts empty.
     */
    private var keywords: String = ""

    override fun onCreateItemView(viewType: Int, parent: ViewGroup): View {
        return mInflater.inflate(R.layout.item_quick_pk_fund_search_layout, null)
    }

    override fun createHolder(): BaseViewHolder<PkRiskSearch.Item> {
        return FundSearchHolder()
    }

    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }

    /**
     * Lowercases both sides to find the first match, e.g. keywords "abc" in "XABCY" colours
     * indices 1 to 4 with fd_rise. No colour is applied when there is no match or the context is
     * null, and null or empty input yields an empty span.
     */
    private fun highlightKeywords(src: String?): SpannableString {
        if (StringUtils.isEmpty(src)) {
            return SpannableString("")
        }
        val helper = SpanBuilder(StringBuilder().append(src))
        val text = helper.build().toString()
        val hIndex = text.toLowerCase().indexOf(keywords.toLowerCase())
        if (hIndex != -1 && context != null) {
            helper.color(
                    hIndex,
                    hIndex + keywords.length,
                    context!!.resources.getColor(R.color.fd_rise),
                    false
            )
        }
        return helper.build()
    }

    inner class FundSearchHolder : BaseViewHolder<PkRiskSearch.Item>() {

        private lateinit var nameView: TextView

        override fun bindViews(root: View, position: Int) {
            nameView = root.findViewById(R.id.tv_fund_name)
        }

        override fun bind(item: PkRiskSearch.Item, isSelected: Boolean) {
            nameView.text = highlightKeywords(item.jjjc)
        }
    }
}
