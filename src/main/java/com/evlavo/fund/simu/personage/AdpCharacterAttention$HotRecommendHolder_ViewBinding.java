/*
 * Binds AdpCharacterAttention's hot-recommend holder to a nested RecyclerView and three controls
 * found under source. unbind() nulls the four fields and throws if the binding was already
 * cleared.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpCharacterAttention$HotRecommendHolder_ViewBinding implements Unbinder {
  private AdpCharacterAttention.HotRecommendHolder target;

  public AdpCharacterAttention$HotRecommendHolder_ViewBinding(
      AdpCharacterAttention.HotRecommendHolder target, View source) {
    this.target = target;

    // The list is read from hot_recycler_view, not recycler_view, and must be a RecyclerView or
    // the lookup throws.
    target.rcHotRecommend = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'rcHotRecommend'", RecyclerView.class);
    // viewRefresh, ivClose and tvAttentionAll use findRequiredView, so only the presence of each
    // id is checked, not its view class.
    target.viewRefresh = Utils.findRequiredView(source, R.id.tv_refresh, "field 'viewRefresh'");
    target.ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.tvAttentionAll = Utils.findRequiredView(source, R.id.tv_attention_all, "field 'tvAttentionAll'");
  }

  @Override
  public void unbind() {
    AdpCharacterAttention.HotRecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcHotRecommend = null;
    target.viewRefresh = null;
    target.ivClose = null;
    target.tvAttentionAll = null;
  }
}
