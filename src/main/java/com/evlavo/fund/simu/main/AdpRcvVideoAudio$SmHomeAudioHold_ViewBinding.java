/*
 * Connects an AdpRcvVideoAudio.SmHomeAudioHold's view fields to the child views of an inflated
 * audio row, and releases them again. The constructor resolves each resource id inside source and
 * assigns the view to the matching holder field. unbind sets those fields back to null and forgets
 * the holder. A second unbind call throws because the target is already gone.
 */
package com.evlavo.fund.simu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRcvVideoAudio$SmHomeAudioHold_ViewBinding implements Unbinder {
  private AdpRcvVideoAudio.SmHomeAudioHold target;

  @UiThread
  public AdpRcvVideoAudio$SmHomeAudioHold_ViewBinding(AdpRcvVideoAudio.SmHomeAudioHold target,
      View source) {
    this.target = target;

    // Each required lookup throws with the field name in its message if the id is missing from the
    // row layout. Every id listed here must exist in that layout.
    target.mIvSoundLogo = Utils.findRequiredViewAsType(source, R.id.iv_sound_list_logo, "field 'mIvSoundLogo'", ImageView.class);
    target.mTvSoundTitle = Utils.findRequiredViewAsType(source, R.id.tv_sound_title, "field 'mTvSoundTitle'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tv_simu_sound_label, "field 'mTagTv'", TextView.class);
    target.mFlagTv = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mFlagTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_simu_sound_start_time, "field 'mStartTimeTv'", TextView.class);
    target.mSoundDivideTv = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'mSoundDivideTv'", TextView.class);
    target.mPlayTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_simu_sound_play_time, "field 'mPlayTimeTv'", TextView.class);
    target.mYpFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_yp_flag_1, "field 'mYpFlag1'", ImageView.class);
    target.mYpFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_yp_flag_2, "field 'mYpFlag2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRcvVideoAudio.SmHomeAudioHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields turns any repeated unbind into the exception above
    // rather than a silent second pass.
    this.target = null;

    target.mIvSoundLogo = null;
    target.mTvSoundTitle = null;
    target.mTagTv = null;
    target.mFlagTv = null;
    target.mStartTimeTv = null;
    target.mSoundDivideTv = null;
    target.mPlayTimeTv = null;
    target.mYpFlag1 = null;
    target.mYpFlag2 = null;
  }
}
