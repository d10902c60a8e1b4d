/*
 * Connects FragSmTabManager's annotated view fields to the root built in onCreateView and clears
 * them on unbind. Typed lookups check each view's class. The two flag views are fetched as plain
 * View, matching their field declarations. All writes go directly into the fragment's
 * package-private fields.
 */
package com.evlavo.fund.simu.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmTabManager_ViewBinding implements Unbinder {
  private FragSmTabManager target;

  @UiThread
  public FragSmTabManager_ViewBinding(FragSmTabManager target, View source) {
    this.target = target;

    // A missing id or wrong view type throws with the field name in the message, so the layout and
    // the fields must stay in step.
    target.tvDataEmpty = Utils.findRequiredViewAsType(source, R.id.tv_data_empty, "field 'tvDataEmpty'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mTabTop = Utils.findRequiredViewAsType(source, R.id.tab_fund_top, "field 'mTabTop'", TabLayout.class);
    target.mManagerFundContainer = Utils.findRequiredViewAsType(source, R.id.ll_manager_fund_container, "field 'mManagerFundContainer'", LinearLayout.class);
    target.mLayoutSmTabManager = Utils.findRequiredViewAsType(source, R.id.ll_sm_tab_manager, "field 'mLayoutSmTabManager'", LinearLayout.class);
    target.mLayOptional = Utils.findRequiredView(source, R.id.ll_optional_flag, "field 'mLayOptional'");
    target.mlayComment = Utils.findRequiredView(source, R.id.ll_comment_flag, "field 'mlayComment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmTabManager target = this.target;
    // The target is nulled first, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDataEmpty = null;
    target.mProgressBar = null;
    target.mTabTop = null;
    target.mManagerFundContainer = null;
    target.mLayoutSmTabManager = null;
    target.mLayOptional = null;
    target.mlayComment = null;
  }
}
