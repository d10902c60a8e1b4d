package com.evlavo.fund.simu.archive;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragKeyMaterials_ViewBinding implements Unbinder {
  private FragKeyMaterials target;

  public FragKeyMaterials_ViewBinding(FragKeyMaterials target, View source) {
    this.target = target;

    target.mEmptyRl = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyRl'");
    target.mProgressLay = Utils.findRequiredView(source, R.id.lay_progress, "field 'mProgressLay'");
    target.mMaterialsLv = Utils.findRequiredViewAsType(source, R.id.lv_materials, "field 'mMaterialsLv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FragKeyMaterials target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRl = null;
    target.mProgressLay = null;
    target.mMaterialsLv = null;
  }
}
