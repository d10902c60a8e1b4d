/*
 * Fills four view fields of an AdpFixedIncomeList.FixedGsbkHolder from the holder's item view,
 * then sets them back to null on unbind so the holder no longer references those views.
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

public class AdpFixedIncomeList$FixedGsbkHolder_ViewBinding implements Unbinder {
  private AdpFixedIncomeList.FixedGsbkHolder target;

  @UiThread
  public AdpFixedIncomeList$FixedGsbkHolder_ViewBinding(AdpFixedIncomeList.FixedGsbkHolder target,
      View source) {
    this.target = target;

    // mLayTitle is fetched with plain findRequiredView, so it keeps the View type, while the other
    // three are checked against TextView or ImageView.
    target.mLayTitle = Utils.findRequiredView(source, R.id.lay_title_with_title, "field 'mLayTitle'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvFixedAdv = Utils.findRequiredViewAsType(source, R.id.iv_fixed_header_adv, "field 'mIvFixedAdv'", ImageView.class);
    target.mTvFixedAdvDesc = Utils.findRequiredViewAsType(source, R.id.tv_subject_content, "field 'mTvFixedAdvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    AdpFixedIncomeList.FixedGsbkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayTitle = null;
    target.mTvTitle = null;
    target.mIvFixedAdv = null;
    target.mTvFixedAdvDesc = null;
  }
}
