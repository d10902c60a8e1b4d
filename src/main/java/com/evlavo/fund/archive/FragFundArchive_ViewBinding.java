/*
 * Butter Knife binding for FragFundArchive. The constructor looks up each bound id in the source
 * view and assigns it to the matching package-private field. Butter Knife's required-view lookups
 * throw if a view is missing or has the wrong type. unbind nulls those fields again and can run
 * only once.
 */
package com.evlavo.fund.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.heavilyhold.HeavilyFundLayout;
import com.evlavo.fund.archive.manager.ItemGmManagerView;

public class FragFundArchive_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FragFundArchive target;

  @UiThread
  public FragFundArchive_ViewBinding(FragFundArchive target, View source) {
    this.target = target;

    target.heavyHoldRl = Utils.findRequiredViewAsType(source, R.id.lay_fund_heavy_hold, "field 'heavyHoldRl'", HeavilyFundLayout.class);
    target.fhfcRl = Utils.findRequiredViewAsType(source, R.id.lay_fund_fhfc, "field 'fhfcRl'", RelativeLayout.class);
    target.mLaySimilarRecommend = Utils.findRequiredView(source, R.id.lay_fund_similar_recommendation, "field 'mLaySimilarRecommend'");
    target.mLayBaoben = Utils.findRequiredView(source, R.id.lay_basicinfo_baoben_desc, "field 'mLayBaoben'");
    target.mTvBaobenBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_basicinfo_baoben_buy_date, "field 'mTvBaobenBuyDate'", TextView.class);
    target.mTvBaobenEndDate = Utils.findRequiredViewAsType(source, R.id.tv_basicinfo_baoben_end_date, "field 'mTvBaobenEndDate'", TextView.class);
    target.mTvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'mTvRisk'", TextView.class);
    target.itemGmManagerView = Utils.findRequiredViewAsType(source, R.id.item_gm_manager_view, "field 'itemGmManagerView'", ItemGmManagerView.class);
    target.fundDetailAnaly = Utils.findRequiredViewAsType(source, R.id.lay_fund_analysis, "field 'fundDetailAnaly'", FundDetailAnaly.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the view fields can still be
    // nulled through it.
    FragFundArchive target = this.target;
    // A second call, or a call after clearing, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heavyHoldRl = null;
    target.fhfcRl = null;
    target.mLaySimilarRecommend = null;
    target.mLayBaoben = null;
    target.mTvBaobenBuyDate = null;
    target.mTvBaobenEndDate = null;
    target.mTvRisk = null;
    target.itemGmManagerView = null;
    target.fundDetailAnaly = null;
  }
}
