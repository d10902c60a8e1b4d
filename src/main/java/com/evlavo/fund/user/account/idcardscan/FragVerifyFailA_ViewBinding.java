package com.evlavo.fund.user.account.idcardscan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragVerifyFailA_ViewBinding implements Unbinder {
  private FragVerifyFailA target;

  @UiThread
  public FragVerifyFailA_ViewBinding(FragVerifyFailA target, View source) {
    this.target = target;

    target.mTvIdCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_idcard_info, "field 'mTvIdCardInfo'", TextView.class);
    target.mTvIdUploadInfo = Utils.findRequiredViewAsType(source, R.id.tv_upload_info, "field 'mTvIdUploadInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragVerifyFailA target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIdCardInfo = null;
    target.mTvIdUploadInfo = null;
  }
}
