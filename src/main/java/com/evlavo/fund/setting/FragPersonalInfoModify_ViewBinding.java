/*
 * Binds the personal-info edit page's four choices, each as a label view and a result view (job,
 * gender, education, experience), plus the complete button, and clears all nine on unbind.
 */
package com.evlavo.fund.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragPersonalInfoModify_ViewBinding implements Unbinder {
  private FragPersonalInfoModify target;

  @UiThread
  public FragPersonalInfoModify_ViewBinding(FragPersonalInfoModify target, View source) {
    this.target = target;

    target.jobTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_job, "field 'jobTv'", TextView.class);
    target.jobResultTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_job_result, "field 'jobResultTv'", TextView.class);
    // GenderExpChoiceListener writes the chosen option into genderResultTv and empties genderTv's
    // hint, so both must be bound when a choice is made.
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_gender, "field 'genderTv'", TextView.class);
    target.genderResultTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_gender_result, "field 'genderResultTv'", TextView.class);
    target.eduTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_edu, "field 'eduTv'", TextView.class);
    target.eduResultTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_edu_result, "field 'eduResultTv'", TextView.class);
    // The experience pair is used the same way for the securities-experience choice.
    target.expTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_exp, "field 'expTv'", TextView.class);
    target.expResultTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_exp_result, "field 'expResultTv'", TextView.class);
    // Looked up as a TextView, so a view of another class with this id makes the constructor
    // throw.
    target.completeTv = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'completeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragPersonalInfoModify target = this.target;
    // Unbinding twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobTv = null;
    target.jobResultTv = null;
    target.genderTv = null;
    target.genderResultTv = null;
    target.eduTv = null;
    target.eduResultTv = null;
    target.expTv = null;
    target.expResultTv = null;
    target.completeTv = null;
  }
}

