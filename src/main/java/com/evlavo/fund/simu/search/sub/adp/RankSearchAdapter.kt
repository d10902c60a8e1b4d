/*
 * Shows rank search results one line each. The title is formatted by FormatUtils.formatText with
 * "--" passed in, then goes through buildHighlightedTitle with a null tag, so it gets keyword
 * colouring but never an icon.
 */
package com.evlavo.fund.simu.search.sub.adp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.lib.adp.BaseViewHolder

/**
 * 排行搜索结果列表adp
 */
class RankSearchAdapter(mCx: Context?, lisData: List<SearchItem>) :
    KeywordSearchAdapter<SearchItem>(mCx, lisData) {
    override fun createViewHolder(): BaseViewHolder<SearchItem> {
        return RankSearchHolder()
    }

    override fun createItemView(i: Int, group: ViewGroup): View {
        // The view is inflated with no parent, so the root's layout params are not resolved
        // against a parent here.
        return mInflater.inflate(R.layout.item_rank_search_layout, null)
    }

    inner class RankSearchHolder : BaseViewHolder<SearchItem>() {
        private lateinit var tvFundName: TextView
        override fun bindViews(root: View, i: Int) {
            tvFundName = root.findViewById<View>(R.id.tv_rank_search_item) as TextView
        }

        override fun bindData(item: SearchItem, b: Boolean) {
            tvFundName.text =
                buildHighlightedTitle(FormatUtils.formatText(item.title, 0, "--"), null)
        }
    }
}
