/*
 * Binds FunInfoNewFragment's tab layout and pager by id from the inflated view, and clears both on
 * unbind, where a second call throws IllegalStateException.
 */
package com.evlavo.fund.common.information;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.common.R;

public class FunInfoNewFragment_ViewBinding implements Unbinder {
  private FunInfoNewFragment target;

  public FunInfoNewFragment_ViewBinding(FunInfoNewFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or its view has another type, and names the field
    // in the message.
    target.mLayoutTb = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'mLayoutTb'", TabLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FunInfoNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTb = null;
    target.mContentVp = null;
  }
}
