/*
 * Binds the row views of AdpFinancilalPlan.ViewHolder by finding each id in the inflated item view
 * and casting it to the field's type, and clears them again on unbind.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, and the
 * quoted field name goes into that message. A binding serves one holder for its lifetime:
 * construct it once, then unbind it at most once.
 */
package com.evlavo.fund.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpFinancilalPlan$ViewHolder_ViewBinding implements Unbinder {
    private AdpFinancilalPlan.ViewHolder target;

    /**
     * Each lookup is made against source, the inflated row, so the ids must all exist in the
     * layout that was passed in.
     */
    public AdpFinancilalPlan$ViewHolder_ViewBinding(AdpFinancilalPlan.ViewHolder target, View source) {
        this.target = target;

        target.mLayExecuteOver = Utils.findRequiredViewAsType(source, R.id.ll_execute_over, "field 'mLayExecuteOver'", LinearLayout.class);
        target.mLayItemPlan = Utils.findRequiredViewAsType(source, R.id.rl_plan_item, "field 'mLayItemPlan'", RelativeLayout.class);
        target.mLayItem = Utils.findRequiredViewAsType(source, R.id.layItem, "field 'mLayItem'", LinearLayout.class);
        target.mTvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'mTvPlanName'", TextView.class);
        target.mTvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'mTvPlanType'", TextView.class);
        target.mTvPlanDate = Utils.findRequiredViewAsType(source, R.id.tvPlanDate, "field 'mTvPlanDate'", TextView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_execute_status, "field 'mIvStatus'", ImageView.class);
        target.mTvPlanMoney = Utils.findRequiredViewAsType(source, R.id.tv_plan_money, "field 'mTvPlanMoney'", TextView.class);
        target.mTvPlanMoneyTips = Utils.findRequiredViewAsType(source, R.id.tvPlanMoneyTips, "field 'mTvPlanMoneyTips'", TextView.class);
        target.mTvdivide = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'mTvdivide'", TextView.class);
    }

    @Override
    public void unbind() {
        AdpFinancilalPlan.ViewHolder target = this.target;
        // The stored target is the only guard, so a second unbind call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so any later unbind call hits the
        // check above.
        this.target = null;

        target.mLayExecuteOver = null;
        target.mLayItemPlan = null;
        target.mLayItem = null;
        target.mTvPlanName = null;
        target.mTvPlanType = null;
        target.mTvPlanDate = null;
        target.mIvStatus = null;
        target.mTvPlanMoney = null;
        target.mTvPlanMoneyTips = null;
        target.mTvdivide = null;
    }
}
