/*
 * Injects and releases the one bound view of FragGMIncomeTab. The constructor sets mCharView from
 * R.id.lay_char and fails if that view is missing. unbind clears the field and throws if it is
 * called again.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout;

public class FragGMIncomeTab_ViewBinding implements Unbinder {
  private FragGMIncomeTab target;

  @UiThread
  public FragGMIncomeTab_ViewBinding(FragGMIncomeTab target, View source) {
    this.target = target;

    target.mCharView = Utils.findRequiredViewAsType(source, R.id.lay_char, "field 'mCharView'", GmDetailsCharLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragGMIncomeTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind hits the exception above.
    this.target = null;

    target.mCharView = null;
  }
}
