/*
 * Butter Knife binding that looks up twelve child views of the inflated layout by id when it is
 * constructed and stores them in fields of FragConfigurateRecommendConfig. On unbind it sets each
 * of those fields back to null. The constructor expects every id to be present with the stated
 * type.
 */
package com.evlavo.fund.property.config.configuraterecommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.R;
import com.evlavo.fund.property.ConfigurateRecommendCouponView;
import com.evlavo.fund.property.ConfigurateRecommendGroupFundChartView;
import com.evlavo.fund.property.ConfigurateRecommendGroupFundView;
import com.evlavo.fund.property.ConfigurateRecommendMoreView;

public class FragConfigurateRecommendConfig_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private FragConfigurateRecommendConfig target;

    /**
     * findRequiredViewAsType fails with an exception when an id is missing or the view has another
     * type, and it names the quoted field in the message. A layout change that drops or retypes
     * one of these views therefore breaks binding here.
     */
    public FragConfigurateRecommendConfig_ViewBinding(FragConfigurateRecommendConfig target, View source) {
        this.target = target;

        target.mPartOneGuide = Utils.findRequiredViewAsType(source, R.id.part_one_guide, "field 'mPartOneGuide'", RelativeLayout.class);
        target.mPartTwoKyc = Utils.findRequiredViewAsType(source, R.id.part_two_kyc, "field 'mPartTwoKyc'", LinearLayout.class);
        target.mStockEntrance = Utils.findRequiredViewAsType(source, R.id.stock_entrance, "field 'mStockEntrance'", ImageTextBtn.class);
        target.mPartTwoTitle = Utils.findRequiredViewAsType(source, R.id.part_two_title, "field 'mPartTwoTitle'", TextView.class);
        target.mPartTwoDesc = Utils.findRequiredViewAsType(source, R.id.part_two_desc, "field 'mPartTwoDesc'", TextView.class);
        target.recommendCouponView = Utils.findRequiredViewAsType(source, R.id.part_three_coupon, "field 'recommendCouponView'", ConfigurateRecommendCouponView.class);
        target.configurateRecommendGroupFundView = Utils.findRequiredViewAsType(source, R.id.part_four_groud_fund_recommend, "field 'configurateRecommendGroupFundView'", ConfigurateRecommendGroupFundView.class);
        target.configurateRecommendGroupFundChartView = Utils.findRequiredViewAsType(source, R.id.part_five_groud_fund_chart, "field 'configurateRecommendGroupFundChartView'", ConfigurateRecommendGroupFundChartView.class);
        target.mLvGroupFund = Utils.findRequiredViewAsType(source, R.id.lv_group_fund, "field 'mLvGroupFund'", ListView.class);
        // mRoot and mFund share a view type but come from separate ids.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConfigurateRecommendMoreView.class);
        target.mFund = Utils.findRequiredViewAsType(source, R.id.fund, "field 'mFund'", ConfigurateRecommendMoreView.class);
        target.mLayHoldTips = Utils.findRequiredViewAsType(source, R.id.lay_hold_tips, "field 'mLayHoldTips'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragConfigurateRecommendConfig target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment.
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after unbind. Any field added
        // to the constructor needs a matching line here.
        target.mPartOneGuide = null;
        target.mPartTwoKyc = null;
        target.mStockEntrance = null;
        target.mPartTwoTitle = null;
        target.mPartTwoDesc = null;
        target.recommendCouponView = null;
        target.configurateRecommendGroupFundView = null;
        target.configurateRecommendGroupFundChartView = null;
        target.mLvGroupFund = null;
        target.mRoot = null;
        target.mFund = null;
        target.mLayHoldTips = null;
    }
}
