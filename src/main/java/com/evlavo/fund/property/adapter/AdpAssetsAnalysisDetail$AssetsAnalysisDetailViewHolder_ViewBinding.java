/*
 * Attaches the five views of one asset-analysis row to the holder's fields and later detaches
 * them. The constructor looks up each id in the row's root view. The field name string goes into
 * the error report if an id is missing or has the wrong type. unbind() reverses the lookup by
 * nulling every field.
 */
package com.evlavo.fund.property.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.MoreItemLayout;

public class AdpAssetsAnalysisDetail$AssetsAnalysisDetailViewHolder_ViewBinding implements Unbinder {
  private AdpAssetsAnalysisDetail.AssetsAnalysisDetailViewHolder target;

  public AdpAssetsAnalysisDetail$AssetsAnalysisDetailViewHolder_ViewBinding(
      AdpAssetsAnalysisDetail.AssetsAnalysisDetailViewHolder target, View source) {
    this.target = target;

    target.llHoldDetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_hold_detail_title, "field 'llHoldDetailTitle'", LinearLayout.class);
    // The color tag is typed as a plain View in the holder, so it is fetched without a type check.
    target.tvColorTag = Utils.findRequiredView(source, R.id.tv_color_tag, "field 'tvColorTag'");
    target.tvAllocationName = Utils.findRequiredViewAsType(source, R.id.tv_allocation_name, "field 'tvAllocationName'", TextView.class);
    target.tvAllocationWeight = Utils.findRequiredViewAsType(source, R.id.tv_allocation_weight, "field 'tvAllocationWeight'", TextView.class);
    target.lvAssetsHoldDetail = Utils.findRequiredViewAsType(source, R.id.lv_assets_hold_detail, "field 'lvAssetsHoldDetail'", MoreItemLayout.class);
  }

  @Override
  public void unbind() {
    AdpAssetsAnalysisDetail.AssetsAnalysisDetailViewHolder target = this.target;
    // Clearing this.target first makes a second unbind() fail here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHoldDetailTitle = null;
    target.tvColorTag = null;
    target.tvAllocationName = null;
    target.tvAllocationWeight = null;
    target.lvAssetsHoldDetail = null;
  }
}
