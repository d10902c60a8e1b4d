/*
 * Binds the fragment's five view fields to views found by id in a source view. Each lookup
 * requires the view to exist with the expected class and fails otherwise. unbind nulls those
 * fields and can run only once per binding.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragAccountCertInfoInput_ViewBinding implements Unbinder {
  private FragAccountCertInfoInput target;

  /**
   * Each findRequiredViewAsType throws if its id is absent or the view has another class. The
   * quoted field name is used in that error message.
   */
  public FragAccountCertInfoInput_ViewBinding(FragAccountCertInfoInput target, View source) {
    this.target = target;

    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", ClearableEdittext.class);
    target.mEtIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'mEtIdentify'", ClearableEdittext.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mTvOcrTax = Utils.findRequiredViewAsType(source, R.id.tv_ocr_tax, "field 'mTvOcrTax'", TextView.class);
    target.mTvsubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvsubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FragAccountCertInfoInput target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so later calls see the binding as
    // finished.
    this.target = null;

    target.mEtRealName = null;
    target.mEtIdentify = null;
    target.mEtAddress = null;
    target.mTvOcrTax = null;
    target.mTvsubmit = null;
  }
}
