/*
 * Fills each held-product message row through CommonAdapter's convert and makes the whole row open
 * the product's detail page.
 */
package com.evlavo.fund.simu.mine.usercalendar

import android.content.Context
import com.evlavo.fund.base.adapter.CommonAdapter
import com.evlavo.fund.base.adapter.ViewHolder
import com.evlavo.fund.base.utils.FormatUtils
import com.evlavo.fund.simu.ProductRouter
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmUserCalendarProdMsgBody

/**
 * 持仓产品消息item: the product's name, the message's label and text; a click opens the product.
 */
class AdpSubHoldProdStreamItem(val context: Context?, list: MutableList<SmUserCalendarProdMsgBody.Item>?) :
    CommonAdapter<SmUserCalendarProdMsgBody.Item>(context, R.layout.adp_sub_hold_prod_stream_item_layout, list) {

    override fun convert(holder: ViewHolder?, item: SmUserCalendarProdMsgBody.Item?, position: Int) {
        if (holder == null || item == null) return
        // Missing texts fall back to "--" through formatOrDefault.
        holder.setText(R.id.tv_prod_name, FormatUtils.formatOrDefault(item.jjjc, 0, "--"))
        holder.setText(R.id.tv_type_name, FormatUtils.formatOrDefault(item.text1, 0, "--"))
        holder.setText(R.id.tv_title, FormatUtils.formatOrDefault(item.text2, 0, "--"))
        // The category code is mapped when the row is tapped. A code outside the three listed,
        // such as "5", gives null, and the tap then does nothing.
        holder.itemView.setOnClickListener {
            //4 私募 1 固定收益 6 私募股权
            val type = when (item.cpfl) {
                "1" -> ProductRouter.ProductType.PROD_FIXED
                "4" -> ProductRouter.ProductType.PROD_SM
                "6" -> ProductRouter.ProductType.PROD_STOCK
                else -> null
            }
            // The detail page needs both a fund code and a known type; jjjc is passed as well,
            // with 0 as the last argument.
            if (item.jjdm != null && type != null) {
                ProductRouter.openProductDetail(context, type, item.jjdm, item.jjjc, 0)
            }
        }
    }
}
