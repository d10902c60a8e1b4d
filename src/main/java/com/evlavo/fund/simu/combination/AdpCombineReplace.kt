package com.evlavo.fund.simu.combination

import androidx.fragment.app.Fragment
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineXgxChartData

/**
 * The funds of a combination that stand in for others ("N支被替代成旗舰基金"): one row a fund,
 * with the name and code the entity gives (the replacing fund's where there is one). Written
 * from its caller (FragCombineChartContainer).
 */
class AdpCombineReplace(frag: Fragment, list: List<CombineXgxChartData.Item>?) :
    CommonAdapter<CombineXgxChartData.Item>(frag.context, R.layout.item_sm_combine_replace_fund, list) {

    override fun convert(holder: ViewHolder, item: CombineXgxChartData.Item?, position: Int) {
        if (item == null) return
        holder.setText(R.id.tv_fund_name, item.name ?: "--")
        holder.setText(R.id.tv_fund_code, item.code ?: "")
    }
}
