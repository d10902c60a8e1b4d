/*
 * Binds the phone page's code sender, bind tip and confirm button, and nulls them on unbind.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.AuthCodeSender;

import evlavo.android.palmfund.R;

public class FragPhoneModify_ViewBinding implements Unbinder {
  private FragPhoneModify target;

  @UiThread
  public FragPhoneModify_ViewBinding(FragPhoneModify target, View source) {
    this.target = target;

    // Looked up as an AuthCodeSender, so the layout must hold that widget under this id or binding
    // throws.
    target.mAuthCodeSender = Utils.findRequiredViewAsType(source, R.id.lay_auth_code_sender, "field 'mAuthCodeSender'", AuthCodeSender.class);
    target.bindTipTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_tip, "field 'bindTipTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'sureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragPhoneModify target = this.target;
    // Once unbound, the target is gone, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthCodeSender = null;
    target.bindTipTv = null;
    target.sureTv = null;
  }
}

