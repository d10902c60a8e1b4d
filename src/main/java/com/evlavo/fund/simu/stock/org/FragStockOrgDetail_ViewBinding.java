/*
 * Binds the five views annotated with @BindView in the detail fragment into its fields from the
 * given source view, and nulls them on unbind. Each lookup is required, so a layout lacking one of
 * these ids makes binding throw.
 */
package com.evlavo.fund.simu.stock.org;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.simu.R;

public class FragStockOrgDetail_ViewBinding implements Unbinder {
  private FragStockOrgDetail target;

  public FragStockOrgDetail_ViewBinding(FragStockOrgDetail target, View source) {
    this.target = target;

    target.mRcOrg = Utils.findRequiredViewAsType(source, R.id.rc_org, "field 'mRcOrg'", RecyclerView.class);
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading_empty, "field 'mViewLoading'", LoadingEmptyView.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
    // The two flag layouts are fetched as plain Views, with no type check.
    target.mLayOptFlag = Utils.findRequiredView(source, R.id.ll_optional_flag, "field 'mLayOptFlag'");
    target.mLayCommentFlag = Utils.findRequiredView(source, R.id.ll_comment_flag, "field 'mLayCommentFlag'");
  }

  @Override
  public void unbind() {
    FragStockOrgDetail target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcOrg = null;
    target.mViewLoading = null;
    target.mLayBottom = null;
    target.mLayOptFlag = null;
    target.mLayCommentFlag = null;
  }
}
