/*
 * Looks up the two required views of FragQuickBindStep1's layout and stores them on its bound
 * fields. unbind clears them again.
 */
package com.evlavo.fund.user.transaction.bankauth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragQuickBindStep1_ViewBinding implements Unbinder {
  private FragQuickBindStep1 target;

  public FragQuickBindStep1_ViewBinding(FragQuickBindStep1 target, View source) {
    this.target = target;

    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mEtOne = Utils.findRequiredViewAsType(source, R.id.et_input_one, "field 'mEtOne'", ClearableEdittext.class);
  }

  @Override
  public void unbind() {
    FragQuickBindStep1 target = this.target;
    // unbind works once. It drops the target first, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mEtOne = null;
  }
}
