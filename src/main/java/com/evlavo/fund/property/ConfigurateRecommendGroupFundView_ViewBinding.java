/*
 * ButterKnife binding class for the group-fund card. The constructor finds each of its fourteen
 * child views by id and stores them in the target's fields, and unbind sets every one of them back
 * to null. The target must declare fields with these names and types, and the layout must contain
 * every id, or binding fails.
 */
package com.evlavo.fund.property;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.R;

public class ConfigurateRecommendGroupFundView_ViewBinding implements Unbinder {
  private ConfigurateRecommendGroupFundView target;

  public ConfigurateRecommendGroupFundView_ViewBinding(
      ConfigurateRecommendGroupFundView target) {
    // Searches for the ids inside the target view itself, so a custom view can bind its own
    // inflated children.
    this(target, target);
  }

  public ConfigurateRecommendGroupFundView_ViewBinding(
      ConfigurateRecommendGroupFundView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws with the quoted
    // field name in the message, so the layout and the field types must change together.
    target.mFundRate = Utils.findRequiredViewAsType(source, R.id.fund_rate, "field 'mFundRate'", TextView.class);
    target.mFundRateDesc = Utils.findRequiredViewAsType(source, R.id.fund_rate_desc, "field 'mFundRateDesc'", TextView.class);
    target.mFundType = Utils.findRequiredViewAsType(source, R.id.fund_type, "field 'mFundType'", TextView.class);
    target.mLayLabel = Utils.findRequiredViewAsType(source, R.id.lay_label, "field 'mLayLabel'", LinearLayout.class);
    target.mTvLabel0 = Utils.findRequiredViewAsType(source, R.id.tv_label_0, "field 'mTvLabel0'", TextView.class);
    target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'mTvLabel1'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'mTvLabel2'", TextView.class);
    target.mLayLabel2 = Utils.findRequiredViewAsType(source, R.id.lay_label2, "field 'mLayLabel2'", LinearLayout.class);
    target.mTvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label_3, "field 'mTvLabel3'", TextView.class);
    target.mTvLabel4 = Utils.findRequiredViewAsType(source, R.id.tv_label_4, "field 'mTvLabel4'", TextView.class);
    target.mTvLabel5 = Utils.findRequiredViewAsType(source, R.id.tv_label_5, "field 'mTvLabel5'", TextView.class);
    target.mBuyTips = Utils.findRequiredViewAsType(source, R.id.buy_tips, "field 'mBuyTips'", TextView.class);
    target.mGoBuy = Utils.findRequiredViewAsType(source, R.id.goBuy, "field 'mGoBuy'", ImageTextBtn.class);
    target.mItemGroupFund = Utils.findRequiredViewAsType(source, R.id.item_groupfund, "field 'mItemGroupFund'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConfigurateRecommendGroupFundView target = this.target;
    // Only the first unbind succeeds, because target is dropped first and any later call throws
    // instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, the view's fields are null, so its bindData and click handlers must not run
    // again.
    target.mFundRate = null;
    target.mFundRateDesc = null;
    target.mFundType = null;
    target.mLayLabel = null;
    target.mTvLabel0 = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mLayLabel2 = null;
    target.mTvLabel3 = null;
    target.mTvLabel4 = null;
    target.mTvLabel5 = null;
    target.mBuyTips = null;
    target.mGoBuy = null;
    target.mItemGroupFund = null;
  }
}
