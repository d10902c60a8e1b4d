/*
 * ButterKnife binding that assigns ModulePerformance's three view fields from the source view and
 * clears them on unbind; each lookup is required and fails if its id is absent.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class ModulePerformance_ViewBinding implements Unbinder {
  private ModulePerformance target;

  public ModulePerformance_ViewBinding(ModulePerformance target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_perform, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ModulePerformance target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.mListView = null;
  }
}
