/*
 * Binds a QuestionHolder row: the view with id lay_root in source is stored in mLayQuestion, and
 * unbind nulls it again. A second unbind throws.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import com.evlavo.fund.simu.widget.SmQuestionDataLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$QuestionHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.QuestionHolder target;

  public AdpSmFixedDetaisRcyView$QuestionHolder_ViewBinding(AdpSmFixedDetaisRcyView.QuestionHolder target, View source) {
    this.target = target;

    // lay_root must itself be an SmQuestionDataLayout, or the type check throws an exception
    // naming mLayQuestion.
    target.mLayQuestion = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'mLayQuestion'", SmQuestionDataLayout.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.QuestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayQuestion = null;
  }
}
