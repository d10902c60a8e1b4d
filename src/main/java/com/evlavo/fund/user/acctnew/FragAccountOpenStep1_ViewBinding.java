/*
 * Binds the views of FragAccountOpenStep1 in the ButterKnife way. The constructor looks up every
 * id and writes it into the fragment's fields; a required lookup throws if a view is missing or
 * has the wrong type. unbind nulls all those fields again. The set of ids must stay in step with
 * the fragment's @BindView fields.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragAccountOpenStep1_ViewBinding implements Unbinder {
  private FragAccountOpenStep1 mTarget;

  public FragAccountOpenStep1_ViewBinding(FragAccountOpenStep1 target, View source) {
    this.mTarget = target;

    target.mLayRegHead = Utils.findRequiredView(source, R.id.lay_reg_head, "field 'mLayRegHead'");
    target.mLayRegName = Utils.findRequiredView(source, R.id.lay_reg_name, "field 'mLayRegName'");
    target.mLayServerPhone = Utils.findRequiredView(source, R.id.lay_server_phone, "field 'mLayServerPhone'");
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mEtName'", ClearableEdittext.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtPhone'", ClearableEdittext.class);
    target.mEtServerPhone = Utils.findRequiredViewAsType(source, R.id.et_server_phone, "field 'mEtServerPhone'", ClearableEdittext.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    target.mLayHint = Utils.findRequiredView(source, R.id.lay_hint, "field 'mLayHint'");
  }

  @Override
  public void unbind() {
    FragAccountOpenStep1 target = this.mTarget;
    // mTarget is cleared before the fields are nulled, so a second unbind call finds null and
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mLayRegHead = null;
    target.mLayRegName = null;
    target.mLayServerPhone = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtServerPhone = null;
    target.mTvSubmit = null;
    target.mCbAgree = null;
    target.mLayHint = null;
  }
}
