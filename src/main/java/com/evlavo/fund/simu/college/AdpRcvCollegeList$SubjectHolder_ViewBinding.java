/*
 * ButterKnife binder for AdpRcvCollegeList.SubjectHolder: it fills the holder's nested
 * RecyclerView field from the row view by id and clears it on unbind.
 */
package com.evlavo.fund.simu.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRcvCollegeList$SubjectHolder_ViewBinding implements Unbinder {
  private AdpRcvCollegeList.SubjectHolder target;

  @UiThread
  public AdpRcvCollegeList$SubjectHolder_ViewBinding(AdpRcvCollegeList.SubjectHolder target, View source) {
    this.target = target;

    // Fails with the field name in its message if the id is absent or the view is not a
    // RecyclerView.
    target.mRcvSubject = Utils.findRequiredViewAsType(source, R.id.rcv_subject, "field 'mRcvSubject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRcvCollegeList.SubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvSubject = null;
  }
}
