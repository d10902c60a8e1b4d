/*
 * Binds the FragSmHighCounselor views by id from a source view and clears them on unbind,
 * following Butter Knife's Unbinder pattern. The constructor fails at bind time if a required id
 * is missing or has the wrong type.
 */
package com.evlavo.fund.simu.mine.maxcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmHighCounselor_ViewBinding implements Unbinder {
  private FragSmHighCounselor target;

  public FragSmHighCounselor_ViewBinding(FragSmHighCounselor target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_counselor_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_counselor_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_counselor_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_counselorer_email, "field 'mTvEmail'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_counselor_intro, "field 'mTvIntro'", TextView.class);
    // mLayCaller is declared as a plain View, so it is bound with findRequiredView and no type
    // check.
    target.mLayCaller = Utils.findRequiredView(source, R.id.lay_caller, "field 'mLayCaller'");
  }

  @Override
  public void unbind() {
    FragSmHighCounselor target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvIntro = null;
    target.mLayCaller = null;
  }
}
