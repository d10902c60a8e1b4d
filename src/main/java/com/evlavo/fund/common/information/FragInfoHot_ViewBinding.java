/*
 * Binds FragInfoHot's refresh layout and list view by id from the inflated view, and clears both
 * on unbind, where a second call throws IllegalStateException.
 */
package com.evlavo.fund.common.information;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.common.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragInfoHot_ViewBinding implements Unbinder {
  private FragInfoHot target;

  public FragInfoHot_ViewBinding(FragInfoHot target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or its view has another type, and names the field
    // in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    FragInfoHot target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
