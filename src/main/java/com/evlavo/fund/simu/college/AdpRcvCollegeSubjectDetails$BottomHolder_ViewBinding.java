/*
 * Looks up the single bottom image by id in the row view, stores it in the bottom holder's
 * mIvBottom field, and nulls that field on unbind. A second unbind throws IllegalStateException
 * because the stored target is cleared on the first call.
 */
package com.evlavo.fund.simu.college;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRcvCollegeSubjectDetails$BottomHolder_ViewBinding implements Unbinder {

  private AdpRcvCollegeSubjectDetails.BottomHolder target;

  public AdpRcvCollegeSubjectDetails$BottomHolder_ViewBinding(
      AdpRcvCollegeSubjectDetails.BottomHolder target, View source) {
    this.target = target;

    target.mIvBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'mIvBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdpRcvCollegeSubjectDetails.BottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBottom = null;
  }
}
