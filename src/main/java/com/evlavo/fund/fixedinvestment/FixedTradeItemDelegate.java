package com.evlavo.fund.fixedinvestment;

import android.content.Context;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.ItemViewDelegate;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.lib.utils.StringUtils;

/**
 * The plan rows that {@link FixedTradeItemBinder} leaves out (end type "1"): the plan's name and the
 * description of how it ends.
 */
public class FixedTradeItemDelegate implements ItemViewDelegate<FixedTradeItem> {

    public FixedTradeItemDelegate(Context context) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.com_list_fixed_trade_end_item;
    }

    @Override
    public boolean isForViewType(FixedTradeItem item, int position) {
        return StringUtils.isEqual("1", item.getEndType());
    }

    @Override
    public void convert(ViewHolder holder, FixedTradeItem item, int position) {
        holder.setText(R.id.tv_title, item.getFundAttr());
        holder.setText(R.id.tv_des, StringUtils.valueOrDefault(item.getScheEndTypeDesc(), "--"));
    }
}
