/*
 * Wires FragBusinessCardEdit's six bound fields to views in the inflated layout, and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type,
 * failing when a required view is absent or of another type. unbind nulls the same six fields and
 * drops the fragment reference.
 */
package com.evlavo.fund.simu.maxcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.ImageTextBtn;
import com.evlavo.fund.common.widget.XCRoundImageView;
import com.evlavo.fund.simu.R;

public class FragBusinessCardEdit_ViewBinding implements Unbinder {
  private FragBusinessCardEdit target;

  @UiThread
  public FragBusinessCardEdit_ViewBinding(FragBusinessCardEdit target, View source) {
    this.target = target;

    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", XCRoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
    target.mTvPositon = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPositon'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_detail, "field 'mTvNum'", TextView.class);
    target.mITBsubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mITBsubmit'", ImageTextBtn.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragBusinessCardEdit target = this.target;
    // A second unbind throws instead of passing silently, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mTvName = null;
    target.mEtIntroduce = null;
    target.mTvPositon = null;
    target.mTvNum = null;
    target.mITBsubmit = null;
  }
}
