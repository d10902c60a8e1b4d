package com.evlavo.fund.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.dialog.DialogSelectPlanCycle;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * The result of setting up a save, draw or portfolio plan (IT_BEAN, the plan sent): its name, amount, cycle
 * and next date. The setting pages refresh on its OK result, which it gives whether it is left by
 * "完成" or by back.
 */
public class FragPlanResult extends AbsHbFrag {
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvMoney;
    private TextView tvCycle;
    private TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_plan_result;
    }

    @Override
    protected void initViews(View root, Bundle args) {
        tvTitle = root.findViewById(R.id.tv_result_title);
        tvName = root.findViewById(R.id.tv_plan_name);
        tvMoney = root.findViewById(R.id.tv_plan_money);
        tvCycle = root.findViewById(R.id.tv_plan_cycle);
        tvNext = root.findViewById(R.id.tv_plan_next);
    }

    @Override
    protected void initArgs(Bundle args) {
        BundleBuilder.setResult(this, null);
        UpPlanInfo plan = args.getParcelable("IT_BEAN");
        if (plan == null) {
            return;
        }
        // Plan type "1" is a save plan, "7" a portfolio's fixed-investment plan (GroupPlanPresenter),
        // any other a draw plan (as the plan list reads it).
        boolean isSave = StringUtils.equals("1", plan.getPlanType());
        boolean isGroup = StringUtils.equals("7", plan.getPlanType());
        String kind = isSave ? "存钱计划" : isGroup ? "定投计划" : "取钱计划";
        tvTitle.setText(kind + "设置成功");
        tvName.setText(StringUtils.isEmpty(plan.getPlanName()) ? kind : plan.getPlanName());
        tvMoney.setText((isSave ? "定存金额: " : isGroup ? "定投金额: " : "定取金额: ") + FormatUtils.formatAmount(plan.getPlanMoney(), null, "--") + "元");
        // Cycle "1" runs once on a yyyyMMdd date; any other cycle runs monthly on a day number, or
        // carries the setting page's own text ("每月15日", as the save plan page keeps it).
        if (StringUtils.equals("1", plan.getPlanCycle())) {
            tvCycle.setText("单次: " + DateUtils.formatDate(plan.getPlanTime(), "yyyyMMdd", "yyyy-MM-dd"));
        } else if (StringUtils.isEmpty(plan.getPlanTime()) || android.text.TextUtils.isDigitsOnly(plan.getPlanTime())) {
            tvCycle.setText(DialogSelectPlanCycle.MONTHLY_TEXT + StringUtils.removeLeadingZero(plan.getPlanTime()) + "日");
        } else {
            tvCycle.setText(plan.getPlanTime());
        }
        String next = plan.getScheNextDate();
        tvNext.setText("下次执行日期: " + (StringUtils.isEmpty(next) ? "--" : DateUtils.formatDate(next, "yyyyMMdd", "yyyy-MM-dd")));
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.btn_done) {
            BundleBuilder.finishWithResult(this, null);
            return true;
        }
        return super.onXmlBtClick(v);
    }
}
