/*
 * List adapter for the customer search results. Each row is inflated from the search item layout,
 * and the holder finds the name TextView once in initView. bindData then sets that view to the
 * adapter's highlighted version of the customer name, and skips null items.
 */
package com.evlavo.fund.simu.combination.share

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmGroupShareUserBody
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter
import com.evlavo.lib.adp.BaseViewHolder

/**
 * <pre>
 *     desc   : 共享客户搜索结果适配器
 * </pre>
 */
class SearchUserAdapter(mCx: Context?, listData: MutableList<SmGroupShareUserBody.Item>) :
    KeywordSearchAdapter<SmGroupShareUserBody.Item>(mCx, listData) {

    inner class UserViewHolder : BaseViewHolder<SmGroupShareUserBody.Item>() {

        private lateinit var mTvName: TextView

        override fun initView(itemView: View, position: Int) {
            // Cached here so bindData does not repeat the view lookup for each row.
            mTvName = itemView.findViewById<TextView>(R.id.tv_share_user_name)
        }

        override fun bindData(data: SmGroupShareUserBody.Item?, position: Boolean) {
            data?.also {
                // Passes null as the second argument to the outer adapter's buildHighlightedTitle.
                mTvName.text = this@SearchUserAdapter.buildHighlightedTitle(it.name, null)
            }
        }

    }

    override fun createHolder(): BaseViewHolder<SmGroupShareUserBody.Item> {
        return UserViewHolder()
    }

    override fun createView(position: Int, group: ViewGroup?): View {
        // Inflated with a null parent, so the item layout's root layout params do not come from
        // the list.
        return mInflater.inflate(R.layout.item_sm_group_share_user_search_layout, null)
    }

}
