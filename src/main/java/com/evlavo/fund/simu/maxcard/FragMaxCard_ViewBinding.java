/*
 * Binds FragMaxCard's six view fields to views in its layout, including the head icon under
 * iv_head_icon1, and later releases them. In the constructor, each lookup requires the view to
 * exist and to have the field's type. unbind sets every field back to null and drops the fragment
 * reference.
 */
package com.evlavo.fund.simu.maxcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.common.widget.XCRoundImageView;
import com.evlavo.fund.simu.R;

public class FragMaxCard_ViewBinding implements Unbinder {
  private FragMaxCard target;

  @UiThread
  public FragMaxCard_ViewBinding(FragMaxCard target, View source) {
    this.target = target;

    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon1, "field 'mIvHeadIcon'", XCRoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvAdviser = Utils.findRequiredViewAsType(source, R.id.tv_adviser, "field 'mTvAdviser'", TextView.class);
    target.mIvMaxCard = Utils.findRequiredViewAsType(source, R.id.iv_max_card, "field 'mIvMaxCard'", ImageView.class);
    target.mLayMaxCard = Utils.findRequiredViewAsType(source, R.id.layMaxCard, "field 'mLayMaxCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragMaxCard target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mTvName = null;
    target.mTvPosition = null;
    target.mTvAdviser = null;
    target.mIvMaxCard = null;
    target.mLayMaxCard = null;
  }
}
