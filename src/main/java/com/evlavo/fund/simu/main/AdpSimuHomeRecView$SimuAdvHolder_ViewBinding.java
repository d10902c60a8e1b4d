/*
 * Binds a SimuAdvHolder row. A BannerViewPagerLayout with its IndicatorView, and a notice
 * LinearLayout with its message text and close ImageButton, are found in source and stored in the
 * holder. unbind clears those five fields.
 */
package com.evlavo.fund.simu.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.simu.R;

public class AdpSimuHomeRecView$SimuAdvHolder_ViewBinding implements Unbinder {
  private AdpSimuHomeRecView.SimuAdvHolder target;

  public AdpSimuHomeRecView$SimuAdvHolder_ViewBinding(AdpSimuHomeRecView.SimuAdvHolder target, View source) {
    this.target = target;

    // Each of these five lookups also checks the view's type, so a layout where, for example,
    // ib_close is not an ImageButton fails here with a message naming ibClose.
    target.mHomeAdvLayout = Utils.findRequiredViewAsType(source, R.id.home_adv_layout, "field 'mHomeAdvLayout'", BannerViewPagerLayout.class);
    target.mNoticeLl = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mNoticeLl'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'mIndicatorView'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    AdpSimuHomeRecView.SimuAdvHolder target = this.target;
    // A repeat unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeAdvLayout = null;
    target.mNoticeLl = null;
    target.tvMsg = null;
    target.ibClose = null;
    target.mIndicatorView = null;
  }
}
