/*
 * Copies seven views of a FragStockProductDetail out of a root view into the fragment's fields,
 * and clears them again later. The constructor looks up each id in the source view and stores the
 * typed view in the matching field of the target. unbind drops its own reference to the target
 * first and then nulls the same seven fields. A binding can be cleared only once, because a second
 * unbind call throws.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.simu.R;

public class FragStockProductDetail_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null afterwards marks the bindings as cleared.
   */
  private FragStockProductDetail target;

  @UiThread
  public FragStockProductDetail_ViewBinding(FragStockProductDetail target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and to have the stated type, so the
    // fragment's layout must contain all seven ids.
    target.mRcProduct = Utils.findRequiredViewAsType(source, R.id.rc_product, "field 'mRcProduct'", RecyclerView.class);
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading_empty, "field 'mViewLoading'", LoadingEmptyView.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
    target.tvOptionalFlag = Utils.findRequiredViewAsType(source, R.id.tv_optional_flag, "field 'tvOptionalFlag'", TextView.class);
    target.ivOptionalFlag = Utils.findRequiredViewAsType(source, R.id.iv_optional_flag, "field 'ivOptionalFlag'", ImageView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_reserve, "field 'mRightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragStockProductDetail target = this.target;
    // A repeated unbind fails here instead of silently nulling fields on the fragment a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no link to the fragment once unbind has
    // started.
    this.target = null;

    target.mRcProduct = null;
    target.mViewLoading = null;
    target.mLayBottom = null;
    target.tvOptionalFlag = null;
    target.ivOptionalFlag = null;
    target.mTvCommentCount = null;
    target.mRightBtn = null;
  }
}
