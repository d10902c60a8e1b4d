/*
 * Binds the five view fields of FragNjbYxCjylsyTab from the inflated view by id and type in the
 * constructor, and nulls them all in unbind.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.component.widgets.CustmonListView;
import com.evlavo.fund.R;
import com.evlavo.fund.chart.widget.HbFundChartTabLayout;

public class FragNjbYxCjylsyTab_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FragNjbYxCjylsyTab target;

  public FragNjbYxCjylsyTab_ViewBinding(FragNjbYxCjylsyTab target, View source) {
    this.target = target;

    // Fails at once if a view with this id is missing or has another type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", HbFundChartTabLayout.class);
    target.vp_char = Utils.findRequiredViewAsType(source, R.id.vp_char, "field 'vp_char'", CanScrollViewPager.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.tv_cesy = Utils.findRequiredViewAsType(source, R.id.tv_cesy, "field 'tv_cesy'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustmonListView.class);
  }

  @Override
  public void unbind() {
    FragNjbYxCjylsyTab target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once vp_char is nulled, the tab fragment's flag observer returns early.
    target.indicator = null;
    target.vp_char = null;
    target.ll_3 = null;
    target.tv_cesy = null;
    target.listView = null;
  }
}
