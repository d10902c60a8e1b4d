/*
 * Lists one fund's holding profit as a total header at row 0, an explanation at row 1, a title at
 * row 2, one row per profit day, and an optional tips row after the data. Positions decide both
 * which holder is created and how it is bound, following the base class's
 * one-view-type-per-position scheme. The base's tail flag marks the last row as tips. Day rows use
 * the nested Holder, which fills the date, the profit and four breakdown lines from a ProfitItem.
 * The Holder hides the breakdown lines when the item reports no detail.
 */
package com.evlavo.fund.hold.profitdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.hold.profitdetail.model.ProfitItem;
import com.evlavo.fund.hold.profitdetail.model.ProfitSummary;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;

/**
 * <p>
 * Desc : 单只基金持有收益明细adapter
 * </p>
 *
 */

public class AdapterSingleFundTotalProfitList extends AdapterProfitList {

    public AdapterSingleFundTotalProfitList(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int posType) {

        // Row kinds by position: 0 is the header, 1 the description, 2 the title, the last row is
        // tips when the tail flag is set, and anything else is a day row. Data rows have negative
        // types, so they always reach the final branch.
        if (posType == 0) {
            //总收益
            return new HolderHeaderTotalProfit(LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_header_total_profit, parent, false));
        } else if (posType == 1) {
            //描述文字
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_header_desc_text, parent, false)) {
            };

        } else if (posType == 2) {
            //标题
            return new RecyclerView.ViewHolder(inflateItem(parent, R.layout.adp_profit_title)) {
            };
        } else if (tailTipsShown.get() && posType == getItemCount() - 1) {
            //TIPS
            return new RecyclerView.ViewHolder(inflateItem(parent, R.layout.adp_profit_title)) {
            };
        } else {
            //日收益
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_item_profit_daily, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //总收益 描述文字 标题 日收益
        if (position == 0) {
            // This dispatch mirrors onCreateViewHolder, so each cast meets the holder built for
            // that position.
            bindHeaderProfit((HolderHeaderTotalProfit) holder,position);
        } else if (position == 1) {
            bindDescText(holder);
        } else if (position == 2) {
            bindTitle(holder, DensityUtils.dp2px(10f));
        } else if (tailTipsShown.get() && position == getItemCount() - 1) {
            bindTailTips(holder);
        } else {
            bindDayItem((Holder) holder, position);
        }
    }

    @Override
    protected String getTitle() {
        return "日收益明细";
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
    }

    private void bindDescText(RecyclerView.ViewHolder holder) {
        TextView textView = holder.itemView.findViewById(R.id.tv_desc_text);
        textView.setText("*日收益在基金净值披露后更新，日收益由市值波动收益（净值波动和份额变动收益）、现金分红、认/申购费和赎回费组成；" +
                "\n*如当日有交易，手续费会在交易确认后从交易申请日对应日收益中扣除（因交易确认需时间，手续费非实时扣除）。" +
                "\n*如遇分红、折算等特殊情况，请等待基金公司确认完成后再查看，最终数据以基金公司确认数据为准。" +
                "");
    }

    private void bindDayItem(Holder itemHolder, int position) {
        HomeItem item = mItems.get(position);
        // Rows without data are skipped, while any data present is cast unchecked, so it must be a
        // ProfitItem.
        if (item != null && item.getData() != null) {
            itemHolder.bindDayProfit((ProfitItem) item.getData());
        }
    }

    private void bindHeaderProfit(HolderHeaderTotalProfit holder, int position) {
        HomeItem item = mItems.get(position);
        // instanceof is false for null, so this single check covers both missing data and data of
        // another type.
        if (item != null && item.getData() instanceof ProfitSummary) {
            holder.bind((ProfitSummary) item.getData(), false);
        }
    }


    /**
     * Day-row holder whose six text views are looked up once in the constructor and then reused on
     * every bind.
     */
    public static class Holder extends AbsRecyHolder {

        // 时间
        TextView timeView;
        // 收益值
        TextView valueProfitView;
        // 市值波动收益
        TextView fluctuationView;
        // 分红
        TextView returnView;
        // 赎回费
        TextView redeemView;
        // 认/申购费
        TextView feePurchaseView;


        public Holder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            valueProfitView = view.findViewById(R.id.tv_value_profit);
            fluctuationView = view.findViewById(R.id.tv_fluctuation);
            returnView = view.findViewById(R.id.tv_return);
            redeemView = view.findViewById(R.id.tv_redeem);
            feePurchaseView = view.findViewById(R.id.tv_fee_purchase);
        }

        protected void bindDayProfit(ProfitItem data) {
            // DateUtils converts the stored yyyyMMdd form into the displayed yyyy-MM-dd form.
            timeView.setText(DateUtils.formatDate(data.date, "yyyyMMdd", "yyyy-MM-dd"));
            FormatUtils.setProfitText(valueProfitView, data.profit, "--", true);

            // %1s is a string with a minimum width of one, so an empty value prints as a single
            // space and any other value prints as with %s. In this line and the three below,
            // String.format prints a null field as the word null.
            fluctuationView.setText(String.format("市值波动：%1s", data.fluctuation));
            returnView.setText(String.format("分红：%s", data.share));
            redeemView.setText(String.format("赎回费：%s", data.redeemFee));
            feePurchaseView.setText(String.format("认/申购费：%s", data.purchaseFee));
            // Visibility is set on every bind in both directions, so a rebound holder does not
            // keep the previous day's state.
            setDetailVisible(data.hasDetail);
        }

        /**
         * 更新日收益扩展区域显示
         *
         * @param hasDetail 是否有收益明细
         */
        private void setDetailVisible(boolean hasDetail) {
            // GONE, unlike INVISIBLE, removes the four lines from the layout, so a row without
            // detail takes up no space for them.
            fluctuationView.setVisibility(hasDetail ? View.VISIBLE : View.GONE);
            returnView.setVisibility(hasDetail ? View.VISIBLE : View.GONE);
            redeemView.setVisibility(hasDetail ? View.VISIBLE : View.GONE);
            feePurchaseView.setVisibility(hasDetail ? View.VISIBLE : View.GONE);
        }
    }
}
