/*
 * Wires the views of the FragTbSimu layout into the fragment's fields and clears them again under
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the given root and
 * assigns it straight into the fragment, and unbind nulls the same fields. Each binding is used
 * once: construct it after the layout is inflated, and call unbind once when the fragment's view
 * goes away.
 */
package com.evlavo.fund.simu.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout;
import com.evlavo.fund.simu.R;

public class FragTbSimu_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private FragTbSimu target;

  public FragTbSimu_ViewBinding(FragTbSimu target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from source, ButterKnife throws and names the
    // field in its message, so a layout change that drops a view fails here at bind time.
    target.mLayToolbar = Utils.findRequiredView(source, R.id.lay_tool_bar, "field 'mLayToolbar'");
    target.mLayToolbarBottomLine = Utils.findRequiredView(source, R.id.v_toolbar_bottom_line, "field 'mLayToolbarBottomLine'");
    // The typed lookups also cast the view, and fail at bind time when the view under that id is
    // of another class.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.mSwiperLayout = Utils.findRequiredViewAsType(source, R.id.swiper_layout, "field 'mSwiperLayout'", HbSwipeRefreshLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'mPb'", ProgressBar.class);
    target.mIvPlayService = Utils.findRequiredViewAsType(source, R.id.iv_play_service, "field 'mIvPlayService'", ImageView.class);
    target.mPlayerLayout = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'mPlayerLayout'", SmCollegeAudioPlayerLayout.class);
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mIvMsgRedDot = Utils.findRequiredView(source, R.id.iv_msg_red_dot, "field 'mIvMsgRedDot'");
    target.mLayUserCalendarRedDot = Utils.findRequiredView(source, R.id.lay_user_calendar_red_dot, "field 'mLayUserCalendarRedDot'");
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserHint = Utils.findRequiredViewAsType(source, R.id.tv_user_hint, "field 'mTvUserHint'", TextView.class);
    target.mViewToobarPlaceHolder = Utils.findRequiredView(source, R.id.view_toolbar_place_holder, "field 'mViewToobarPlaceHolder'");
  }

  @Override
  public void unbind() {
    FragTbSimu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its view without holding the old hierarchy.
    // Code that reads these fields after unbind sees null.
    target.mLayToolbar = null;
    target.mLayToolbarBottomLine = null;
    target.mRcView = null;
    target.mSwiperLayout = null;
    target.mPb = null;
    target.mIvPlayService = null;
    target.mPlayerLayout = null;
    target.mIvMsg = null;
    target.mTvMsg = null;
    target.mViewStatusBar = null;
    target.mIvMsgRedDot = null;
    target.mLayUserCalendarRedDot = null;
    target.mTvUserName = null;
    target.mTvUserHint = null;
    target.mViewToobarPlaceHolder = null;
  }
}
