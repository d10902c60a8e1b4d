/*
 * Binds the comment row holder's pager, a LinearLayout and the page indicator from the row's item
 * view, and nulls the three fields on unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.indicator.RectangleIndicator;
import com.evlavo.fund.R;

/**
 * The views of the choice list's comment rows, in ButterKnife's generated form.
 */
public class AdpHomeRecycleViewChoice$HomeCommentRecyclerHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.HomeCommentRecyclerHolder target;

  /**
   * All three lookups are required and typed. A missing id, or a view of another type, fails at
   * once with the field's name.
   */
  public AdpHomeRecycleViewChoice$HomeCommentRecyclerHolder_ViewBinding(AdpHomeRecycleViewChoice.HomeCommentRecyclerHolder target, View source) {
    this.target = target;

    target.mFundPager = Utils.findRequiredViewAsType(source, R.id.fund_pager, "field 'mFundPager'", ViewPager.class);
    target.mHbFunctionLayout = Utils.findRequiredViewAsType(source, R.id.hb_function_layout, "field 'mHbFunctionLayout'", LinearLayout.class);
    // RectangleIndicator is a class of the app's own widgets package, so the view at
    // rectangle_indicator must be that class or a subclass.
    target.rectangleIndicator = Utils.findRequiredViewAsType(source, R.id.rectangle_indicator, "field 'rectangleIndicator'", RectangleIndicator.class);
  }

  @Override
  public void unbind() {
    AdpHomeRecycleViewChoice.HomeCommentRecyclerHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFundPager = null;
    target.mHbFunctionLayout = null;
    target.rectangleIndicator = null;
  }
}
