/*
 * Assigns the MoreItemLayout list of FragRecommendGroupAllPoint from the source view, and nulls it
 * again in unbind.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.MoreItemLayout;

public class FragRecommendGroupAllPoint_ViewBinding implements Unbinder {
  private FragRecommendGroupAllPoint target;

  public FragRecommendGroupAllPoint_ViewBinding(FragRecommendGroupAllPoint target, View source) {
    this.target = target;

    target.mLvRecommendGroupAllPoint = Utils.findRequiredViewAsType(source, R.id.lv_recommend_group_all_point, "field 'mLvRecommendGroupAllPoint'", MoreItemLayout.class);
  }

  @Override
  public void unbind() {
    FragRecommendGroupAllPoint target = this.target;
    // The stored target is null only after an earlier unbind, so a repeated call throws instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvRecommendGroupAllPoint = null;
  }
}
