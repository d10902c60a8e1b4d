/*
 * Shows the group's risk level and one row per fund with its return. The view inflates
 * lay_njbyx_five into itself and rebuilds the fund rows from scratch on every setData call.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;

/**
 * The yx group detail's risk and return block: the group's risk level (fxdj) and each fund's return
 * (hb).
 */
public class NjbyxIncludeFiveView extends LinearLayout {

    private TextView riskText;
    private LinearLayout fundList;

    public NjbyxIncludeFiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.lay_njbyx_five, this, true);
        riskText = view.findViewById(R.id.tv_product_risk);
        fundList = view.findViewById(R.id.list_fund);
    }

    public void setData(CompnjbqgxModel.CompDetailModel compDetail, String fxdj) {
        riskText.setText(FormatUtils.formatValue(fxdj, 0, "--"));
        // Old rows go before the null check, so a later call with no data leaves an empty list
        // rather than the previous group's funds.
        fundList.removeAllViews();
        if (compDetail == null || compDetail.dataList == null) {
            return;
        }
        for (CompnjbqgxModel.CompDetailSubModel fund : compDetail.dataList) {
            // Each row is inflated against fundList for its layout params but left unattached;
            // addView below attaches rows in list order.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_group_fund_detail, fundList, false);
            ((TextView) row.findViewById(R.id.tvFundName)).setText(FormatUtils.formatValue(fund.jjjc, 0, "--"));
            FormatUtils.setRateText(row.findViewById(R.id.tvFundPercent), fund.hb);
            fundList.addView(row);
        }
    }
}
