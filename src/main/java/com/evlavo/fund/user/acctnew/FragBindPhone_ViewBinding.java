/*
 * ButterKnife binder for FragBindPhone: the constructor looks up each annotated view in source by
 * id and assigns it to the fragment's field, and unbind releases those fields.
 * findRequiredViewAsType fails when a view is missing from the layout or has a different type.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragBindPhone_ViewBinding implements Unbinder {
  private FragBindPhone target;

  public FragBindPhone_ViewBinding(FragBindPhone target, View source) {
    this.target = target;

    target.et_input_phone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'et_input_phone'", ClearableEdittext.class);
    target.cet_auth_code = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'cet_auth_code'", ClearableEdittext.class);
    target.et_input_password = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'et_input_password'", ClearableEdittext.class);
    target.tv_auth_code_sender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'tv_auth_code_sender'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    FragBindPhone target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to its views after unbind.
    target.et_input_phone = null;
    target.cet_auth_code = null;
    target.et_input_password = null;
    target.tv_auth_code_sender = null;
    target.tv_submit = null;
  }
}
