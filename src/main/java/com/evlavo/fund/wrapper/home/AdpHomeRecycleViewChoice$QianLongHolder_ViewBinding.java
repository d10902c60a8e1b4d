/*
 * Binds a QianLongHolder's detail text and button, both typed as TextView, from one root view and
 * releases them in unbind. Because the button field is a TextView, any TextView subclass at
 * btn_qian_long passes the cast.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleViewChoice$QianLongHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.QianLongHolder target;

  @UiThread
  public AdpHomeRecycleViewChoice$QianLongHolder_ViewBinding(AdpHomeRecycleViewChoice.QianLongHolder target,
      View source) {
    this.target = target;

    target.mIvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'mIvDetail'", TextView.class);
    target.mBtnQianLong = Utils.findRequiredViewAsType(source, R.id.btn_qian_long, "field 'mBtnQianLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleViewChoice.QianLongHolder target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDetail = null;
    target.mBtnQianLong = null;
  }
}
