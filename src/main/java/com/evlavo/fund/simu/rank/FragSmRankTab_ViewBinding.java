/*
 * Fills FragSmRankTab's mRankVp from the view with id vp_rank under the given root and clears it
 * again on unbind. A missing view or a wrong type fails at bind time.
 */
package com.evlavo.fund.simu.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmRankTab_ViewBinding implements Unbinder {
  private FragSmRankTab target;

  @UiThread
  public FragSmRankTab_ViewBinding(FragSmRankTab target, View source) {
    this.target = target;

    target.mRankVp = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'mRankVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmRankTab target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankVp = null;
  }
}
