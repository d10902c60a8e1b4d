/*
 * Assigns FragSetup's two switch fields from the inflated layout and nulls them on unbind. A
 * second unbind throws, because target is already null.
 */
package com.evlavo.fund.setting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragSetup_ViewBinding implements Unbinder {
  private FragSetup target;

  public FragSetup_ViewBinding(FragSetup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a SwitchCompat.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'mSwitch'", SwitchCompat.class);
    target.mSwitchMillion = Utils.findRequiredViewAsType(source, R.id.switch_million, "field 'mSwitchMillion'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    FragSetup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mSwitchMillion = null;
  }
}
