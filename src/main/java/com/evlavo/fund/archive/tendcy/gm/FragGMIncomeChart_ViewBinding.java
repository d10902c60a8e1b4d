/*
 * Connects FragGMIncomeChart's chart layout field to the lay_char view, failing if that view is
 * missing or of another type, and clears the field on unbind. A second unbind throws because the
 * target is already cleared.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout;

public class FragGMIncomeChart_ViewBinding implements Unbinder {
  private FragGMIncomeChart target;

  @UiThread
  public FragGMIncomeChart_ViewBinding(FragGMIncomeChart target, View source) {
    this.target = target;

    target.mCharView = Utils.findRequiredViewAsType(source, R.id.lay_char, "field 'mCharView'", GmDetailsCharLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragGMIncomeChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCharView = null;
  }
}
