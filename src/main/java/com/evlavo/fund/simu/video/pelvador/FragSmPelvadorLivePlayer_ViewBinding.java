/*
 * Binds FragSmPelvadorLivePlayer's five view fields to their layout ids when constructed, and
 * unbind sets them back to null.
 */
package com.evlavo.fund.simu.video.pelvador;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmPelvadorLivePlayer_ViewBinding implements Unbinder {
  private FragSmPelvadorLivePlayer target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, naming the
   * field in the message.
   */
  public FragSmPelvadorLivePlayer_ViewBinding(FragSmPelvadorLivePlayer target, View source) {
    this.target = target;

    target.mTextBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTextBack'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'mPb'", ProgressBar.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_Play, "field 'mIvPlay'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_video_title, "field 'mLayoutTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragSmPelvadorLivePlayer target = this.target;
    // A second unbind throws; target is cleared first so this binding keeps no reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBack = null;
    target.mPb = null;
    target.mIvPlay = null;
    target.mRelativeLayout = null;
    target.mLayoutTitle = null;
  }
}
