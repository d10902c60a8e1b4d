/*
 * Connects ChartTitleView's @BindView fields to the views in its layout and later releases them.
 * The constructors look up each id under the source view and assign the result straight into the
 * target's package-visible fields. unbind drops the target reference and nulls the same fields.
 * ButterKnife.bind(this) in ChartTitleView.onFinishInflate creates this object, passing the view
 * as its own source.
 */
package com.evlavo.fund.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class ChartTitleView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ChartTitleView target;

  /**
   * Uses the target itself as the view to search, for a view that binds its own children.
   */
  public ChartTitleView_ViewBinding(ChartTitleView target) {
    this(target, target);
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or the view has the
   * wrong class, and the quoted field name is what that error reports.
   */
  public ChartTitleView_ViewBinding(ChartTitleView target, View source) {
    this.target = target;

    // Fields declared as View are fetched without a type check, while TextView fields are cast
    // through findRequiredViewAsType.
    target.mLayTitle = Utils.findRequiredView(source, R.id.lay_title_normal, "field 'mLayTitle'");
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    target.mTvLeftContent1 = Utils.findRequiredViewAsType(source, R.id.tv_left_content1, "field 'mTvLeftContent1'", TextView.class);
    target.mTvLeftContent2 = Utils.findRequiredViewAsType(source, R.id.tv_left_content2, "field 'mTvLeftContent2'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mTvRightContent1 = Utils.findRequiredViewAsType(source, R.id.tv_right_content1, "field 'mTvRightContent1'", TextView.class);
    target.mTvRightContent2 = Utils.findRequiredViewAsType(source, R.id.tv_right_content2, "field 'mTvRightContent2'", TextView.class);
    target.mTvMaxRetrace = Utils.findRequiredViewAsType(source, R.id.tv_max_retrace, "field 'mTvMaxRetrace'", TextView.class);
    target.mTvSharpRatio = Utils.findRequiredViewAsType(source, R.id.tv_sharp_ratio, "field 'mTvSharpRatio'", TextView.class);
    target.mLayRecommendPress = Utils.findRequiredView(source, R.id.lay_title_press_recommend, "field 'mLayRecommendPress'");
    target.mTvRecommendName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'mTvRecommendName'", TextView.class);
    target.mTvRecommendRatio = Utils.findRequiredViewAsType(source, R.id.tv_left_content_recommend, "field 'mTvRecommendRatio'", TextView.class);
    target.mTvRecommendCompareRatio = Utils.findRequiredViewAsType(source, R.id.tv_right_content_recommend, "field 'mTvRecommendCompareRatio'", TextView.class);
    target.mTvRecommendSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time_recommend, "field 'mTvRecommendSelectTime'", TextView.class);
    target.mLayMyPress = Utils.findRequiredView(source, R.id.lay_title_press_my, "field 'mLayMyPress'");
    target.mTvMyRatio = Utils.findRequiredViewAsType(source, R.id.tv_left_content_my, "field 'mTvMyRatio'", TextView.class);
    target.mTvRecommendNameMy = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name_my, "field 'mTvRecommendNameMy'", TextView.class);
    target.mTvRecommendRatioMy = Utils.findRequiredViewAsType(source, R.id.tv_right_content_my_1, "field 'mTvRecommendRatioMy'", TextView.class);
    target.mTvMyCompareRatio = Utils.findRequiredViewAsType(source, R.id.tv_right_content_my_2, "field 'mTvMyCompareRatio'", TextView.class);
    target.mTvMySelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time_my, "field 'mTvMySelectTime'", TextView.class);
    // These last three views are the ones setRecommend toggles and relabels.
    target.mViewModifyStock = Utils.findRequiredView(source, R.id.view_modify_stock, "field 'mViewModifyStock'");
    target.mTvModifyStock = Utils.findRequiredViewAsType(source, R.id.tv_modify_stock, "field 'mTvModifyStock'", TextView.class);
    target.tvPressBenchmark = Utils.findRequiredViewAsType(source, R.id.tv_press_benchmark, "field 'tvPressBenchmark'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the per-view resets below.
    ChartTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset here, and a new @BindView field in
    // ChartTitleView needs a matching pair of lines here. After this, any ChartTitleView method
    // that touches these fields throws NullPointerException.
    target.mLayTitle = null;
    target.mTvLeftTitle = null;
    target.mTvLeftContent1 = null;
    target.mTvLeftContent2 = null;
    target.mTvRightTitle = null;
    target.mTvRightContent1 = null;
    target.mTvRightContent2 = null;
    target.mTvMaxRetrace = null;
    target.mTvSharpRatio = null;
    target.mLayRecommendPress = null;
    target.mTvRecommendName = null;
    target.mTvRecommendRatio = null;
    target.mTvRecommendCompareRatio = null;
    target.mTvRecommendSelectTime = null;
    target.mLayMyPress = null;
    target.mTvMyRatio = null;
    target.mTvRecommendNameMy = null;
    target.mTvRecommendRatioMy = null;
    target.mTvMyCompareRatio = null;
    target.mTvMySelectTime = null;
    target.mViewModifyStock = null;
    target.mTvModifyStock = null;
    target.tvPressBenchmark = null;
  }
}
