/*
 * Wires a FragNicknameModify to its layout: the constructor fills the nickname input, submit text
 * and progress bar fields from the source view, and unbind clears them again.
 */
package com.evlavo.fund.user.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragNicknameModify_ViewBinding implements Unbinder {
  private FragNicknameModify target;

  public FragNicknameModify_ViewBinding(FragNicknameModify target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given view type; otherwise it fails,
    // naming the quoted field.
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_input_nickname, "field 'mEtNickname'", ClearableEdittext.class);
    target.mTvsubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvsubmit'", TextView.class);
    target.mpb = Utils.findRequiredViewAsType(source, R.id.pb_request, "field 'mpb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragNicknameModify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields makes a second unbind throw instead of
    // running again.
    this.target = null;

    target.mEtNickname = null;
    target.mTvsubmit = null;
    target.mpb = null;
  }
}
