/*
 * Wires an AdpFixedIncomeList.FixedItemBottomHolder's title, detail and arrow views from its item
 * view on construction, and drops them again in unbind.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpFixedIncomeList$FixedItemBottomHolder_ViewBinding  implements Unbinder {
  private AdpFixedIncomeList.FixedItemBottomHolder target;

  @UiThread
  public AdpFixedIncomeList$FixedItemBottomHolder_ViewBinding(
      AdpFixedIncomeList.FixedItemBottomHolder target, View source) {
    this.target = target;

    // tvTitle is looked up under tv_declaration rather than a title ID, so any layout change must
    // keep that ID.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_bottom_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpFixedIncomeList.FixedItemBottomHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.ivArrow = null;
  }
}
