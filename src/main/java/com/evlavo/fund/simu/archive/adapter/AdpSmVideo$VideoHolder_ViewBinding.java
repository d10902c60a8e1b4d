/*
 * Connects an AdpSmVideo.VideoHolder to its row. The constructor looks up the live badge,
 * countdown block and text, start date, cover image, title, label, play count and divider in the
 * row's view and assigns each to a holder field. unbind() clears every field again so the holder
 * no longer refers to those views.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmVideo$VideoHolder_ViewBinding implements Unbinder {
  private AdpSmVideo.VideoHolder target;

  @UiThread
  public AdpSmVideo$VideoHolder_ViewBinding(AdpSmVideo.VideoHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class makes binding fail, and
    // the error names the holder field.
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_countdown, "field 'mTvCountDown'", TextView.class);
    target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_live, "field 'mTvLive'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_start_time, "field 'mTvDate'", TextView.class);
    target.mIvVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_simu_video_pic, "field 'mIvVideoPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutCountDown = Utils.findRequiredViewAsType(source, R.id.layout_simu_video_countdown, "field 'mLayoutCountDown'", LinearLayout.class);
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_play_time, "field 'mTvPlayTime'", TextView.class);
    target.tvVideoLabel = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_label, "field 'tvVideoLabel'", TextView.class);
    // The divider is looked up as a plain View with no type check, because the holder only changes
    // its visibility.
    target.viewDiv = Utils.findRequiredView(source, R.id.tv_divide, "field 'viewDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpSmVideo.VideoHolder target = this.target;
    // Clearing target first makes a repeated unbind() throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountDown = null;
    target.mTvLive = null;
    target.mTvDate = null;
    target.mIvVideoPic = null;
    target.mTvTitle = null;
    target.mLayoutCountDown = null;
    target.mTvPlayTime = null;
    target.tvVideoLabel = null;
    target.viewDiv = null;
  }
}
