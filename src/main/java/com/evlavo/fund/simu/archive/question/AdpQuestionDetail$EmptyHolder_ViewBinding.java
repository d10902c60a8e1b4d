/*
 * Looks up the empty-state row's banner container, banner pager and indicator inside the row view
 * and stores them on the holder, and clears them again on unbind. Each lookup is required, so a
 * row layout that lacks any of the three ids fails as soon as the holder is built.
 */
package com.evlavo.fund.simu.archive.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.simu.R;

public class AdpQuestionDetail$EmptyHolder_ViewBinding implements Unbinder {
  private AdpQuestionDetail.EmptyHolder target;

  public AdpQuestionDetail$EmptyHolder_ViewBinding(AdpQuestionDetail.EmptyHolder target,
      View source) {
    this.target = target;

    target.layBanner = Utils.findRequiredView(source, R.id.lay_banner, "field 'layBanner'");
    target.mSmRecomLayout = Utils.findRequiredViewAsType(source, R.id.vp_func_recom, "field 'mSmRecomLayout'", BannerViewPagerLayout.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_recom, "field 'mIndicatorView'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    AdpQuestionDetail.EmptyHolder target = this.target;
    // Nulling target here makes a second unbind fail at once rather than clearing an already
    // released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBanner = null;
    target.mSmRecomLayout = null;
    target.mIndicatorView = null;
  }
}
