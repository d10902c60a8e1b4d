/*
 * Displays the funds of one series as rows of a list adapter that also receives an expanded flag
 * and a collapse limit. createItemView inflates each row and createHolder supplies an ItemHolder.
 * The holder looks up its six text views in bindViews and fills them per item in bindData. Items
 * with sfxp "1" show a starting purchase amount and a "新品首发" label in place of the net value,
 * while all other items show the change figure, the net value date and the net value.
 */
package com.evlavo.fund.simu.archive.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmSameSeriesBody
import com.evlavo.fund.simu.widget.BaseListAdapter
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.ViewUtils

class SmSameSeriesAdapter(
    val context: Context?,
    items: List<SmSameSeriesBody.Item>?,
    isExpaned: Boolean,
    maxCollapseCount: Int
) : BaseListAdapter<SmSameSeriesBody.Item>(context, items, isExpaned, maxCollapseCount) {

    override fun createItemView(position: Int, parent: ViewGroup?): View {
        // The row is inflated with no parent, so no container supplies layout params for its root
        // here.
        return mInflater.inflate(R.layout.item_sm_qijian_series_layout, null)
    }

    override fun createHolder(): BaseViewHolder<SmSameSeriesBody.Item> {
        return ItemHolder()
    }

    inner class ItemHolder : BaseViewHolder<SmSameSeriesBody.Item>() {

        /**
         * These lateinit fields are assigned only in bindViews, so bindData must not run before
         * bindViews or the first access throws.
         */
        private lateinit var sellTag: TextView
        private lateinit var fundName: TextView
        private lateinit var increase: TextView
        private lateinit var increaseDesc: TextView
        private lateinit var netvalueDate:TextView
        private lateinit var netvalue:TextView

        override fun bindViews(root: View, position: Int) {
            sellTag = root.findViewById(R.id.tv_sell_tag)
            fundName = root.findViewById(R.id.tv_qijain_name)
            increase= root.findViewById(R.id.tv_qijian_increase)
            increaseDesc= root.findViewById(R.id.tv_qijian_increase_desc)
            netvalueDate= root.findViewById(R.id.tv_qijian_netvalue_date)
            netvalue= root.findViewById(R.id.tv_qijian_netvalue)
        }

        override fun bindData(item: SmSameSeriesBody.Item, selected: Boolean) {
            // INVISIBLE keeps the tag's space reserved; any zsbz other than "1", including null,
            // hides it.
            ViewUtils.setVisibilityIfChanged(sellTag, if (TextUtils.equals(item.zsbz, "1")) View.VISIBLE else View.INVISIBLE)
            fundName.text = FormatUtils.orDefault(item.jjjc, 0, "--")
            // 新品：显示起购金额，不显示净值
            if (TextUtils.equals("1", item.sfxp)) {
                increaseDesc.text = FormatUtils.orDefault(item.syzdTitle, 0, "起购金额")
                increase.text = FormatUtils.orDefault(item.qgje, 0, "--")
                // The !! throws if the adapter was built with a null context.
                increase.setTextColor(ContextCompat.getColor(context!!, R.color.cl_262626))
                // Each view written in this branch is also written in the else branch, so a row
                // reused from another item gets its date, text size and colour reset.
                netvalueDate.text = ""
                netvalue.text = "新品首发"
                netvalue.textSize = 17f
                // No !! is needed here because the check on the line above has already cast
                // context to non-null.
                netvalue.setTextColor(ContextCompat.getColor(context, R.color.cl_ec4d4f))
            } else {
                // Unlike the new-product branch, a missing title falls back to "--" here.
                increaseDesc.text = FormatUtils.orDefault(item.syzdTitle, 0, "--")
                FormatUtils.setPercentText(increase, item.syzd)
                netvalueDate.text = "净值(${FormatUtils.orDefault(item.jzrq, 0, "--")})"
                netvalue.text = FormatUtils.orDefault(item.jjjz, 0, "--")
                netvalue.textSize = 16f
                netvalue.setTextColor(ContextCompat.getColor(context!!, R.color.cl_262626))
            }
        }
    }
}
