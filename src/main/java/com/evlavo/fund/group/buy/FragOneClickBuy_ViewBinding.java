/*
 * Binds FragOneClickBuy's view fields by id and type in the constructor, and clears them along
 * with its own target reference in unbind. Construction throws when a view is missing or of the
 * wrong class. Calling unbind twice also throws, since target is already null.
 */
package com.evlavo.fund.group.buy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragOneClickBuy_ViewBinding implements Unbinder {
    private FragOneClickBuy target;

    public FragOneClickBuy_ViewBinding(FragOneClickBuy target, View source) {
        this.target = target;

        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvMessage'", TextView.class);
        target.mLvGroupFund = Utils.findRequiredViewAsType(source, R.id.lv_group_fund, "field 'mLvGroupFund'", ListView.class);
        // The amount field here is bound as a plain EditText, unlike the clearable field bound for
        // FragGroupBuy.
        target.mEtBuyAmt = Utils.findRequiredViewAsType(source, R.id.et_group_buy_amt, "field 'mEtBuyAmt'", EditText.class);
        target.mTvUperAmt = Utils.findRequiredViewAsType(source, R.id.tv_upper_share, "field 'mTvUperAmt'", TextView.class);
        target.mTvChargeOriginal = Utils.findRequiredViewAsType(source, R.id.tv_handling_charge_origan, "field 'mTvChargeOriginal'", TextView.class);
        target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_handling_charge, "field 'mTvCharge'", TextView.class);
        target.mTvRongduan = Utils.findRequiredViewAsType(source, R.id.tv_rongduan, "field 'mTvRongduan'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
        target.mTvIntroProtocol = Utils.findRequiredViewAsType(source, R.id.tv_intro_protocol, "field 'mTvIntroProtocol'", TextView.class);
        target.mTvRiskTips = Utils.findRequiredViewAsType(source, R.id.tv_risk_tips, "field 'mTvRiskTips'", TextView.class);
        // The bank choice is bound as an ExpandableListView, so the target field must be declared
        // with that type or a supertype.
        target.mExpandSelectBank = Utils.findRequiredViewAsType(source, R.id.expand_select_bank, "field 'mExpandSelectBank'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        FragOneClickBuy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same twelve fields that the constructor sets, so the fragment drops its
        // references to the layout.
        target.mTvMessage = null;
        target.mLvGroupFund = null;
        target.mEtBuyAmt = null;
        target.mTvUperAmt = null;
        target.mTvChargeOriginal = null;
        target.mTvCharge = null;
        target.mTvRongduan = null;
        target.mTvSubmit = null;
        target.mCbAgree = null;
        target.mTvIntroProtocol = null;
        target.mTvRiskTips = null;
        target.mExpandSelectBank = null;
    }
}
