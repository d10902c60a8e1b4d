/*
 * Binds and clears the single point list view of FragRecommendGroupPoint.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.MoreItemLayout;

public class FragRecommendGroupPoint_ViewBinding implements Unbinder {
  private FragRecommendGroupPoint target;

  public FragRecommendGroupPoint_ViewBinding(FragRecommendGroupPoint target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a MoreItemLayout.
    target.mLvRecommendGroupPoint = Utils.findRequiredViewAsType(source, R.id.lv_recommend_group_point, "field 'mLvRecommendGroupPoint'", MoreItemLayout.class);
  }

  @Override
  public void unbind() {
    FragRecommendGroupPoint target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvRecommendGroupPoint = null;
  }
}
