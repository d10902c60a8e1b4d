package com.evlavo.fund.user.account.idcardscan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragUploadBeyond_ViewBinding implements Unbinder {
  private FragUploadBeyond target;

  @UiThread
  public FragUploadBeyond_ViewBinding(FragUploadBeyond target, View source) {
    this.target = target;

    target.mIdCardName = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name, "field 'mIdCardName'", TextView.class);
    target.mIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_idcard_no, "field 'mIdCardNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragUploadBeyond target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardName = null;
    target.mIdCardNo = null;
  }
}
