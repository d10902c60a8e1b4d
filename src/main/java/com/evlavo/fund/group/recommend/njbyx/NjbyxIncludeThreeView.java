/*
 * Lists a group's funds under its description. Each setData call clears the rows, sets the
 * description, then inflates one row per fund with the short name, the code in brackets and the
 * ratio as a percent. A tap on a row opens that fund's detail through FundCollectHelper.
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
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.group.recommend.njbyx.model.CompnjbqgxModel;

/**
 * The yx group detail's holdings block: the group's description and one row per fund (short name,
 * code and ratio); a row opens that fund's detail.
 */
public class NjbyxIncludeThreeView extends LinearLayout {

    private TextView descText;
    private LinearLayout fundList;

    public NjbyxIncludeThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.lay_njbyx_three, this, true);
        descText = view.findViewById(R.id.tv_desc);
        fundList = view.findViewById(R.id.list_fund);
    }

    public void setData(CompnjbqgxModel.CompDetailModel compDetail, String zhdm) {
        // Rows are cleared first, so a null model or list never leaves the previous group's funds.
        // A null model does leave the old description text.
        fundList.removeAllViews();
        if (compDetail == null) {
            return;
        }
        descText.setText(FormatUtils.formatValue(compDetail.compDesc, 0, "--"));
        if (compDetail.dataList == null) {
            return;
        }
        for (CompnjbqgxModel.CompDetailSubModel fund : compDetail.dataList) {
            // The ratio gets a literal "%" appended after formatValue, so when formatValue falls
            // back to "--" the cell reads "--%".
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_group_fund_detail, fundList, false);
            ((TextView) row.findViewById(R.id.tvFundName)).setText(String.format("%s(%s)",
                    FormatUtils.formatValue(fund.jjjc, 0, "--"), FormatUtils.formatValue(fund.jjdm, 0, "--")));
            ((TextView) row.findViewById(R.id.tvFundPercent)).setText(FormatUtils.formatValue(fund.zhbl, 0, "--") + "%");
            // The lambda captures this row's fund, so each row opens its own fund by code with an
            // empty extra argument and 0.
            row.setOnClickListener(v -> FundCollectHelper.openFundDetailByCode(getContext(), fund.jjdm, fund.jjjc, "", 0));
            fundList.addView(row);
        }
    }
}
