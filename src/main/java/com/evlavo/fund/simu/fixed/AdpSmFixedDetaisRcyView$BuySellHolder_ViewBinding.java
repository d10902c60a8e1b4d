/*
 * Attaches the date and description texts, the buy and sell radio buttons, the segmented group and
 * the pager of a BuySellHolder, and detaches them in unbind.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.SegmentedGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$BuySellHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.BuySellHolder target;

  public AdpSmFixedDetaisRcyView$BuySellHolder_ViewBinding(AdpSmFixedDetaisRcyView.BuySellHolder target, View source) {
    this.target = target;

    // All six ids must exist under source with the listed types; otherwise findRequiredViewAsType
    // throws and the holder is never built. The quoted string only labels the failure.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTopDesc = Utils.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'mTvTopDesc'", TextView.class);
    target.mRbBuy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'mRbBuy'", RadioButton.class);
    target.mRbSell = Utils.findRequiredViewAsType(source, R.id.rb_sell, "field 'mRbSell'", RadioButton.class);
    target.mSegGroup = Utils.findRequiredViewAsType(source, R.id.seg_group, "field 'mSegGroup'", SegmentedGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_buy_sell, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.BuySellHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a repeated call stops at the check above instead of
    // touching the holder again.
    this.target = null;

    target.mTvDate = null;
    target.mTvTopDesc = null;
    target.mRbBuy = null;
    target.mRbSell = null;
    target.mSegGroup = null;
    target.mViewPager = null;
  }
}
