/*
 * ButterKnife binding for FragSMHeavyHold: the constructor looks up tv_empty and exp_list in the
 * given view and stores them in the fragment's fields, and unbind clears them again.
 */
package com.evlavo.fund.simu.archive.heavy;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

/**
 * <p>
 * <p>FragSMHeavyHold_ViewBinding
 * <p>Package com.evlavo.fund.simu.archive.heavy
 * <p><p>
 *
 */
public class FragSMHeavyHold_ViewBinding implements Unbinder {
  private FragSMHeavyHold target;

  public FragSMHeavyHold_ViewBinding(FragSMHeavyHold target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.expList = Utils.findRequiredViewAsType(source, R.id.exp_list, "field 'expList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FragSMHeavyHold target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.expList = null;
  }
}
