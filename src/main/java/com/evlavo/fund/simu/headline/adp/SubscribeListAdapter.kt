/*
 * Shows subscription items as rows with a title, a publish time and a newest marker. WeeklyHolder
 * finds the three views in bindViews and fills them in bindData, showing the marker only on the
 * item at the head of dataList.
 */
package com.evlavo.fund.simu.headline.adp

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavo.fund.base.utils.TextHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmHeadSubscribeList
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder

class SubscribeListAdapter(context: Context, items: MutableList<SmHeadSubscribeList.Item>?) :
    AdapterProvider<SmHeadSubscribeList.Item>(context, items) {

    @SuppressLint("InflateParams")
    override fun inflateItemView(viewType: Int, parent: ViewGroup): View {
        return layoutInflater.inflate(R.layout.list_item_sm_head_weeklies, null)
    }

    override fun createHolder(): BaseViewHolder<SmHeadSubscribeList.Item> {
        return WeeklyHolder()
    }

    /**
     * bindViews must run before bindData, because the view fields are lateinit.
     */
    inner class WeeklyHolder : BaseViewHolder<SmHeadSubscribeList.Item>() {
        private lateinit var tvTitle: TextView
        private lateinit var tvDate: TextView
        private lateinit var ivNewest: View

        override fun bindViews(root: View, position: Int) {
            tvTitle = root.findViewById(R.id.tv_title)!!
            tvDate = root.findViewById(R.id.tv_date)!!
            ivNewest = root.findViewById(R.id.iv_newest)!!
        }

        override fun bindData(item: SmHeadSubscribeList.Item, isSelect: Boolean) {
            // The row at index 0 shows the marker; the other rows set GONE because row views are
            // reused.
            if (dataList.indexOf(item) == 0) {
                ivNewest.visibility = View.VISIBLE
            } else {
                ivNewest.visibility = View.GONE
            }
            // Title and publish time both go through TextHelper.setTextOrDefault with the same
            // argument 1.
            TextHelper.setTextOrDefault(tvTitle, item.title, 1)
            TextHelper.setTextOrDefault(tvDate, item.publishTime, 1)
        }
    }
}
