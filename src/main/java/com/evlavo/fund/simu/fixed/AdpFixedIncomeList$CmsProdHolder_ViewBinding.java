/*
 * Binds the views of an AdpFixedIncomeList.CmsProdHolder in ButterKnife style. The constructor
 * writes the title TextView and the nested RecyclerView into the holder's fields, and unbind
 * clears them again.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpFixedIncomeList$CmsProdHolder_ViewBinding implements Unbinder {
  private AdpFixedIncomeList.CmsProdHolder target;

  @UiThread
  public AdpFixedIncomeList$CmsProdHolder_ViewBinding(AdpFixedIncomeList.CmsProdHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpFixedIncomeList.CmsProdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcView = null;
  }
}
