/*
 * Shows a group's latest profit-change day as a list: a summary header at row 0, a title at row 1,
 * one row per component fund, and a fixed explanatory text in the last row. Both
 * onCreateViewHolder and onBindViewHolder pick the row kind from the adapter position, which works
 * because the base class gives each position its own view type. Items are loaded through the base
 * class's setItems methods. The header expects ProfitSummary data and fund rows expect ProfitItem
 * data. Rows whose data is missing or of another type are left unbound.
 */
package com.evlavo.fund.hold.profitdetail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.hold.profitdetail.model.ProfitItem;
import com.evlavo.fund.hold.profitdetail.model.ProfitSummary;
import com.evlavo.lib.utils.DensityUtils;

/**
 * <p>
 * Desc : 组合汇总-明细列表 adapter ,最近一个收益变化日的各成分基金收益列表
 * </p>
 *
 */
public class AdapterGroupLastDayProfit extends AdapterProfitList {


    public AdapterGroupLastDayProfit(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int posType) {

        // View type is the adapter position (negated for a row with data, see getItemViewType), so
        // each row gets its own holder type. Row 0 is the summary header, row 1 the title, and the
        // last row the description text.
        if (posType == 0) {
            return new HolderHeaderTotalProfit(inflateItem(parent, R.layout.adp_header_group_total_last_profit));
        } else if (posType == 1) {
            return new RecyclerView.ViewHolder(inflateItem(parent, R.layout.adp_profit_title)) {
            };
        } else if (getItemCount() > 2 && posType == mItems.size() - 1) {
            // This branch is reached only when the last item carries no data, because a data row
            // arrives with a negative type. The item list must therefore end with a data-less
            // entry for the description layout to be created.
            return new RecyclerView.ViewHolder(inflateItem(parent, R.layout.adp_header_desc_text)) {
            };
        } else {
            //基金
            return new HolderProfitDailyFundInGroup(inflateItem(parent, R.layout.adp_fund_in_group_profit_daily));
        }
    }


    @Override
    @ExceptionAnnotation()
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These branches mirror onCreateViewHolder by position, so each cast meets the holder that
        // was built for that position's type.
        if (position == 0) {
            HolderHeaderTotalProfit headerHolder = (HolderHeaderTotalProfit) holder;
            HomeItem item = mItems.get(position);
            // The instanceof test already fails for null. A header whose data is missing or not a
            // ProfitSummary is left as it was inflated or last bound.
            if (item != null && item.getData() != null && item.getData() instanceof ProfitSummary) {
                bindTotalProfit(headerHolder, (ProfitSummary) item.getData());
            }
        } else if (position == 1) {
            // Uses 7.5dp bottom padding under the title, where the other profit lists in this
            // package use 10dp.
            bindTitle(holder, DensityUtils.dp2px(7.5f));
        } else if (getItemCount() > 2 && position == mItems.size() - 1) {
            bindDescText(holder);
        } else {
            HolderProfitDailyFundInGroup groupHolder = (HolderProfitDailyFundInGroup) holder;
            HomeItem item = mItems.get(position);
            if (item != null && item.getData() != null && item.getData() instanceof ProfitItem) {
                bindFundProfit(groupHolder, (ProfitItem) item.getData());
            }
        }
    }

    @Override
    protected String getTitle() {
        return "成分基金明细";
    }

    /**
     * The body is empty because all rows are bound in onBindViewHolder above.
     */
    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * 总日收益展示
     */
    private void bindTotalProfit(HolderHeaderTotalProfit holder, ProfitSummary totalProfit) {
        // Passes true as the second argument, where the cumulative-profit lists pass false.
        holder.bind(totalProfit, true);
    }

    private void bindDescText(RecyclerView.ViewHolder hold) {
        ViewGroup.LayoutParams layoutParams = hold.itemView.getLayoutParams();
        if (layoutParams instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) layoutParams).topMargin = DensityUtils.dp2px(14f);
        }
        // Setting the params again requests a new layout so the 14dp top margin takes effect.
        // Params that are not RecyclerView.LayoutParams are set back unchanged.
        hold.itemView.setLayoutParams(layoutParams);

        // The text view is looked up on every bind, so the description layout must contain
        // tv_desc_text.
        TextView textView = hold.itemView.findViewById(R.id.tv_desc_text);
        textView.setText("*最新收益代表组合内成分基金在最近一个发生收益变化的自然日产生的收益之和。因组合有多个成分基金，因此最新收益是陆续更新的。一般为凌晨02：00后更新完毕。" +
                "\n" +
                "*成分基金最新收益收益包括在该自然日更新的市值波动收益（当日净值波动和份额变动收益）、现金分红、以及当日完成确认的交易所含认/申购费和赎回费。" +
                "\n" +
                "*如遇分红、折算等特殊情况时，最新收益可能会出现波动，最终数据以基金公司确认数据为准。" +
                "");
    }

    /**
     * 基金收益展示
     */
    private void bindFundProfit(HolderProfitDailyFundInGroup holder, ProfitItem data) {
        holder.bind(data);
    }
}
