/*
 * Binds the list view in FragTest's layout to its mList field. unbind sets mList back to null and
 * refuses to run twice, using the target field as its guard.
 */
package com.evlavo.fund.init.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragTest_ViewBinding implements Unbinder {
  private FragTest target;

  @UiThread
  public FragTest_ViewBinding(FragTest target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
