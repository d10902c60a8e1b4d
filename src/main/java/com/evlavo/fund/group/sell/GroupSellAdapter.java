/*
 * Shows one row per fund in a group sell: the fund name and held share volume, with redeemable
 * funds in dark grey text and blocked ones in lighter grey plus a bracketed reason. Rows are
 * recycled by the base adapter, so bindData sets colours and tip visibility on both branches.
 */
package com.evlavo.fund.group.sell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.GroupSellItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class GroupSellAdapter extends AdapterProvider<GroupSellItem> {

    public GroupSellAdapter(Context context, List<GroupSellItem> items) {
        super(context, items);
    }

    @Override
    protected View createView(int itemType, ViewGroup parent) {
        // With a null parent the layout's root size parameters are dropped and the list gives the
        // row its default ones.
        return mInflater.inflate(R.layout.group_sell_item_robot_rate, null);
    }

    @Override
    protected BaseViewHolder<GroupSellItem> createViewHolder() {
        return new ItemHolder();
    }

    private class ItemHolder extends BaseViewHolder<GroupSellItem> {
        private TextView fundName;
        private TextView rate;
        private TextView disableTips;

        @Override
        protected void initView(View convertView, int viewType) {
            fundName = (TextView) convertView.findViewById(R.id.tv_fund_name);
            rate = (TextView) convertView.findViewById(R.id.tv_rate);
            disableTips = (TextView) convertView.findViewById(R.id.tv_disable_tips);
        }

        @Override
        protected void bindData(GroupSellItem entity, boolean recycle) {
            fundName.setText(entity.getFundName());
            // The share volume is formatted with the pattern "0.00" and followed by the share
            // unit.
            rate.setText(FormatUtils.formatAmount(entity.getFundVol(), null, "0.00") + "份");
            // Only a canRedeem value equal to "1" counts as redeemable; any other value takes the
            // blocked branch.
            if (!StringUtils.isEqual((Object) "1", (Object) entity.getCanRedeem())) {
                fundName.setTextColor(Color.parseColor("#999999"));
                rate.setTextColor(Color.parseColor("#999999"));
                // An empty reason still yields a bracketed default text, so a blocked row does not
                // show an empty pair of brackets.
                String disReason = "(" + (StringUtils.isEmpty(entity.getRedeemReason()) ? "未知错误" : entity.getRedeemReason()) + ")";
                disableTips.setText(disReason);
                disableTips.setVisibility(View.VISIBLE);
            }
            else {
                // Resetting colours here is needed because a recycled view may still carry the
                // grey of a blocked row.
                fundName.setTextColor(Color.parseColor("#666666"));
                rate.setTextColor(Color.parseColor("#666666"));
                disableTips.setVisibility(View.GONE);
            }
        }
    }
}
