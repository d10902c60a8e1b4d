/*
 * Connects FragSetFeedback's six view fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in source and assigns the cast view. unbind nulls every
 * field and drops the target.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.pickview.ImageShowPickerView;

public class FragSetFeedback_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FragSetFeedback target;

  public FragSetFeedback_ViewBinding(FragSetFeedback target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_fb_phonenum, "field 'mTvPhoneNum'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_fb_content, "field 'mEtContent'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_fb_upload_count, "field 'mTvCount'", TextView.class);
    target.mEtContract = Utils.findRequiredViewAsType(source, R.id.et_fb_contract, "field 'mEtContract'", EditText.class);
    target.mPickImageView = Utils.findRequiredViewAsType(source, R.id.it_picker_view, "field 'mPickImageView'", ImageShowPickerView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FragSetFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNum = null;
    target.mEtContent = null;
    target.mTvCount = null;
    target.mEtContract = null;
    target.mPickImageView = null;
    target.mTvSubmit = null;
  }
}
