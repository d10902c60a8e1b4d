/*
 * Fills FragSmMgrAndCompanySelectOpt's list and progress bar fields from views under the given
 * root, by id rcv_tag and pb_load. unbind nulls both fields and clears the target, so any later
 * unbind throws.
 */
package com.evlavo.fund.simu.rank.selectopt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmMgrAndCompanySelectOpt_ViewBinding implements Unbinder {
  private FragSmMgrAndCompanySelectOpt target;

  @UiThread
  public FragSmMgrAndCompanySelectOpt_ViewBinding(FragSmMgrAndCompanySelectOpt target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails immediately when the id is missing or the view has another
    // type, rather than leaving a null field.
    target.mRcvTag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmMgrAndCompanySelectOpt target = this.target;
    // A second call to unbind throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvTag = null;
    target.mPb = null;
  }
}
