/*
 * ButterKnife binding for FragGwAssetsHoldDetail. The constructor assigns the required list view
 * to the fragment, and unbind clears the fragment reference and that field.
 */
package com.evlavo.fund.property;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.MoreItemLayout;

public class FragGwAssetsHoldDetail_ViewBinding implements Unbinder {
  private FragGwAssetsHoldDetail target;

  public FragGwAssetsHoldDetail_ViewBinding(FragGwAssetsHoldDetail target, View source) {
    this.target = target;

    target.lvAssetsAnalysisDetail = Utils.findRequiredViewAsType(source, R.id.lv_assets_analysis_detail, "field 'lvAssetsAnalysisDetail'", MoreItemLayout.class);
  }

  @Override
  public void unbind() {
    FragGwAssetsHoldDetail target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAssetsAnalysisDetail = null;
  }
}
