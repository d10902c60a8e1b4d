/*
 * Binds the eight views that an AdpStockOrgDetail.VideoHolder uses for its video card and nulls
 * every one of them on unbind. After that the binding object cannot be unbound again.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockOrgDetail$VideoHolder_ViewBinding implements Unbinder {
  private AdpStockOrgDetail.VideoHolder holder;

  @UiThread
  public AdpStockOrgDetail$VideoHolder_ViewBinding(AdpStockOrgDetail.VideoHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if its id is missing or its view has the wrong type, so the
    // lay_stock_product_video layout must hold all eight views.
    holder.layVideo = Utils.findRequiredViewAsType(source, R.id.lay_video, "field 'layVideo'", FrameLayout.class);
    holder.layCountDown = Utils.findRequiredViewAsType(source, R.id.layout_simu_video_countdown, "field 'layCountDown'", LinearLayout.class);
    holder.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_simu_video_pic, "field 'ivPic'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_title, "field 'tvTitle'", TextView.class);
    holder.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_start_time, "field 'tvStartTime'", TextView.class);
    holder.tvPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_play_time, "field 'tvPlayTimes'", TextView.class);
    holder.tvVideoLabel = Utils.findRequiredViewAsType(source, R.id.tv_simu_video_label, "field 'tvVideoLabel'", TextView.class);
    // viewDiv uses findRequiredView with no type argument because the holder field is a plain
    // View; only the view's presence is checked.
    holder.viewDiv = Utils.findRequiredView(source, R.id.tv_divide, "field 'viewDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpStockOrgDetail.VideoHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, calling unbind() again throws at the check above instead of touching the cleared
    // fields.
    this.holder = null;

    // The fields cleared here must match those assigned in the constructor.
    holder.layVideo = null;
    holder.layCountDown = null;
    holder.ivPic = null;
    holder.tvTitle = null;
    holder.tvStartTime = null;
    holder.tvPlayTimes = null;
    holder.tvVideoLabel = null;
    holder.viewDiv = null;
  }
}
