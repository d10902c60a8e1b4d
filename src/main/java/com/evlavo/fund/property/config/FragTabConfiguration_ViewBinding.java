/*
 * Binds the views of a FragTabConfiguration layout to its fields and releases them again. The
 * constructor looks up each required id in the given root view and writes the found view into the
 * matching field of the target. The string argument names that field in the error raised when the
 * view is absent or of another type. unbind clears the same fields and drops the target, so it may
 * run only once per binding, and the target's views must not be read after it.
 */
package com.evlavo.fund.property.config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.R;

public class FragTabConfiguration_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding already released.
   */
  private FragTabConfiguration target;

  /**
   * The source view must already contain every bound id, so this runs after the layout is
   * inflated; one missing view aborts the whole binding.
   */
  public FragTabConfiguration_ViewBinding(FragTabConfiguration target, View source) {
    this.target = target;

    target.mTvNoConfigHint = Utils.findRequiredViewAsType(source, R.id.tv_no_config_hint, "field 'mTvNoConfigHint'", TextView.class);
    target.mEvaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'mEvaluation'", Button.class);
    target.mRiskTips = Utils.findRequiredViewAsType(source, R.id.risk_tips, "field 'mRiskTips'", ImageView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mRankParent = Utils.findRequiredViewAsType(source, R.id.lay_rank_start, "field 'mRankParent'", LinearLayout.class);
    target.mEvaluationParent = Utils.findRequiredViewAsType(source, R.id.lay_evaluation_parent, "field 'mEvaluationParent'", LinearLayout.class);
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.segment_group, "field 'mSegmentedGroup'", SegmentedGroup.class);
    target.mRbtSuggest = Utils.findRequiredViewAsType(source, R.id.rbt_suggest, "field 'mRbtSuggest'", RadioButton.class);
    target.mRbtRecommendConfig = Utils.findRequiredViewAsType(source, R.id.rbt_recommend_config, "field 'mRbtRecommendConfig'", RadioButton.class);
    target.mTabConfiguration = Utils.findRequiredViewAsType(source, R.id.tab_configuration, "field 'mTabConfiguration'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_configuration, "field 'mViewPager'", CustomViewPager.class);
    target.mPbConfig = Utils.findRequiredViewAsType(source, R.id.pb_config, "field 'mPbConfig'", ProgressBar.class);
    target.mTvRiskDesc = Utils.findRequiredViewAsType(source, R.id.tv_risk_desc, "field 'mTvRiskDesc'", TextView.class);
    target.mTvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_risk_type, "field 'mTvRiskType'", TextView.class);
    target.mRbRisk1 = Utils.findRequiredViewAsType(source, R.id.rb_risk_1, "field 'mRbRisk1'", RatingBar.class);
    target.mRbRisk2 = Utils.findRequiredViewAsType(source, R.id.rb_risk_2, "field 'mRbRisk2'", RatingBar.class);
    target.mRbRisk3 = Utils.findRequiredViewAsType(source, R.id.rb_risk_3, "field 'mRbRisk3'", RatingBar.class);
  }

  @Override
  public void unbind() {
    FragTabConfiguration target = this.target;
    // A second call finds target null and throws instead of clearing the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a binding needs a matching line
    // in both places.
    target.mTvNoConfigHint = null;
    target.mEvaluation = null;
    target.mRiskTips = null;
    target.mTvReason = null;
    target.mRankParent = null;
    target.mEvaluationParent = null;
    target.mSegmentedGroup = null;
    target.mRbtSuggest = null;
    target.mRbtRecommendConfig = null;
    target.mTabConfiguration = null;
    target.mViewPager = null;
    target.mPbConfig = null;
    target.mTvRiskDesc = null;
    target.mTvRiskType = null;
    target.mRbRisk1 = null;
    target.mRbRisk2 = null;
    target.mRbRisk3 = null;
  }
}
