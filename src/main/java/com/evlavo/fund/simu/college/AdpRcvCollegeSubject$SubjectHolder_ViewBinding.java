/*
 * ButterKnife binder for AdpRcvCollegeSubject.SubjectHolder. The constructor finds the subject
 * image view and the subject content text view by id and writes them into the holder; unbind sets
 * both to null and throws if called a second time.
 */
package com.evlavo.fund.simu.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRcvCollegeSubject$SubjectHolder_ViewBinding implements Unbinder {
  private AdpRcvCollegeSubject.SubjectHolder target;

  @UiThread
  public AdpRcvCollegeSubject$SubjectHolder_ViewBinding(AdpRcvCollegeSubject.SubjectHolder target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message when the id is missing or the view has
    // another type.
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject_content, "field 'tvSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRcvCollegeSubject.SubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubject = null;
    target.tvSubject = null;
  }
}
