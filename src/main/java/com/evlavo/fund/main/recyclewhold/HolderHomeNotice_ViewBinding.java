/*
 * Looks up the four notice views of HolderHomeNotice by id in the row view and clears them again
 * on unbind.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeNotice_ViewBinding implements Unbinder {
  private HolderHomeNotice target;

  public HolderHomeNotice_ViewBinding(HolderHomeNotice target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the row layout must contain all four ids.
    target.notice_root = Utils.findRequiredViewAsType(source, R.id.notice_root, "field 'notice_root'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_notice_message, "field 'tvMsg'", TextView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_notice_close, "field 'ibClose'", ImageView.class);
    target.lay_notice_close = Utils.findRequiredViewAsType(source, R.id.lay_notice_close, "field 'lay_notice_close'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HolderHomeNotice target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_root = null;
    target.tvMsg = null;
    target.ibClose = null;
    target.lay_notice_close = null;
  }
}
