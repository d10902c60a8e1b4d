/*
 * Binds and clears the single manager view of ModuleFundManager, looked up under the source view
 * that the module passes as its fund_details_manager root.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.manager.ItemGmManagerView;

public class ModuleFundManager_ViewBinding implements Unbinder {
  private ModuleFundManager target;

  public ModuleFundManager_ViewBinding(ModuleFundManager target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ItemGmManagerView.
    target.itemGmManagerView = Utils.findRequiredViewAsType(source, R.id.item_gm_manager_view, "field 'itemGmManagerView'", ItemGmManagerView.class);
  }

  @Override
  public void unbind() {
    ModuleFundManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGmManagerView = null;
  }
}
