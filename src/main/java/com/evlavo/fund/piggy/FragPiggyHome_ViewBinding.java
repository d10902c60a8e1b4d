/*
 * Copies sixteen views from an inflated layout into the fields of a FragPiggyHome and clears them
 * again on unbind. The constructor looks up each view by its resource id and casts it to the
 * field's type. unbind nulls every one of those fields, so the fragment stops holding views once
 * its layout is gone. The constructor must run first, and unbind may run only once per instance.
 */
package com.evlavo.fund.piggy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.widgets.PiggyHomeSwipeForChart;

public class FragPiggyHome_ViewBinding implements Unbinder {
    private FragPiggyHome target;

    /**
     * The target is stored before any lookup so that unbind can find it later.
     * Utils.findRequiredViewAsType throws an IllegalStateException when an id is missing from
     * source or the view is not of the given class, and the quoted field name goes into that
     * message.
     */
    public FragPiggyHome_ViewBinding(FragPiggyHome target, View source) {
        this.target = target;

        target.mSwiperLine = Utils.findRequiredViewAsType(source, R.id.phsc_line, "field 'mSwiperLine'", PiggyHomeSwipeForChart.class);
        target.mHbBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mHbBarChart'", HbBarChart.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_hb_chart, "field 'mPb'", ProgressBar.class);
        target.mTvDayIncomeDate = Utils.findRequiredViewAsType(source, R.id.tv_dayincome_date, "field 'mTvDayIncomeDate'", TextView.class);
        target.mTvDayIncomeRate = Utils.findRequiredViewAsType(source, R.id.tv_dayincome_rate, "field 'mTvDayIncomeRate'", TextView.class);
        // This field is bound to the id tv_annualized_dq, so a search by id will not turn up the
        // field name.
        target.mTvSettleAmt = Utils.findRequiredViewAsType(source, R.id.tv_annualized_dq, "field 'mTvSettleAmt'", TextView.class);
        target.mTvPiggyTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_piggy_home_total_amt, "field 'mTvPiggyTotalAmt'", TextView.class);
        target.mTvPiggyOnway = Utils.findRequiredViewAsType(source, R.id.tv_piggy_home_onway, "field 'mTvPiggyOnway'", TextView.class);
        target.tvAmtFrozen = Utils.findRequiredViewAsType(source, R.id.tv_amt_frozen, "field 'tvAmtFrozen'", TextView.class);
        target.mTvPiggySevenDate = Utils.findRequiredViewAsType(source, R.id.tv_piggy_home_seven_date, "field 'mTvPiggySevenDate'", TextView.class);
        target.mTvPiggySevenIncome = Utils.findRequiredViewAsType(source, R.id.tv_piggy_home_seven_day_income, "field 'mTvPiggySevenIncome'", TextView.class);
        target.mTvPiggySevenShare = Utils.findRequiredViewAsType(source, R.id.tv_piggy_home_wan_share_income, "field 'mTvPiggySevenShare'", TextView.class);
        target.mTvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'mTvSaveMoney'", TextView.class);
        target.mTvDrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_draw_money, "field 'mTvDrawMoney'", TextView.class);
        target.layoutProperty = Utils.findRequiredViewAsType(source, R.id.lay_property, "field 'layoutProperty'", LinearLayout.class);
        target.tvGuideTipsT0 = Utils.findRequiredViewAsType(source, R.id.tv_guide_tips, "field 'tvGuideTipsT0'", TextView.class);
    }

    @Override
    public void unbind() {
        FragPiggyHome target = this.target;
        // Taking a local copy and clearing this.target before nulling the fields makes a second
        // call fail here, instead of touching a fragment that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The order of these lines does not matter. Any field added to the constructor needs a
        // matching null assignment here.
        target.mSwiperLine = null;
        target.mHbBarChart = null;
        target.mPb = null;
        target.mTvDayIncomeDate = null;
        target.mTvDayIncomeRate = null;
        target.mTvSettleAmt = null;
        target.mTvPiggyTotalAmt = null;
        target.mTvPiggyOnway = null;
        target.tvAmtFrozen = null;
        target.mTvPiggySevenDate = null;
        target.mTvPiggySevenIncome = null;
        target.mTvPiggySevenShare = null;
        target.mTvSaveMoney = null;
        target.mTvDrawMoney = null;
        target.layoutProperty = null;
        target.tvGuideTipsT0 = null;
    }
}
