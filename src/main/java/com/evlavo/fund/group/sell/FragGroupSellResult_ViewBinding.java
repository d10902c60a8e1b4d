/*
 * Connects a result fragment's fields to the views of its layout and later cuts them loose. The
 * constructor looks up each id in the given root view and writes the match into the fragment's
 * field, while unbind sets every one of those fields back to null. One binding serves one view
 * lifetime: bind after the layout exists, and unbind once when it is torn down.
 */
package com.evlavo.fund.group.sell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragGroupSellResult_ViewBinding implements Unbinder {
  private FragGroupSellResult target;

  public FragGroupSellResult_ViewBinding(FragGroupSellResult target, View source) {
    this.target = target;

    // The quoted field name is only used in the error ButterKnife raises when the id is absent or
    // the view has the wrong type.
    target.mTvGroupSellTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_group_sell_title1, "field 'mTvGroupSellTitle1'", TextView.class);
    target.mTvGroupSellDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_group_sell_desc1, "field 'mTvGroupSellDesc1'", TextView.class);
    // Divider lines are kept as plain View, so no type check is done on them.
    target.mViewLineSecdOne = Utils.findRequiredView(source, R.id.view_line_secd_one, "field 'mViewLineSecdOne'");
    target.mIvGroupSell2 = Utils.findRequiredViewAsType(source, R.id.iv_group_sell_2, "field 'mIvGroupSell2'", ImageView.class);
    target.mViewLineSecdTwo = Utils.findRequiredView(source, R.id.view_line_secd_two, "field 'mViewLineSecdTwo'");
    target.mTvGroupSellTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_group_sell_title2, "field 'mTvGroupSellTitle2'", TextView.class);
    target.mTvGroupSellDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_group_sell_desc2, "field 'mTvGroupSellDesc2'", TextView.class);
    target.mLayGroupSell3 = Utils.findRequiredView(source, R.id.lay_group_sell_third, "field 'mLayGroupSell3'");
    target.mTvGroupSellTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_group_sell_title3, "field 'mTvGroupSellTitle3'", TextView.class);
    target.mTvGroupSellDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_group_sell_desc3, "field 'mTvGroupSellDesc3'", TextView.class);
    target.mIvSurvey = Utils.findRequiredViewAsType(source, R.id.iv_survey, "field 'mIvSurvey'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragGroupSellResult target = this.target;
    // A second unbind call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupSellTitle1 = null;
    target.mTvGroupSellDesc1 = null;
    target.mViewLineSecdOne = null;
    target.mIvGroupSell2 = null;
    target.mViewLineSecdTwo = null;
    target.mTvGroupSellTitle2 = null;
    target.mTvGroupSellDesc2 = null;
    target.mLayGroupSell3 = null;
    target.mTvGroupSellTitle3 = null;
    target.mTvGroupSellDesc3 = null;
    target.mIvSurvey = null;
  }
}
