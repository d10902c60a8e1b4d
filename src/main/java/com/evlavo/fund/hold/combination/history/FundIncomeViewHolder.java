/*
 * Row holder that writes a past holding's fund name and accumulated income into two text views,
 * masking the income when the item's showIncome is false.
 */
package com.evlavo.fund.hold.combination.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.HoldZhDetailModel;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.lib.utils.StringUtils;

class FundIncomeViewHolder extends RecyclerView.ViewHolder {

    public FundIncomeViewHolder(View itemView) {
        super(itemView);
    }

    void bind(int position, HoldZhDetailModel.HisFundHold hisFundHold) {
        // Views are looked up on every bind rather than cached.
        TextView fundNameTv = itemView.findViewById(R.id.tv_fund_name);
        TextView incomeTv = itemView.findViewById(R.id.tv_value_income);
        fundNameTv.setText(StringUtils.isEmpty(hisFundHold.fundName) ?"--": hisFundHold.fundName);
        if (hisFundHold.showIncome) {
            // Formatted through ProfitDetailMapper with the false flag passed as is; an empty
            // result shows "--", as an empty name does.
            String amount = ProfitDetailMapper.formatAmount(hisFundHold.accumIncome, false);
            incomeTv.setText(StringUtils.isEmpty(amount) ? "--" : amount);
        } else {
            incomeTv.setText("****");
        }
    }
}
