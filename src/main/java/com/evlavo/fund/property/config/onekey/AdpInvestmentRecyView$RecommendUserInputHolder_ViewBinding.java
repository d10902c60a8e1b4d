/*
 * Resolves the six views of the amount-input row from its inflated layout into the holder, and
 * clears them again on unbind. The text field and the two lists are cast to their types. The two
 * layouts and the hint are taken as plain View, matching their holder fields. unbind nulls target
 * before clearing, so a repeated call throws instead of silently clearing nothing.
 */
package com.evlavo.fund.property.config.onekey;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpInvestmentRecyView$RecommendUserInputHolder_ViewBinding implements Unbinder {
  private AdpInvestmentRecyView.RecommendUserInputHolder target;

  @UiThread
  public AdpInvestmentRecyView$RecommendUserInputHolder_ViewBinding(
      AdpInvestmentRecyView.RecommendUserInputHolder target, View source) {
    this.target = target;

    target.mEtUserInput = Utils.findRequiredViewAsType(source, R.id.et_investment_program, "field 'mEtUserInput'", EditText.class);
    target.mRcyInvest = Utils.findRequiredViewAsType(source, R.id.rcyview_investment_program, "field 'mRcyInvest'", RecyclerView.class);
    // findRequiredView does no cast, so a view of any type under this id fits the View field.
    target.mLayNoChanged = Utils.findRequiredView(source, R.id.lay_no_change_program, "field 'mLayNoChanged'");
    target.mRcyNoChanged = Utils.findRequiredViewAsType(source, R.id.rcyview_no_change_program, "field 'mRcyNoChanged'", RecyclerView.class);
    target.mLayNoInvest = Utils.findRequiredView(source, R.id.lay_no_investment_view, "field 'mLayNoInvest'");
    target.mTvInvestHint = Utils.findRequiredView(source, R.id.tv_investment_hint, "field 'mTvInvestHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpInvestmentRecyView.RecommendUserInputHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here, so a view bound above needs a
    // matching null here.
    target.mEtUserInput = null;
    target.mRcyInvest = null;
    target.mLayNoChanged = null;
    target.mRcyNoChanged = null;
    target.mLayNoInvest = null;
    target.mTvInvestHint = null;
  }
}
