/*
 * Butter Knife binding for FragSmFuncItem. The constructor finds rc_view under the given root and
 * assigns it, failing if the view is missing or of another type. unbind clears the field and
 * throws if it is called a second time.
 */
package com.evlavo.fund.simu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmFuncItem_ViewBinding implements Unbinder {
  private FragSmFuncItem target;

  @UiThread
  public FragSmFuncItem_ViewBinding(FragSmFuncItem target, View source) {
    this.target = target;

    target.mRcyView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmFuncItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyView = null;
  }
}
