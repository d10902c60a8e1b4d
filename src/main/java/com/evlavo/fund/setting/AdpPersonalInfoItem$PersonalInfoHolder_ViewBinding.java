/*
 * Looks up a personal-info row's name text, check icon, root layout and divider in the row view
 * and stores them on the holder. unbind clears the same four fields and refuses a second call.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpPersonalInfoItem$PersonalInfoHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AdpPersonalInfoItem.PersonalInfoHolder target;

  @UiThread
  public AdpPersonalInfoItem$PersonalInfoHolder_ViewBinding(AdpPersonalInfoItem.PersonalInfoHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.iv_check, "field 'checkIv'", ImageView.class);
    // rootView and lineView need no cast, so plain required lookups are used; a missing id still
    // throws with the quoted field name.
    target.rootView = Utils.findRequiredView(source, evlavo.android.palmfund.R.id.ll_personal_item, "field 'rootView'");
    target.lineView = Utils.findRequiredView(source, evlavo.android.palmfund.R.id.lay_dividing_line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpPersonalInfoItem.PersonalInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.checkIv = null;
    target.rootView = null;
    target.lineView = null;
  }
}

