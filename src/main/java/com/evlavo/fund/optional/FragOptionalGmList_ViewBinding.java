/*
 * The constructor looks up each of the ten views in source by id and assigns it to the matching
 * field of the target. A view that is absent or of another class makes the lookup throw, with the
 * field's description in the message. unbind nulls the same ten fields and drops the target; it is
 * meant to be called once.
 */
package com.evlavo.fund.optional;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.dslv.DragSortListView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.optional.widgets.GmOptionalTitlelView;

/**
 * Fills the @BindView fields of a FragOptionalGmList from its layout (ButterKnife 10's form) and
 * clears them in unbind().
 */
public class FragOptionalGmList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FragOptionalGmList target;

  public FragOptionalGmList_ViewBinding(FragOptionalGmList target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing from the
    // layout or the view has another class.
    target.mGmOptionTitleView = Utils.findRequiredViewAsType(source, R.id.optionTitleLayout, "field 'mGmOptionTitleView'", GmOptionalTitlelView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", HbSwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    target.mDragSortListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mDragSortListView'", DragSortListView.class);
    target.mIvRecomBtn = Utils.findRequiredViewAsType(source, R.id.iv_optional_recom, "field 'mIvRecomBtn'", ImageView.class);
    target.layGzBottom = Utils.findRequiredViewAsType(source, R.id.layOpenGz, "field 'layGzBottom'", LinearLayout.class);
    target.mTvOpenGz = Utils.findRequiredViewAsType(source, R.id.tv_open_gz, "field 'mTvOpenGz'", TextView.class);
    target.rl_zxyw = Utils.findRequiredViewAsType(source, R.id.rl_zxyw, "field 'rl_zxyw'", RelativeLayout.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    target.tv_zxyw_title = Utils.findRequiredViewAsType(source, R.id.tv_zxyw_title, "field 'tv_zxyw_title'", TextView.class);
  }

  @Override
  public void unbind() {
    FragOptionalGmList target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the fragment.
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment itself lives on.
    target.mGmOptionTitleView = null;
    target.mSwipeLayout = null;
    target.mProgressBar = null;
    target.mDragSortListView = null;
    target.mIvRecomBtn = null;
    target.layGzBottom = null;
    target.mTvOpenGz = null;
    target.rl_zxyw = null;
    target.flipper = null;
    target.tv_zxyw_title = null;
  }
}
