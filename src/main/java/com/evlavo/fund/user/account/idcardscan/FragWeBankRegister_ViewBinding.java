/*
 * Binds the ten view fields of FragWeBankRegister to views found under a source view, and clears
 * them again on unbind. The constructor fills every field. unbind nulls them and drops the target,
 * so each binding instance can be unbound only once.
 */
package com.evlavo.fund.user.account.idcardscan;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.user.R;

public class FragWeBankRegister_ViewBinding implements Unbinder {
  private FragWeBankRegister target;

  @UiThread
  public FragWeBankRegister_ViewBinding(FragWeBankRegister target, View source) {
    // The target is kept so unbind can reach the same fragment, and a non-null target marks the
    // bindings as still live.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into that message, so a layout missing any of these views fails here at bind
    // time.
    target.mLayUploadComplete = Utils.findRequiredViewAsType(source, R.id.lay_idcard_upload_complete, "field 'mLayUploadComplete'", ViewGroup.class);
    target.mLayUploadNotDo = Utils.findRequiredViewAsType(source, R.id.lay_idcard_upload_not_do, "field 'mLayUploadNotDo'", ViewGroup.class);
    target.mIvBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'mIvBankIcon'", ImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNoEnd = Utils.findRequiredViewAsType(source, R.id.tv_bank_no_end, "field 'mTvBankNoEnd'", TextView.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_bank_expand, "field 'mTvExpand'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mEtBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_phone, "field 'mEtBankPhone'", ClearableEdittext.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mTvSubmit'", ImageTextBtn.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragWeBankRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws instead of clearing twice.
    this.target = null;

    // Only the fragment's references to the views are dropped; the views themselves are left as
    // they are.
    target.mLayUploadComplete = null;
    target.mLayUploadNotDo = null;
    target.mIvBankIcon = null;
    target.mTvBankName = null;
    target.mTvBankNoEnd = null;
    target.mTvExpand = null;
    target.mTvUserName = null;
    target.mEtBankPhone = null;
    target.mTvSubmit = null;
    target.mCbProtocol = null;
  }
}
