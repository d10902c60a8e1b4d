/*
 * Shows the outcome of each fund in a group purchase. Each GroupBuyEntity gets one row with its
 * name, code, a status icon and a coloured status text. bindData reads the entity's discount value
 * as the result code and maps it to one of three looks.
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

import java.util.List;

/**
 * @desc 组合买入:购买结果列表Adapter
 */

public class OneClickBuyListAdapter extends AdapterProvider<GroupBuyEntity> {

    /**
     * Kept so bindData can read colour resources.
     */
    private Context context;

    public OneClickBuyListAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected View createView(int i, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.item_one_click_buy, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new OneClickBuyHolder();
    }

    public class OneClickBuyHolder extends BaseViewHolder<GroupBuyEntity> {
        private TextView fundNameView, fundCodeView, valueView;
        private ImageView statusView;

        @Override
        protected void initView(View view, int i) {
            fundNameView = (TextView) view.findViewById(R.id.tv_group_buy_list_fundname);
            fundCodeView = (TextView) view.findViewById(R.id.tv_group_buy_list_fundcode);
            statusView = (ImageView) view.findViewById(R.id.iv_group_buy_list_status);
            valueView = (TextView) view.findViewById(R.id.tv_group_buy_list_value);
        }

        @Override
        protected void bindData(GroupBuyEntity groupBuyEntity, boolean selected) {
            fundNameView.setText(groupBuyEntity.getFundName());
            fundCodeView.setText(groupBuyEntity.getFundCode());

            // 0 means success, shown with a green check. 1 and -2 both mean failure, shown with
            // the red error icon. Any other value, such as -1, falls through to the orange
            // submitted state with 申请已提交.
            if(groupBuyEntity.getDiscount()==0){
                statusView.setImageResource(R.drawable.icon_check);
                valueView.setText("购买成功");
                valueView.setTextColor(context.getResources().getColor(R.color.cl_008800));
            }else if(groupBuyEntity.getDiscount()==1){
                statusView.setImageResource(R.drawable.icon_error);
                valueView.setText("购买失败");
                valueView.setTextColor(context.getResources().getColor(R.color.cl_ce3d3a));
            }else if (groupBuyEntity.getDiscount() == -2) {
                statusView.setImageResource(R.drawable.icon_error);
                valueView.setText("购买失败");
                valueView.setTextColor(context.getResources().getColor(R.color.cl_ce3d3a));
            } else {
                // Every branch sets the icon, the text and the colour, so each row's look depends
                // only on its own code.
                valueView.setText("申请已提交");
                statusView.setImageResource(R.drawable.ic_submit);
                valueView.setTextColor(context.getResources().getColor(R.color.cl_ff8800));
            }

        }
    }
}
