/*
 * Binds FragSmFundArticle's empty view, progress view and row container from the inflated layout,
 * and clears all three references on unbind.
 */
package com.evlavo.fund.simu.archive.relative;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmFundArticle_ViewBinding implements Unbinder {
  private FragSmFundArticle target;

  public FragSmFundArticle_ViewBinding(FragSmFundArticle target, View source) {
    this.target = target;

    // The "required" lookups throw if an id is missing from the layout; the container must also be
    // a LinearLayout, since rows are added to it directly.
    target.mEmptyRl = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyRl'");
    target.mProgressLay = Utils.findRequiredView(source, R.id.lay_progress, "field 'mProgressLay'");
    target.mContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainerLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragSmFundArticle target = this.target;
    // Calling unbind again throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRl = null;
    target.mProgressLay = null;
    target.mContainerLl = null;
  }
}
