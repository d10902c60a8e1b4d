/*
 * Binds a ProjectMaterialHolder row: its one TextView, tv_material_name, is found in source and
 * stored in mTvMaterialName, and unbind nulls that field again.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$ProjectMaterialHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.ProjectMaterialHolder target;

  public AdpSmFixedDetaisRcyView$ProjectMaterialHolder_ViewBinding(AdpSmFixedDetaisRcyView.ProjectMaterialHolder target, View source) {
    this.target = target;

    target.mTvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'mTvMaterialName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.ProjectMaterialHolder target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMaterialName = null;
  }
}
