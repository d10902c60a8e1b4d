/*
 * Adapter for one fund group's items on a single day, built on AdapterProfitList and its mItems
 * list. When the list holds more than one entry, the last position is drawn as a footer with a
 * fixed disclaimer text. Every other position is bound as a profit row through
 * HolderSomeFundSomeDayInGroup. The footer rule is checked in both holder creation and binding, so
 * both steps agree on which holder type a position uses.
 */
package com.evlavo.fund.hold.profitdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.hold.profitdetail.model.ProfitItem;
import com.evlavo.lib.utils.DensityUtils;

/**
 * 同一个产品同一天的全部
 *
 */
public class AdapterSomeGroupSomeDay extends AdapterProfitList {



    public AdapterSomeGroupSomeDay(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder is picked when viewType equals the last index and there are at least
        // two items; with a single item, that item is created as a normal row.
        if (viewType == (mItems.size() - 1) && mItems.size() > 1) {
            return createFooterViewHolder(parent);
        }
        return createItemViewHolder(parent);
    }

    protected HolderSomeFundSomeDayInGroup createItemViewHolder(ViewGroup parent) {
        return new HolderSomeFundSomeDayInGroup(LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_item_profit_some_day_in_group, parent,false));
    }

    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_header_desc_text, parent,false)) {

        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same rule as in onCreateViewHolder, keyed on position: with 5 items, position 4 gets a
        // 10dp top margin and the disclaimer text instead of data, so the cast below only runs on
        // row holders.
        if(position == (mItems.size()-1) && mItems.size()>1){
            setTopMargin(holder, DensityUtils.dp2px(10.0F));
            return;
        }
        HolderSomeFundSomeDayInGroup itemHolder = (HolderSomeFundSomeDayInGroup) holder;
        HomeItem item = mItems.get(position);
        // Items whose payload is null or not a ProfitItem are left unbound, so a recycled holder
        // keeps whatever it showed before.
        if (item != null && item.getData()!= null && item.getData() instanceof ProfitItem) {
            bindItemView(itemHolder, (ProfitItem) item.getData());
        }
    }

    /**
     * 绑定Item数据
     */
    protected void bindItemView(HolderSomeFundSomeDayInGroup holder, ProfitItem profitItem) {
        holder.bind(profitItem);
    }


    /**
     * Expects a holder inflated from the footer layout, since it casts the layout params to
     * RecyclerView.LayoutParams and reads tv_desc_text; it sets the margin on the item view and
     * writes the three-line disclaimer.
     */
    void setTopMargin(RecyclerView.ViewHolder holder, int marginTop) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.topMargin = marginTop;
        holder.itemView.setLayoutParams(layoutParams);
        TextView textView = holder.itemView.findViewById(R.id.tv_desc_text);
        textView.setText("*日收益在基金净值披露后更新，日收益由市值波动收益（净值波动和份额变动收益）、现金分红、认/申购费和赎回费组成；\n" +
                "*如当日有交易，手续费会在交易确认后从交易申请日对应日收益中扣除。\n" +
                "*如遇分红、折算等特殊情况，最终数据以基金公司确认数据为准。");
    }

    public void onBindTailViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


}
