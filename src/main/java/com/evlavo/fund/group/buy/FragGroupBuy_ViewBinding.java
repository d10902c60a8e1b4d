/*
 * Binds FragGroupBuy's view fields to its layout: the constructor fetches each view by id and
 * type, and unbind clears the same fields and the target. Both methods list the same fields, so a
 * field added to one must be added to the other, or its view stays referenced after unbinding.
 */
package com.evlavo.fund.group.buy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.R;
import com.evlavo.hbpay.widget.PiggyKeyBoard;

public class FragGroupBuy_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and it also serves as the marker that
     * bindings are still live.
     */
    private FragGroupBuy target;

    public FragGroupBuy_ViewBinding(FragGroupBuy target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not the
        // named class; the quoted text names the field in that error.
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvMessage'", TextView.class);
        target.mLvGroupFund = Utils.findRequiredViewAsType(source, R.id.lv_group_fund, "field 'mLvGroupFund'", ListView.class);
        // The buy amount field is bound as ClearableEdittext, so the target field must accept that
        // type.
        target.mEtBuyAmt = Utils.findRequiredViewAsType(source, R.id.et_group_buy_amt, "field 'mEtBuyAmt'", ClearableEdittext.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
        target.mTvIntroProtocol = Utils.findRequiredViewAsType(source, R.id.tv_intro_protocol, "field 'mTvIntroProtocol'", TextView.class);
        // Only mLayTips uses findRequiredView, so it is stored as a plain View with no cast.
        target.mLayTips = Utils.findRequiredView(source, R.id.lay_funds_tips, "field 'mLayTips'");
        target.mTvRiskTips = Utils.findRequiredViewAsType(source, R.id.tv_risk_tips, "field 'mTvRiskTips'", TextView.class);
        target.mTvPauseTips = Utils.findRequiredViewAsType(source, R.id.tv_pause_tips, "field 'mTvPauseTips'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_name, "field 'mTvName'", TextView.class);
        target.mTvRiskLevel = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_risk_level, "field 'mTvRiskLevel'", TextView.class);
        // The keyboard is bound as PiggyKeyBoard, and the scroll view below is bound as
        // VerticalScrollView.
        target.mViewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'mViewKeyboard'", PiggyKeyBoard.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.lay_scroll_view, "field 'mScrollView'", VerticalScrollView.class);
        target.mTvAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_amount_tips, "field 'mTvAmountTips'", TextView.class);
        target.mLay_coupon = Utils.findRequiredViewAsType(source, R.id.lay_coupon, "field 'mLay_coupon'", LinearLayout.class);
        target.mTv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTv_coupon'", TextView.class);
        // Two FrameLayouts, tips_buy_cover_parent and tips_buy_cover, plus the tv_buy_tips text
        // view are bound for the buy-tips cover.
        target.mTipsBuyCoverParent = Utils.findRequiredViewAsType(source, R.id.tips_buy_cover_parent, "field 'mTipsBuyCoverParent'", FrameLayout.class);
        target.mTipsBuyCover = Utils.findRequiredViewAsType(source, R.id.tips_buy_cover, "field 'mTipsBuyCover'", FrameLayout.class);
        target.mTvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'mTvBuyTips'", TextView.class);
    }

    @Override
    public void unbind() {
        FragGroupBuy target = this.target;
        // A second unbind fails this check, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so the fragment no longer holds the
        // views.
        target.mTvMessage = null;
        target.mLvGroupFund = null;
        target.mEtBuyAmt = null;
        target.mTvSubmit = null;
        target.mCbAgree = null;
        target.mTvIntroProtocol = null;
        target.mLayTips = null;
        target.mTvRiskTips = null;
        target.mTvPauseTips = null;
        target.mTvName = null;
        target.mTvRiskLevel = null;
        target.mViewKeyboard = null;
        target.mScrollView = null;
        target.mTvAmountTips = null;
        target.mLay_coupon = null;
        target.mTv_coupon = null;
        target.mTipsBuyCoverParent = null;
        target.mTipsBuyCover = null;
        target.mTvBuyTips = null;
    }
}
