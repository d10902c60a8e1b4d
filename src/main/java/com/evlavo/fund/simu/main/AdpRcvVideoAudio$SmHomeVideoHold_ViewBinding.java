/*
 * Ties an AdpRcvVideoAudio.SmHomeVideoHold's view fields to the views of an inflated video row,
 * and undoes that on unbind. The constructor finds each view by resource id under source and
 * assigns it to the holder, including the countdown text, the live badge and the countdown
 * container that the adapter toggles. unbind nulls the same fields and clears its own reference.
 * The binding may be released only once.
 */
package com.evlavo.fund.simu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRcvVideoAudio$SmHomeVideoHold_ViewBinding implements Unbinder {
  private AdpRcvVideoAudio.SmHomeVideoHold target;

  @UiThread
  public AdpRcvVideoAudio$SmHomeVideoHold_ViewBinding(AdpRcvVideoAudio.SmHomeVideoHold target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is not present under source. Every
    // listed id must exist in the video row layout.
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_countdown, "field 'mTvCountDown'", TextView.class);
    target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_live, "field 'mTvLive'", TextView.class);
    target.mVideoTagTv = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_label, "field 'mVideoTagTv'", TextView.class);
    target.mVideoFlagTv = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mVideoFlagTv'", TextView.class);
    target.mIvVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_simu_video_pic, "field 'mIvVideoPic'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutCountDown = Utils.findRequiredViewAsType(source, R.id.layout_simu_video_countdown, "field 'mLayoutCountDown'", LinearLayout.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_start_time, "field 'mStartTv'", TextView.class);
    target.mPlayNumTv = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_play_time, "field 'mPlayNumTv'", TextView.class);
    target.mDivideTv = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'mDivideTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder's mTimer is not a bound view. Stopping it is left to the adapter, which does so
    // on rebind and on recycle.
    AdpRcvVideoAudio.SmHomeVideoHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails the null check
    // instead of running twice.
    this.target = null;

    target.mTvCountDown = null;
    target.mTvLive = null;
    target.mVideoTagTv = null;
    target.mVideoFlagTv = null;
    target.mIvVideoPic = null;
    target.mTvTitle = null;
    target.mLayoutCountDown = null;
    target.mStartTv = null;
    target.mPlayNumTv = null;
    target.mDivideTv = null;
  }
}
