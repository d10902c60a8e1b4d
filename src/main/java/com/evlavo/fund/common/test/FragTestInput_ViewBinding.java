/*
 * ButterKnife binding that puts the ed_url EditText from the inflated layout into
 * FragTestInput.mEdUrl, and sets that field back to null when unbind is called.
 */
package com.evlavo.fund.common.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragTestInput_ViewBinding implements Unbinder {
  private FragTestInput target;

  @UiThread
  public FragTestInput_ViewBinding(FragTestInput target, View source) {
    this.target = target;

    // If ed_url is missing or is not an EditText, the lookup throws with the field name in its
    // message.
    target.mEdUrl = Utils.findRequiredViewAsType(source, R.id.ed_url, "field 'mEdUrl'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragTestInput target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUrl = null;
  }
}
