/*
 * Binds each annotated view field of ModuleHeader to the view with its id under a given root, and
 * clears those fields again. ButterKnife.bind(this, view) in ModuleHeader.bindView creates it. The
 * constructor fills all 23 fields at once, and unbind nulls the same 23 fields, and only once.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class ModuleHeader_ViewBinding implements Unbinder {
  /**
   * The module being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private ModuleHeader target;

  public ModuleHeader_ViewBinding(ModuleHeader target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once with an error
    // naming the field from the description string. The layout passed as source must therefore
    // contain every one of these ids.
    target.part_1 = Utils.findRequiredViewAsType(source, R.id.part_1, "field 'part_1'", RelativeLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.iv_right_1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'iv_right_1'", LinearLayout.class);
    target.part_2 = Utils.findRequiredViewAsType(source, R.id.part_2, "field 'part_2'", RelativeLayout.class);
    target.tv_fund_detail_open_sg_date = Utils.findRequiredViewAsType(source, R.id.tv_fund_detail_open_sg_date, "field 'tv_fund_detail_open_sg_date'", TextView.class);
    target.tv_fund_detail_open_sh_date = Utils.findRequiredViewAsType(source, R.id.tv_fund_detail_open_sh_date, "field 'tv_fund_detail_open_sh_date'", TextView.class);
    target.mTvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_fund_title, "field 'mTvFundTitle'", TextView.class);
    target.mTvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_fund_code, "field 'mTvFundCode'", TextView.class);
    target.mTvFundType = Utils.findRequiredViewAsType(source, R.id.tv_fund_type, "field 'mTvFundType'", TextView.class);
    target.mTvIncreaseDes = Utils.findRequiredViewAsType(source, R.id.tv_increase_des, "field 'mTvIncreaseDes'", TextView.class);
    target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'mTvIncrease'", TextView.class);
    target.mTvValueDes = Utils.findRequiredViewAsType(source, R.id.tv_value_des, "field 'mTvValueDes'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    // mLayNetValue is declared as a plain View, so it is looked up without a type check.
    target.mLayNetValue = Utils.findRequiredView(source, R.id.lay_history_net_value, "field 'mLayNetValue'");
    target.mLayQuickSell = Utils.findRequiredViewAsType(source, R.id.lay_quick_sell, "field 'mLayQuickSell'", LinearLayout.class);
    target.mHoldLabel = Utils.findRequiredViewAsType(source, R.id.iv_hold_label, "field 'mHoldLabel'", ImageView.class);
    target.iv_hmdp_title = Utils.findRequiredViewAsType(source, R.id.iv_hmdp_title, "field 'iv_hmdp_title'", ImageView.class);
    target.mFundTagsContainer = Utils.findRequiredViewAsType(source, R.id.fund_tags_container, "field 'mFundTagsContainer'", ViewGroup.class);
    target.mFundTags = Utils.findRequiredViewAsType(source, R.id.fund_tags, "field 'mFundTags'", LinearLayout.class);
    target.mLayAd = Utils.findRequiredViewAsType(source, R.id.lay_ad, "field 'mLayAd'", ViewGroup.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'mIvAd'", ImageView.class);
    target.mPbAd = Utils.findRequiredViewAsType(source, R.id.pb_ad_progress, "field 'mPbAd'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ModuleHeader target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled by the first
    // call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the annotated fields are cleared; shareView, backView, commentView, commentCountView
    // and headerView keep their views.
    target.part_1 = null;
    target.tv_1 = null;
    target.iv_right_1 = null;
    target.part_2 = null;
    target.tv_fund_detail_open_sg_date = null;
    target.tv_fund_detail_open_sh_date = null;
    target.mTvFundTitle = null;
    target.mTvFundCode = null;
    target.mTvFundType = null;
    target.mTvIncreaseDes = null;
    target.mTvIncrease = null;
    target.mTvValueDes = null;
    target.mTvDate = null;
    target.mTvValue = null;
    target.mLayNetValue = null;
    target.mLayQuickSell = null;
    target.mHoldLabel = null;
    target.iv_hmdp_title = null;
    target.mFundTagsContainer = null;
    target.mFundTags = null;
    target.mLayAd = null;
    target.mIvAd = null;
    target.mPbAd = null;
  }
}
