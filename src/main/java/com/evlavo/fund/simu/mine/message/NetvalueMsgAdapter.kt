/*
 * Turns SmNetvalueUpdateBody.NetvalueItem entries into rows of item_netvalue_msg_layout for a
 * list. createView inflates a row, and createViewHolder supplies a NetvalueHolder. Its findViews
 * caches the row's five TextViews and bindData fills them from one item, with "--" wherever a
 * value is missing.
 */
package com.evlavo.fund.simu.mine.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmNetvalueUpdateBody
import com.evlavo.lib.adp.AdapterProvider
import com.evlavo.lib.adp.BaseViewHolder
import com.evlavo.lib.utils.StringUtils

class NetvalueMsgAdapter(private val context: Context?, list: MutableList<SmNetvalueUpdateBody.NetvalueItem>?) : AdapterProvider<SmNetvalueUpdateBody.NetvalueItem>(context,list) {


    override fun createView(position: Int, parent: ViewGroup?): View {
        // With a null root, the layout params of the row's root element are not applied.
        return mInflater.inflate( R.layout.item_netvalue_msg_layout,null)
    }

    override fun createViewHolder(): BaseViewHolder<SmNetvalueUpdateBody.NetvalueItem> {
        return NetvalueHolder()
    }
    inner class NetvalueHolder : BaseViewHolder<SmNetvalueUpdateBody.NetvalueItem>() {
        private var titleView:TextView?=null
        private var dateView:TextView?=null
        private var valueView:TextView?=null
        private var increaseView:TextView?=null
        private var updateView:TextView?=null
        override fun findViews(itemView: View?, position: Int) {
            titleView = itemView?.findViewById(R.id.tv_netvalue_msg_title)
            dateView = itemView?.findViewById(R.id.tv_netvalue_msg_date)
            valueView = itemView?.findViewById(R.id.tv_netvalue_msg_value)
            increaseView = itemView?.findViewById(R.id.tv_netvalue_msg_increase)
            updateView = itemView?.findViewById(R.id.tv_netvalue_msg_update)
        }

        /**
         * A null item leaves the cached views as they are; each field uses "--" as its default.
         */
        override fun bindData(t: SmNetvalueUpdateBody.NetvalueItem?, extra: Boolean) {
            t?.let {
                titleView?.text = FormatUtils.formatOrDefault(t.jjjc,0,"--")
                // The date is wrapped in the label, e.g. "净值(--)" when jzrq has no value.
                dateView?.text = "净值(${FormatUtils.formatOrDefault(t.jzrq,0,"--")})"
                valueView?.text = FormatUtils.formatOrDefault(t.jjjz,0,"--")
                // The rate text and its styling are left to FormatUtils.setRateText, which also
                // receives a null view unchanged.
                FormatUtils.setRateText(increaseView,t.jjzf)
                // An empty time shows "--"; otherwise the suffix is added, so "15:00" becomes
                // "15:00更新".
                updateView?.text = if(StringUtils.isEmpty(t.time))  "--" else "${t.time}更新"
            }
        }
    }
    public fun getContext(): Context? {
        return context
    }
}
