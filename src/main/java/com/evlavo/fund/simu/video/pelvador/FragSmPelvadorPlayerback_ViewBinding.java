/*
 * Binds FragSmPelvadorPlayerback's nine view fields, among them the seek bar, time labels and
 * VodPlayerView, to their layout ids when constructed, and unbind sets all nine back to null. The
 * fragment reads these fields from initData onward and passes mCloudVideoView to the player
 * builder, so binding must finish before those run.
 */
package com.evlavo.fund.simu.video.pelvador;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.pelvador.player.vod.VodPlayerView;

public class FragSmPelvadorPlayerback_ViewBinding implements Unbinder {
  private FragSmPelvadorPlayerback target;

  /**
   * Each lookup throws if its id is missing or the view is not of the given type, naming the field
   * in the message, so a layout that lacks any of the nine ids fails here.
   */
  public FragSmPelvadorPlayerback_ViewBinding(FragSmPelvadorPlayerback target, View source) {
    this.target = target;

    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTextBack'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_video_player, "field 'mSeekBar'", SeekBar.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'mPb'", ProgressBar.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_Play, "field 'mIvPlay'", ImageView.class);
    target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mTextDuration'", TextView.class);
    target.mTextStart = Utils.findRequiredViewAsType(source, R.id.play_start, "field 'mTextStart'", TextView.class);
    // The player view is checked against the SDK's VodPlayerView type, so the layout must declare
    // that class for vod_play_view.
    target.mCloudVideoView = Utils.findRequiredViewAsType(source, R.id.vod_play_view, "field 'mCloudVideoView'", VodPlayerView.class);
    target.mPlayProgress = Utils.findRequiredViewAsType(source, R.id.play_progress, "field 'mPlayProgress'", LinearLayout.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_video_title, "field 'mLayoutTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragSmPelvadorPlayerback target = this.target;
    // A second unbind throws IllegalStateException; target is cleared before the fields so this
    // binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBack = null;
    target.mSeekBar = null;
    target.mPb = null;
    target.mIvPlay = null;
    target.mTextDuration = null;
    target.mTextStart = null;
    target.mCloudVideoView = null;
    target.mPlayProgress = null;
    target.mLayoutTitle = null;
  }
}
