/*
 * ButterKnife binder for FragModifyPhoneNum that assigns its six view fields from source by id
 * when it is constructed and clears them on unbind. The field names differ from the layout ids;
 * for example, mEtLoginPwd comes from et_input_password. findRequiredViewAsType fails on a missing
 * view or one of the wrong type.
 */
package com.evlavo.fund.user.acctnew;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragModifyPhoneNum_ViewBinding implements Unbinder {
  private FragModifyPhoneNum target;

  public FragModifyPhoneNum_ViewBinding(FragModifyPhoneNum target, View source) {
    this.target = target;

    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtLoginPwd'", ClearableEdittext.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEtPhoneNum'", ClearableEdittext.class);
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'mEtAuthCode'", ClearableEdittext.class);
    target.mTvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'mTvCodeSender'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragModifyPhoneNum target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views the fragment holds.
    target.mEtLoginPwd = null;
    target.mEtPhoneNum = null;
    target.mEtAuthCode = null;
    target.mTvCodeSender = null;
    target.mTvSubmit = null;
    target.mPb = null;
  }
}
