/*
 * Binds FragHoldFundRecord's list view from the inflated layout and clears it on unbind.
 */
package com.evlavo.fund.hold;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragHoldFundRecord_ViewBinding implements Unbinder {
  private FragHoldFundRecord mTarget;

  @UiThread
  public FragHoldFundRecord_ViewBinding(FragHoldFundRecord target, View source) {
    this.mTarget = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragHoldFundRecord target = this.mTarget;
    // The target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mListView = null;
  }
}
