/*
 * Shows one component fund's daily profit within a group. Position 0 holds a row from the parent's
 * createFooterViewHolder, position 1 a title, then one row per day, with an optional tips row at
 * the end. Holder kind and binding are chosen by position, and the base's tail flag marks the last
 * row as tips. Day rows come from the parent's createItemViewHolder and are bound as
 * HolderSomeFundSomeDayInGroup with ProfitItem data.
 */
package com.evlavo.fund.hold.profitdetail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.hold.profitdetail.model.ProfitItem;
import com.evlavo.lib.utils.DensityUtils;

/**
 * <p>
 * Desc : 成分基金收益明细-基金维度
 * </p>
 *
 */
public class AdapterSomeFundInGroupDaily extends AdapterSomeGroupSomeDay {

    public AdapterSomeFundInGroupDaily(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int posType) {
        // Data rows have negative types, so only data-less rows can match these positive checks.
        if (posType == 0) {

            return createFooterViewHolder(parent);
        } else if (posType == 1) {
            //标题
            return new RecyclerView.ViewHolder(inflateItem(parent, R.layout.adp_profit_title)) {
            };
        } else if (tailTipsShown.get() && posType == getItemCount() - 1) {
            //TIPS
            return new RecyclerView.ViewHolder(inflateItem(parent, R.layout.adp_profit_title)) {
            };
        } else {
            //日收益
            return createItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row 0 receives no data; binding only sets its top margin to 0.
        if (position == 0) {
            //头布局
            setTopMargin(holder, 0);

        } else if (position == 1) {
            //标题
            bindTitle(holder, DensityUtils.dp2px(10f));

        } else if (tailTipsShown.get() && position == getItemCount() - 1) {
            bindTailTips(holder);
        } else {
            //日收益
            HolderSomeFundSomeDayInGroup holder1 = (HolderSomeFundSomeDayInGroup) holder;
            // The cast just above requires createItemViewHolder to return a
            // HolderSomeFundSomeDayInGroup. Rows whose data is absent or not a ProfitItem are left
            // unbound.
            HomeItem item = mItems.get(position);
            if (item != null && item.getData() != null && item.getData() instanceof ProfitItem) {
                holder1.bindDailyProfit((ProfitItem) item.getData());
            }
        }
    }

    @Override
    protected String getTitle() {
        return "日收益明细";
    }
}
