/*
 * Looks up twelve views of AdpStockFOFDetail.BasicInfoHolder by id under the given root view and
 * releases them in unbind. The constructor must run before the holder uses any of these fields.
 * unbind nulls every field it set.
 */
package com.evlavo.fund.simu.stock.fof;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.widget.MarqueeView;

public class AdpStockFOFDetail$BasicInfoHolder_ViewBinding implements Unbinder {
  private AdpStockFOFDetail.BasicInfoHolder target;

  /**
   * Each lookup searches under source. Utils throws IllegalStateException naming the field when an
   * id is absent, and the typed variant also throws when the view has another class, so the layout
   * must hold all twelve ids.
   */
  public AdpStockFOFDetail$BasicInfoHolder_ViewBinding(AdpStockFOFDetail.BasicInfoHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_stock_fof_name, "field 'mTvName'", TextView.class);
    target.mTvSeaFlag = Utils.findRequiredViewAsType(source, R.id.tv_stock_fof_oversea_flag, "field 'mTvSeaFlag'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_fof_code, "field 'mTvCode'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_stock_fof_type, "field 'mTvType'", TextView.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", MarqueeView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_stock_fof_duration, "field 'mTvDuration'", TextView.class);
    target.mTvMinAmount = Utils.findRequiredViewAsType(source, R.id.tv_stock_fof_min_amount, "field 'mTvMinAmount'", TextView.class);
    target.mTvMgr = Utils.findRequiredViewAsType(source, R.id.tv_stock_fof_mgr, "field 'mTvMgr'", TextView.class);
    target.mTvFirstAmt = Utils.findRequiredViewAsType(source, R.id.tv_stock_fof_first_amount, "field 'mTvFirstAmt'", TextView.class);
    // These two are taken without a type check, so any View class satisfies them and only their
    // presence is verified.
    target.viewHbdp = Utils.findRequiredView(source, R.id.lay_hb_reviews, "field 'viewHbdp'");
    target.mLayFieldOld = Utils.findRequiredView(source, R.id.lay_field_old, "field 'mLayFieldOld'");
    // Unlike mLayFieldOld, this one must be a LinearLayout or construction throws.
    target.mLayFieldNew = Utils.findRequiredViewAsType(source, R.id.lay_field_new, "field 'mLayFieldNew'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing means a second call finds
    // null and throws rather than clearing twice.
    AdpStockFOFDetail.BasicInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvSeaFlag = null;
    target.mTvCode = null;
    target.mTvType = null;
    target.mMarqueeView = null;
    target.mTvDuration = null;
    target.mTvMinAmount = null;
    target.mTvMgr = null;
    target.mTvFirstAmt = null;
    target.viewHbdp = null;
    target.mLayFieldOld = null;
    target.mLayFieldNew = null;
  }
}
