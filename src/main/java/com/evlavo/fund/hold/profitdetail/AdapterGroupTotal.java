/*
 * Lists a group's cumulative profit as a header at row 0, a fixed explanation at row 1, a title at
 * row 2, then one row per profit day, with an optional tips row at the end. Row kinds are chosen
 * by position when holders are created and when they are bound. The base class's tailTipsShown
 * flag tells these methods to treat the last row as tips. The title passed to setTitle is handed
 * to each day-row holder when that holder is created.
 */
package com.evlavo.fund.hold.profitdetail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.hold.profitdetail.model.GroupSomeDayProfit;
import com.evlavo.fund.hold.profitdetail.model.ProfitSummary;
import com.evlavo.lib.utils.DensityUtils;

/**
 * <p>
 * Desc : 组合汇总列表adapter ,组合日收益变化日列表
 * </p>
 *
 */
public class AdapterGroupTotal extends AdapterProfitList {

    /**
     * This value is given to each HolderGroupProfitSomeDay at creation. Holders already built keep
     * the value they received, so setTitle has to run before rows are created for the title to
     * reach all of them.
     */
    private String title;

    public AdapterGroupTotal(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int posType) {

        // Row kinds by position: 0 is the header, 1 the description, 2 the title, the last row is
        // tips when the tail flag is set, and anything else is a day row. Data rows reach here
        // with negative types, so they always fall to the final branch.
        if (posType == 0) {
            //头部总收益
            return new HolderHeaderTotalProfit(inflateItem(parent, R.layout.adp_header_total_profit));
        } else if (posType == 1) {
            //描述文字
            return new RecyclerView.ViewHolder(inflateItem(parent, R.layout.adp_header_desc_text)) {
            };
        } else if (2 == posType) {
            //标题
            return new RecyclerView.ViewHolder(inflateItem(parent, R.layout.adp_profit_title)) {
            };
        } else if (tailTipsShown.get() && posType == getItemCount() - 1) {
            //TIPS
            return new RecyclerView.ViewHolder(inflateItem(parent, R.layout.adp_profit_title)) {
            };
        } else {
            //日收益
            return new HolderGroupProfitSomeDay(inflateItem(parent, R.layout.adp_item_group_total_profit), title);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position == 0) {
            //总收益
            HolderHeaderTotalProfit headerHolder = (HolderHeaderTotalProfit) holder;
            HomeItem item = mItems.get(position);
            if (item != null && item.getData() != null && item.getData() instanceof ProfitSummary) {
                headerHolder.bind((ProfitSummary) item.getData(), false);
            }
        } else if (position == 1) {
            TextView textView = holder.itemView.findViewById(R.id.tv_desc_text);
            textView.setText("*累计收益代表组合内成分基金历史以来的日收益之和。" +
                    "\n*成分基金日收益，由市值波动收益（净值波动和份额变动收益）、现金分红、认/申购费和赎回费组成。");
        } else if (position == 2) {
            //标题
            bindTitle(holder, DensityUtils.dp2px(10f));
        } else if (tailTipsShown.get() && position == getItemCount() - 1) {
            // Only the data-less tail row is bound as tips; it reuses the title layout, which
            // bindTailTips restyles.
            bindTailTips(holder);
        } else {
            //日收益
            HolderGroupProfitSomeDay itemHolder = (HolderGroupProfitSomeDay) holder;
            HomeItem item = mItems.get(position);
            if (item != null && item.getData() != null) {
                // This cast is unchecked, so any data at a day position must be a
                // GroupSomeDayProfit or binding throws ClassCastException.
                itemHolder.bind((GroupSomeDayProfit) item.getData());
            }
        }
    }

    @Override
    protected String getTitle() {
        return "日收益明细";
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
