package com.evlavo.fund.simu.combination

import androidx.fragment.app.Fragment
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.CombineDetail

/**
 * The combination detail page's fund list: one row a fund with its name, code and weight (jjzb,
 * a percent string such as "30%"). Written from its caller (FragSmCombineDetail).
 */
class AdpCombineDetail(frag: Fragment, list: List<CombineDetail.Item>?) :
    CommonAdapter<CombineDetail.Item>(frag.context, R.layout.item_sm_combine_detail_fund, list) {

    override fun convert(holder: ViewHolder, item: CombineDetail.Item?, position: Int) {
        if (item == null) return
        holder.setText(R.id.tv_fund_name, item.jjjc ?: "--")
        holder.setText(R.id.tv_fund_code, item.jjdm)
        holder.setText(R.id.tv_fund_weight, item.jjzb)
    }
}
