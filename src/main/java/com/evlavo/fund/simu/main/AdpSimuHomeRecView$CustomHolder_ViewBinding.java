/*
 * Binds a CustomHolder row of AdpSimuHomeRecView. A title, a title description, the title layout,
 * and two extension texts with their container are found in source and stored in the holder.
 * unbind nulls those six fields, so the holder drops the views.
 */
package com.evlavo.fund.simu.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSimuHomeRecView$CustomHolder_ViewBinding implements Unbinder {
  private AdpSimuHomeRecView.CustomHolder target;

  public AdpSimuHomeRecView$CustomHolder_ViewBinding(AdpSimuHomeRecView.CustomHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'mTitleDes'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitleLayout'", LinearLayout.class);
    target.mTvExtendsContent = Utils.findRequiredViewAsType(source, R.id.tv_extends_content, "field 'mTvExtendsContent'", TextView.class);
    target.mTvExtendsDesc = Utils.findRequiredViewAsType(source, R.id.tv_extends_desc, "field 'mTvExtendsDesc'", TextView.class);
    // ll_content is taken as a plain View, while ll_title must be a LinearLayout or construction
    // throws.
    target.mLayExtendsContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLayExtendsContent'");
  }

  @Override
  public void unbind() {
    AdpSimuHomeRecView.CustomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.mTitle = null;
    target.mTitleDes = null;
    target.mTitleLayout = null;
    target.mTvExtendsContent = null;
    target.mTvExtendsDesc = null;
    target.mLayExtendsContent = null;
  }
}
