/*
 * Binds the views of a video row into an AdpStockProductDetail.VideoHolder so the adapter can fill
 * and toggle them directly. The constructor resolves each field by id from the row view, and seven
 * of the eight lookups are type-checked. unbind first nulls its own target reference and then
 * every field, and it throws IllegalStateException if called again.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.at;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockProductDetail$VideoHolder_ViewBinding implements Unbinder {
  private AdpStockProductDetail.VideoHolder target;

  @at
  public AdpStockProductDetail$VideoHolder_ViewBinding(AdpStockProductDetail.VideoHolder target,
      View source) {
    this.target = target;

    target.layVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'layVideo'", FrameLayout.class);
    target.layCountDown = Utils.findRequiredViewAsType(source, R.id.layout_simu_video_countdown, "field 'layCountDown'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_simu_video_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_start_time, "field 'tvStartTime'", TextView.class);
    target.tvPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_play_time, "field 'tvPlayTimes'", TextView.class);
    target.tvVideoLabel = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_label, "field 'tvVideoLabel'", TextView.class);
    // viewDiv is fetched without a type check because the holder declares it as a plain View, so
    // any view class under tv_divide is accepted.
    target.viewDiv = Utils.findRequiredView(source, R.id.tv_divide, "field 'viewDiv'");
  }

  @Override
  @android.support.annotation.i
  public void unbind() {
    AdpStockProductDetail.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layVideo = null;
    target.layCountDown = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvPlayTimes = null;
    target.tvVideoLabel = null;
    target.viewDiv = null;
  }
}
