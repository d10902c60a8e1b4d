/*
 * Binds AdpHomeRecycleView.NoticeHolder to its row. The message TextView and the close ImageButton
 * are looked up by id and stored for bindNotice, which sets the text and the button's visibility
 * and click handler. unbind nulls both after it clears the target reference.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleView$NoticeHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleView.NoticeHolder target;

  @UiThread
  public AdpHomeRecycleView$NoticeHolder_ViewBinding(AdpHomeRecycleView.NoticeHolder target,
      View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_notice_message, "field 'tvMsg'", TextView.class);
    // Both views are required; a missing id or a wrong view type throws here.
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_notice_close, "field 'ibClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleView.NoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.ibClose = null;
  }
}
