/*
 * Renders a plan's execution records, one PlanStatusInfo per row. Each row shows the run time
 * formatted through InvestPlanHelper, the amount formatted through FormatUtils, and the status
 * description. The status code alone picks the colour and icon, and the description text is shown
 * as given.
 */
package com.evlavo.fund.plan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.plan.model.PlanStatusInfo;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.FormatUtils;

import java.util.List;

public class PlanDetailAdapter extends AdapterProvider<PlanStatusInfo> {

    private Context context;

    public PlanDetailAdapter(Context context, List<PlanStatusInfo> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_plan_detail_adp, parent, false);
    }

    @Override
    protected BaseViewHolder<PlanStatusInfo> createViewHolder() {
        return new PlanDetailHolder();
    }

    class PlanDetailHolder extends BaseViewHolder<PlanStatusInfo> {

        private TextView  dateView, moneyView, statusView;

        private ImageView statusIconView;

        @Override
        protected void initView(View v, int position) {
            dateView = (TextView)v.findViewById(R.id.tvDate);
            moneyView = (TextView)v.findViewById(R.id.tvMoney);
            statusView = (TextView)v.findViewById(R.id.tvStatus);
            statusIconView = (ImageView)v.findViewById(R.id.ivPlanStatus);

        }

        @Override
        protected void bindData(PlanStatusInfo data, boolean select) {
            // The run time reaches the view only after formatPlanDate has formatted it.
            String txDate = data.getRunTime();
            String nextDate = InvestPlanHelper.formatPlanDate(txDate, "1");
            dateView.setText(nextDate);
            String txAmt = data.getPlanAmount();
            String formatAmt = FormatUtils.formatSigned(txAmt, null, "--", false);
            moneyView.setText(formatAmt);

            String statusCode = data.getPlanStatus();
            String value = data.getPlanStatusDesc();
            // Codes "3" and "4" get the failure colour and icon; every other code gets the success
            // styling.
            if (StringUtils.isEqual((Object) "3", (Object) statusCode) || StringUtils.isEqual((Object) "4", (Object) statusCode)) {
                statusView.setTextColor(Color.parseColor("#f15a51"));
                // The icon is set as the view's background, not as its image source.
                statusIconView.setBackgroundResource(R.drawable.icon_fail);
            } else {
                statusView.setTextColor(Color.parseColor("#008800"));
                statusIconView.setBackgroundResource(R.drawable.icon_success);
            }
            statusView.setText(value);

        }

    }

}
