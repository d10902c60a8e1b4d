/*
 * Binds a YouXuanHolder row. A title TextView, a BannerViewPagerLayout with its IndicatorView, and
 * a plain View are found in source and written to the holder, and unbind nulls these four fields.
 * Any id missing from source, or a view of the wrong type, makes the constructor throw an
 * exception naming the field.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$YouXuanHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.YouXuanHolder target;

  public AdpSmFixedDetaisRcyView$YouXuanHolder_ViewBinding(AdpSmFixedDetaisRcyView.YouXuanHolder target, View source) {
    this.target = target;

    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.mSmBestSelectLayout = Utils.findRequiredViewAsType(source, R.id.sm_best_select_layout, "field 'mSmBestSelectLayout'", BannerViewPagerLayout.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicatorView'", IndicatorView.class);
    // The field named view is found without a type check and kept as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.YouXuanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvtitle = null;
    target.mSmBestSelectLayout = null;
    target.mIndicatorView = null;
    target.view = null;
  }
}
