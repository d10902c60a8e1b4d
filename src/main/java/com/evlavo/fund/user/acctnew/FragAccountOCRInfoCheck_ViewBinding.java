/*
 * Connects the seven view fields of FragAccountOCRInfoCheck to the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type. The
 * quoted field name goes into the failure raised when a view is missing or has the wrong type.
 * unbind then sets the same fields to null.
 */
package com.evlavo.fund.user.acctnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragAccountOCRInfoCheck_ViewBinding implements Unbinder {
  private FragAccountOCRInfoCheck target;

  @UiThread
  public FragAccountOCRInfoCheck_ViewBinding(FragAccountOCRInfoCheck target, View source) {
    this.target = target;

    target.mIvOcrName = Utils.findRequiredViewAsType(source, R.id.iv_ocr_name, "field 'mIvOcrName'", ImageView.class);
    target.mEtOcrName = Utils.findRequiredViewAsType(source, R.id.et_ocr_name, "field 'mEtOcrName'", EditText.class);
    // The id et_ocr_address is bound to the TextView-typed field mTvOcrAddress.
    target.mTvOcrAddress = Utils.findRequiredViewAsType(source, R.id.et_ocr_address, "field 'mTvOcrAddress'", TextView.class);
    target.mIvOcrIdNo = Utils.findRequiredViewAsType(source, R.id.iv_ocr_idno, "field 'mIvOcrIdNo'", ImageView.class);
    target.mTvOcrIdNo = Utils.findRequiredViewAsType(source, R.id.tv_ocr_idno, "field 'mTvOcrIdNo'", TextView.class);
    target.mTvOcrTax = Utils.findRequiredViewAsType(source, R.id.tv_ocr_tax, "field 'mTvOcrTax'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragAccountOCRInfoCheck target = this.target;
    // A second unbind throws, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOcrName = null;
    target.mEtOcrName = null;
    target.mTvOcrAddress = null;
    target.mIvOcrIdNo = null;
    target.mTvOcrIdNo = null;
    target.mTvOcrTax = null;
    target.mTvSubmit = null;
  }
}
