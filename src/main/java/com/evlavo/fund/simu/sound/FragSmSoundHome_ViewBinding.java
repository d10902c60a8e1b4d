/*
 * Fills FragSmSoundHome's list, empty view and progress bar fields from the views with ids
 * rcv_stock, tv_simu_empty and pb_simu under the given root. Binding fails at once if a required
 * view is missing or of the wrong type. unbind clears all three fields and the target.
 */
package com.evlavo.fund.simu.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmSoundHome_ViewBinding implements Unbinder {
  private FragSmSoundHome target;

  @UiThread
  public FragSmSoundHome_ViewBinding(FragSmSoundHome target, View source) {
    this.target = target;

    target.mRcyViewSound = Utils.findRequiredViewAsType(source, R.id.rcv_stock, "field 'mRcyViewSound'", RecyclerView.class);
    // The empty view is bound as a plain View, so no type check is made for it.
    target.mEmptyView = Utils.findRequiredView(source, R.id.tv_simu_empty, "field 'mEmptyView'");
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_simu, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmSoundHome target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyViewSound = null;
    target.mEmptyView = null;
    target.mPb = null;
  }
}
