/*
 * Lists a group's funds with a pause label and, depending on showPercent, either the fund's
 * percentage or its own amount. setShowPercent switches the mode for every row and redraws.
 * GroupBuyListHolder.bindData fills each row.
 */
package com.evlavo.fund.group.buy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

/**
 * @desc 组合基金列表，显示占比或金额
 */

public class GroupBuyListAdapter extends AdapterProvider<GroupBuyEntity> {

    /**
     * Read by every row in bindData; a change takes effect only after notifyDataSetChanged, which
     * setShowPercent calls.
     */
    private boolean showPercent;

    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
        notifyDataSetChanged();
    }

    public GroupBuyListAdapter(Context context, List list,boolean showPercent) {
        super(context, list);
        this.showPercent = showPercent;
    }

    @Override
    protected View createView(int i, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.item_group_buy, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new GroupBuyListHolder();
    }

    public class GroupBuyListHolder extends BaseViewHolder<GroupBuyEntity> {
        private TextView fundNameView, valueView, pauseView;

        @Override
        protected void initView(View view, int i) {
            fundNameView = (TextView) view.findViewById(R.id.tv_group_buy_list_fundname);
            valueView = (TextView) view.findViewById(R.id.tv_group_buy_list_value);
            pauseView = (TextView) view.findViewById(R.id.tv_group_buy_list_pause);
        }

        @Override
        protected void bindData(GroupBuyEntity groupBuyEntity, boolean selected) {
            // The dot prefix marks each fund name as a list entry.
            fundNameView.setText("· " + groupBuyEntity.getFundName());
            // Pause state "2" shows 短期暂停 and "4" shows 长期暂停. Any other value hides the label,
            // including null, because equals is called on the literal.
            if("2".equals(groupBuyEntity.getFundPauseState())){
                pauseView.setVisibility(View.VISIBLE);
                pauseView.setText("短期暂停");
            }else if("4".equals(groupBuyEntity.getFundPauseState())){
                pauseView.setVisibility(View.VISIBLE);
                pauseView.setText("长期暂停");
            }else{
                pauseView.setVisibility(View.GONE);
            }
            // Percent mode appends % to getPercent. Amount mode formats the entity's own amount
            // instead of computing one, then appends 元.
            if(showPercent){
                valueView.setText(groupBuyEntity.getPercent()+"%");
            }else{
                valueView.setText(FormatUtils.formatAmount(groupBuyEntity.getAmount(),null,"--")+ "元");
            }

        }
    }
}
