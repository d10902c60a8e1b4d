/*
 * Binds the views of a FragPlanCalculator layout into that fragment's fields and releases them
 * again, following the ButterKnife Unbinder pattern. The constructor looks up each view from the
 * given root and writes it straight into a field of the target. unbind later sets those same
 * fields to null and drops the reference to the target. The two methods must stay paired: a field
 * added to one list needs the matching line in the other. unbind may be called only once per
 * binding.
 */
package com.evlavo.fund.archive.plancalculator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.R;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.hbpay.widget.PiggyKeyBoard;

public class FragPlanCalculator_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private FragPlanCalculator target;

    /**
     * All lookups run eagerly, so the source view must already contain the whole inflated layout.
     * Each findRequiredViewAsType call fails with an exception carrying the quoted field
     * description if the id is absent or the view is not of the given class. One missing view
     * therefore stops the binding part-way, with the earlier fields already set.
     */
    public FragPlanCalculator_ViewBinding(FragPlanCalculator target, View source) {
        this.target = target;

        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart_calculator, "field 'mLineChart'", HbFundLineChart.class);
        target.mLayPop = Utils.findRequiredViewAsType(source, R.id.lay_pop_tips, "field 'mLayPop'", FrameLayout.class);
        target.mTvBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_buy_date, "field 'mTvBuyDate'", TextView.class);
        target.mTvBuyValue = Utils.findRequiredViewAsType(source, R.id.tv_buy_value, "field 'mTvBuyValue'", TextView.class);
        target.mTvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'mTvCurrentValue'", TextView.class);
        target.mFlGif = Utils.findRequiredViewAsType(source, R.id.fl_gif, "field 'mFlGif'", FrameLayout.class);
        target.mTvFeeOrigin = Utils.findRequiredViewAsType(source, R.id.tv_fee_origin, "field 'mTvFeeOrigin'", TextView.class);
        // mTvRateDiscount takes the view with id tv_fee, not one with a matching name. Likewise
        // mLayEmpty and simpleDraweeView below are bound to lay_net_error and gif_net_loading.
        target.mTvRateDiscount = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvRateDiscount'", TextView.class);
        target.mTvPlanCalculation = Utils.findRequiredViewAsType(source, R.id.tv_plan_calculation, "field 'mTvPlanCalculation'", TextView.class);
        target.mTvPlanBuy = Utils.findRequiredViewAsType(source, R.id.tv_plan_buy, "field 'mTvPlanBuy'", TextView.class);
        target.mCETMount = Utils.findRequiredViewAsType(source, R.id.cet_amount, "field 'mCETMount'", ClearableEdittext.class);
        target.layDate = Utils.findRequiredViewAsType(source, R.id.layDate, "field 'layDate'", RelativeLayout.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
        target.layDateStart = Utils.findRequiredViewAsType(source, R.id.layDateStart, "field 'layDateStart'", RelativeLayout.class);
        target.mTvDateStart = Utils.findRequiredViewAsType(source, R.id.tvDateStart, "field 'mTvDateStart'", TextView.class);
        target.mTvAiprate = Utils.findRequiredViewAsType(source, R.id.tv_aiprate, "field 'mTvAiprate'", TextView.class);
        target.mTvBzrate = Utils.findRequiredViewAsType(source, R.id.tv_bzrate, "field 'mTvBzrate'", TextView.class);
        target.mTvTotalinvestment = Utils.findRequiredViewAsType(source, R.id.tv_totalinvestment, "field 'mTvTotalinvestment'", TextView.class);
        target.mTvBxh = Utils.findRequiredViewAsType(source, R.id.tv_bxh, "field 'mTvBxh'", TextView.class);
        target.layDateEnd = Utils.findRequiredViewAsType(source, R.id.layDateEnd, "field 'layDateEnd'", RelativeLayout.class);
        target.mTvDateEnd = Utils.findRequiredViewAsType(source, R.id.tvDateEnd, "field 'mTvDateEnd'", TextView.class);
        target.mlayoutCkBottom = Utils.findRequiredViewAsType(source, R.id.layout_ck_bottom, "field 'mlayoutCkBottom'", LinearLayout.class);
        target.mlayoutBtnBottom = Utils.findRequiredViewAsType(source, R.id.lay_btn_bottom, "field 'mlayoutBtnBottom'", LinearLayout.class);
        target.mKeyBoard = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyBoard'", PiggyKeyBoard.class);
        target.mLayDetail = Utils.findRequiredViewAsType(source, R.id.layDetail, "field 'mLayDetail'", LinearLayout.class);
        target.mTvFundcode = Utils.findRequiredViewAsType(source, R.id.tv_fundcode, "field 'mTvFundcode'", TextView.class);
        target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_net_error, "field 'mLayEmpty'", LinearLayout.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.gif_net_loading, "field 'simpleDraweeView'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so the instance field can be cleared before the view
        // fields are. A second unbind call then hits the null check below and throws instead of
        // running again.
        FragPlanCalculator target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor set, in the same order, so the fragment stops
        // referencing these views once unbound.
        target.mLineChart = null;
        target.mLayPop = null;
        target.mTvBuyDate = null;
        target.mTvBuyValue = null;
        target.mTvCurrentValue = null;
        target.mFlGif = null;
        target.mTvFeeOrigin = null;
        target.mTvRateDiscount = null;
        target.mTvPlanCalculation = null;
        target.mTvPlanBuy = null;
        target.mCETMount = null;
        target.layDate = null;
        target.mTvDate = null;
        target.layDateStart = null;
        target.mTvDateStart = null;
        target.mTvAiprate = null;
        target.mTvBzrate = null;
        target.mTvTotalinvestment = null;
        target.mTvBxh = null;
        target.layDateEnd = null;
        target.mTvDateEnd = null;
        target.mlayoutCkBottom = null;
        target.mlayoutBtnBottom = null;
        target.mKeyBoard = null;
        target.mLayDetail = null;
        target.mTvFundcode = null;
        target.mLayEmpty = null;
        target.simpleDraweeView = null;
    }
}
