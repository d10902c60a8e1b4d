/*
 * Looks up the four required views of FragQuickBindStep2's layout by id and stores them on its
 * bound fields. unbind clears them again.
 */
package com.evlavo.fund.user.transaction.bankauth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragQuickBindStep2_ViewBinding implements Unbinder {
  private FragQuickBindStep2 target;

  public FragQuickBindStep2_ViewBinding(FragQuickBindStep2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // type, and the message names the field.
    target.mEtAuthCode = Utils.findRequiredViewAsType(source, R.id.cet_auth_code, "field 'mEtAuthCode'", ClearableEdittext.class);
    target.mTvCodeSender = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_sender, "field 'mTvCodeSender'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FragQuickBindStep2 target = this.target;
    // unbind works once. It drops the target first, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAuthCode = null;
    target.mTvCodeSender = null;
    target.mTvMessage = null;
    target.mTvSubmit = null;
  }
}
