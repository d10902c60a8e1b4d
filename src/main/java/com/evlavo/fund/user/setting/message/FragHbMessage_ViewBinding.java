/*
 * Butter Knife binding for FragHbMessage. The constructor looks up lay_notice and
 * tv_notice_message in the source view and assigns them to the fragment's banner fields, failing
 * if either view is missing or has the wrong type. unbind clears those fields and the target
 * reference.
 */
package com.evlavo.fund.user.setting.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragHbMessage_ViewBinding implements Unbinder {
  private FragHbMessage target;

  public FragHbMessage_ViewBinding(FragHbMessage target, View source) {
    this.target = target;

    target.mLayoutTips = Utils.findRequiredViewAsType(source, R.id.lay_notice, "field 'mLayoutTips'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_notice_message, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    FragHbMessage target = this.target;
    // Because target is set to null below, a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTips = null;
    target.mTvTips = null;
  }
}
