/*
 * Looks up the three header views of AdpJd.HeadJdHolder in the source view by id and stores them
 * in the holder's fields; each lookup throws if the view is absent or of another type. unbind
 * clears those fields again.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpJd$HeadJdHolder_ViewBinding implements Unbinder {
  private AdpJd.HeadJdHolder target;

  public AdpJd$HeadJdHolder_ViewBinding(AdpJd.HeadJdHolder target, View source) {
    this.target = target;

    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'iv_head_bg'", ImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdpJd.HeadJdHolder target = this.target;
    // unbind works once only: the target reference is dropped first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay1 = null;
    target.iv_head_bg = null;
    target.fl = null;
  }
}
