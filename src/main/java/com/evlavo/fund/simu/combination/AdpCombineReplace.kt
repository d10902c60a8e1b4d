package com.evlavo.fund.simu.combination

import androidx.fragment.app.Fragment
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineChartData

/**
 * The funds of a combination that stand in for others ("N支被替代成旗舰基金"): one row a fund,
 * with the name and code the entity gives (the replacing fund's where there is one). Written
 * from its callers (FragCombineChartContainer, pk.FragCombinePKChartContainer, which passes secondGroup
 * true for its second combination's list; the rows look the same).
 */
class AdpCombineReplace(frag: Fragment, list: List<CombineChartData.ReplaceItem>?, val secondGroup: Boolean = false) :
    CommonAdapter<CombineChartData.ReplaceItem>(frag.context, R.layout.item_sm_combine_replace_fund, list) {

    override fun convert(holder: ViewHolder, item: CombineChartData.ReplaceItem?, position: Int) {
        if (item == null) return
        holder.setText(R.id.tv_fund_name, item.thjjjc ?: item.jjjc ?: "--")
        holder.setText(R.id.tv_fund_code, item.thjjdm ?: item.jjdm ?: "")
    }
}
