/*
 * Binds a CommonInfoHolder's title text and list, and drops both on unbind.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$CommonInfoHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.CommonInfoHolder target;

  public AdpSmFixedDetaisRcyView$CommonInfoHolder_ViewBinding(AdpSmFixedDetaisRcyView.CommonInfoHolder target, View source) {
    this.target = target;

    // tv_title and rc_view also appear in the border holder's binding, but each lookup stays
    // inside its own source view, so the ids do not clash.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcvView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.CommonInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the holder no longer keeps them.
    target.mTvTitle = null;
    target.mRcvView = null;
  }
}
