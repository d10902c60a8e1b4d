/*
 * Binds FragHomePopupDialog's two image fields to the iv_pic and iv_close views in the given
 * source, failing with the quoted field name if either view is missing. unbind clears both fields
 * and the stored target, and a second call throws IllegalStateException.
 */
package com.evlavo.fund.init.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.init.R;

public class FragHomePopupDialog_ViewBinding implements Unbinder {
  private FragHomePopupDialog target;

  public FragHomePopupDialog_ViewBinding(FragHomePopupDialog target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragHomePopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mIvClose = null;
  }
}
