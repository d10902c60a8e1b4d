/*
 * Assigns the online start time label of FragRecommendChartPort from the source view, and nulls it
 * again in unbind; because the first unbind clears the stored target, a second call throws
 * IllegalStateException.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragRecommendChartPort_ViewBinding implements Unbinder {
  private FragRecommendChartPort target;

  public FragRecommendChartPort_ViewBinding(FragRecommendChartPort target, View source) {
    this.target = target;

    // The lookup is required and typed, so a missing view or a view that is not a TextView fails
    // here, when binding, rather than at first use.
    target.tvLabelTimeOnlineStart = Utils.findRequiredViewAsType(source, R.id.tv_label_time_online_start, "field 'tvLabelTimeOnlineStart'", TextView.class);
  }

  @Override
  public void unbind() {
    FragRecommendChartPort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTimeOnlineStart = null;
  }
}
