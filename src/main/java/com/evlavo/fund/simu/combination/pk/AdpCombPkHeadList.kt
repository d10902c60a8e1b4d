/*
 * Binds CombineDetail.Item rows showing jjzb and jjjc, and limits the row count by the expanded
 * flag.
 */
package com.evlavo.fund.simu.combination.pk

import android.content.Context

import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineDetail

class AdpCombPkHeadList(val context: Context?,list: List<CombineDetail.Item>?,var expanded:Boolean):
    CommonAdapter<CombineDetail.Item>(context, R.layout.item_sm_group_pk_result_head_list_layout,list) {

    /**
     * notifyDataSetChanged makes the list ask getItemCount again, so rows appear or disappear at
     * once.
     */
    fun refreshExpanded(expanded: Boolean){
        this.expanded = expanded
        notifyDataSetChanged()
    }

    // collapsed list shows at most 3 items
    override fun getItemCount(): Int {
        // With 5 items, collapsed gives min(5, 3) = 3 rows and expanded gives 5, while 2 items
        // give 2 either way.
        return if (expanded) super.getItemCount()
        else Math.min(super.getItemCount(),3)
    }

    override fun convert(holder: ViewHolder?, item: CombineDetail.Item?, i: Int) {

        if (holder != null && item != null){

            holder.setText(R.id.tv_sm_group_pk_head_list_fund_rate,item.jjzb)
            holder.setText(R.id.tv_sm_group_pk_head_list_fund_name,item.jjjc)
        }

    }

}
