/*
 * Lists the funds of a group purchase and shows, for each fund, either its percentage or an amount
 * derived from one base amount. In the AdapterProvider flow, createView inflates the row, and
 * GroupBuyAmountHolder finds its views in initView and fills them in bindData. updateAmount sets
 * the base amount and the mode, then redraws.
 */
package com.evlavo.fund.group.buy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

public class GroupBuyAmountAdapter extends AdapterProvider<GroupBuyEntity> {
    /**
     * Stays 0.0 until updateAmount is called, so amount mode shows values built on zero before
     * then.
     */
    private double baseAmount;

    private boolean showPercent;

    public GroupBuyAmountAdapter(Context context, List list,boolean showPercent) {
        super(context, list);
        this.showPercent = showPercent;
    }

    public void updateAmount(double amount,boolean showPercent) {
        this.baseAmount = amount;
        this.showPercent = showPercent;
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int i, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.item_one_click_buy, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new GroupBuyAmountHolder();
    }

    public class GroupBuyAmountHolder extends BaseViewHolder<GroupBuyEntity> {
        private TextView fundNameView, fundCodeView, valueView;
        private ImageView statusView;

        @Override
        protected void initView(View view, int i) {
            fundNameView = (TextView) view.findViewById(R.id.tv_group_buy_list_fundname);
            fundCodeView = (TextView) view.findViewById(R.id.tv_group_buy_list_fundcode);
            statusView = (ImageView) view.findViewById(R.id.iv_group_buy_list_status);
            valueView = (TextView) view.findViewById(R.id.tv_group_buy_list_value);
            // The row layout is shared with the purchase result list; its status icon is not used
            // here and stays hidden.
            statusView.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void bindData(GroupBuyEntity groupBuyEntity, boolean selected) {
            fundNameView.setText(groupBuyEntity.getFundName());
            fundCodeView.setText(groupBuyEntity.getFundCode());
            if(showPercent){
                valueView.setText(groupBuyEntity.getPercent()+"%");
            }else{
                // The amount is baseAmount times the entity's discount; 1000 × 0.3 gives 300,
                // which is then formatted and followed by 元.
                valueView.setText(FormatUtils.formatAmount(String.valueOf(baseAmount * groupBuyEntity.getDiscount()), null, "--") + "元");
            }

        }
    }
}
