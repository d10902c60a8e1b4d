/*
 * Binds the single ListView of the personal-info list page and nulls it on unbind; a missing id,
 * or a view there that is not a ListView, fails with the quoted field name.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragPersonalInfoList_ViewBinding implements Unbinder {
  private FragPersonalInfoList target;

  @UiThread
  public FragPersonalInfoList_ViewBinding(FragPersonalInfoList target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_personal_info, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragPersonalInfoList target = this.target;
    // The target is cleared before the field, so any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

