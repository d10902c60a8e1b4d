/*
 * Binds the six views of AdpHomeRecycleView.CommRecyclerHolder from an inflated row. The
 * constructor resolves each id in source and writes the view straight into the holder's
 * package-private fields, and unbind later nulls the same six fields. The holder must not touch
 * any of them before this constructor has run.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleView$CommRecyclerHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleView.CommRecyclerHolder target;

  @UiThread
  public AdpHomeRecycleView$CommRecyclerHolder_ViewBinding(AdpHomeRecycleView.CommRecyclerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.mLayToot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'mLayToot'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.lay_title_with_title, "field 'mTitleLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTitleDes'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecycler'", RecyclerView.class);
    // mLine is kept as a plain View, so findRequiredView checks only that the id exists.
    target.mLine = Utils.findRequiredView(source, R.id.view_line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleView.CommRecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayToot = null;
    target.mTitleLayout = null;
    target.mTitle = null;
    target.mTitleDes = null;
    target.mRecycler = null;
    target.mLine = null;
  }
}
