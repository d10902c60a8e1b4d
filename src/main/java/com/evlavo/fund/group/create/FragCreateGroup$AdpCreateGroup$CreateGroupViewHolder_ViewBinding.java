/*
 * Links the widget fields of a fund row's view holder to views inside the row layout, and clears
 * them on unbind. The constructor looks up each view by id in the source view and assigns it to
 * the holder. unbind nulls every field and can run only once.
 */
package com.evlavo.fund.group.create;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragCreateGroup$AdpCreateGroup$CreateGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null so that a second unbind call can be
   * detected.
   */
  private FragCreateGroup.AdpCreateGroup.CreateGroupViewHolder target;

  public FragCreateGroup$AdpCreateGroup$CreateGroupViewHolder_ViewBinding(
      FragCreateGroup.AdpCreateGroup.CreateGroupViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType fails, naming the quoted field, when the id
    // is missing or has another view type.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTvNotFound = Utils.findRequiredViewAsType(source, R.id.tv_unable_found_tip, "field 'mTvNotFound'", TextView.class);
    target.itemView = Utils.findRequiredView(source, R.id.rl_item, "field 'itemView'");
  }

  @Override
  public void unbind() {
    FragCreateGroup.AdpCreateGroup.CreateGroupViewHolder target = this.target;
    // A second unbind throws here because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mTvTitle = null;
    target.mTvPercent = null;
    target.mSeekBar = null;
    target.mTvNotFound = null;
    target.itemView = null;
  }
}
