/*
 * Butter Knife binding for HolderHomeHeadLines. The constructor finds the required picture and
 * line-container views in source and assigns them to the holder's fields. unbind clears the fields
 * again.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeHeadLines_ViewBinding implements Unbinder {
  private HolderHomeHeadLines target;

  public HolderHomeHeadLines_ViewBinding(HolderHomeHeadLines target, View source) {
    this.target = target;

    target.ivHeadline = Utils.findRequiredViewAsType(source, R.id.iv_headline, "field 'ivHeadline'", ImageView.class);
    target.layHeadlines = Utils.findRequiredViewAsType(source, R.id.lay_headlines, "field 'layHeadlines'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HolderHomeHeadLines target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadline = null;
    target.layHeadlines = null;
  }
}
