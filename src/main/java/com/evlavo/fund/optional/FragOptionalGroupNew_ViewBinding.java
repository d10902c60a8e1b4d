/*
 * Looks up eight views in the fragment's inflated layout by resource id, stores them on the
 * fragment's fields, and later clears them on unbind. Each lookup is required, so a layout without
 * one of these ids fails in the constructor instead of leaving a null field. The constructor and
 * unbind go as a pair, and unbind can run only once per binding.
 */
package com.evlavo.fund.optional;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;

public class FragOptionalGroupNew_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private FragOptionalGroupNew target;

  /**
   * source is the root of the inflated layout; all lookups except mLayNetvalue also cast to the
   * field's view type.
   */
  public FragOptionalGroupNew_ViewBinding(FragOptionalGroupNew target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_option_fund_name, "field 'mTvName'", TextView.class);
    target.mLayNetvalue = Utils.findRequiredView(source, R.id.lay_option_netvalue, "field 'mLayNetvalue'");
    target.mTvSortype = Utils.findRequiredViewAsType(source, R.id.tv_option_sortype, "field 'mTvSortype'", TextView.class);
    target.mIvSortype = Utils.findRequiredViewAsType(source, R.id.iv_option_sortype, "field 'mIvSortype'", ImageView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'mSwipeLayout'", HbSwipeRefreshLayout.class);
    target.mRcyViewGroup = Utils.findRequiredViewAsType(source, R.id.rcy_opt_group, "field 'mRcyViewGroup'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.lay_edit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'lay_edit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before clearing, so a second unbind call reaches
    // the null check and throws.
    FragOptionalGroupNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its layout without holding destroyed
    // views.
    target.mTvName = null;
    target.mLayNetvalue = null;
    target.mTvSortype = null;
    target.mIvSortype = null;
    target.mSwipeLayout = null;
    target.mRcyViewGroup = null;
    target.mProgressBar = null;
    target.lay_edit = null;
  }
}
