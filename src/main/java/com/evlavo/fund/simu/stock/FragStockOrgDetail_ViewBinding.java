/*
 * Connects FragStockOrgDetail's five annotated view fields to the views with matching ids inside a
 * given source view, and releases them again. The constructor assigns the fields through Butter
 * Knife's required lookups, which fail if an id is absent or, for the typed lookups, if a view has
 * the wrong type. unbind nulls the same fields so the fragment no longer holds those views.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.simu.R;

public class FragStockOrgDetail_ViewBinding implements Unbinder {
    private FragStockOrgDetail target;

    @UiThread
    public FragStockOrgDetail_ViewBinding(FragStockOrgDetail target, View source) {
        // Kept so that unbind knows which fragment's fields to clear.
        this.target = target;

        target.mRcOrg = Utils.findRequiredViewAsType(source, R.id.rc_org, "field 'mRcOrg'", RecyclerView.class);
        target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading_empty, "field 'mViewLoading'", LoadingEmptyView.class);
        target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
        // These two are looked up as plain View, so any view type under these ids is accepted.
        target.mLayOptFlag = Utils.findRequiredView(source, R.id.ll_optional_flag, "field 'mLayOptFlag'");
        target.mLayCommentFlag = Utils.findRequiredView(source, R.id.ll_comment_flag, "field 'mLayCommentFlag'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FragStockOrgDetail target = this.target;
        // The target is cleared before the fields, so a second unbind call throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcOrg = null;
        target.mViewLoading = null;
        target.mLayBottom = null;
        target.mLayOptFlag = null;
        target.mLayCommentFlag = null;
    }
}
