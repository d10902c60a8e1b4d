/*
 * Fills FragTbFund's four @BindView fields from a root view and clears them again on unbind.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

import evlavo.android.palmfund.R;

public class FragTbFund_ViewBinding implements Unbinder{
    private FragTbFund target;


    @UiThread
    public FragTbFund_ViewBinding(FragTbFund target, View source) {
        this.target = target;
        // Each view is required, so the lookup throws if it is missing; ids come from both R
        // classes, matching the annotations on the fields.
        target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_home, "field 'mRcView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mIvPlayService = Utils.findRequiredViewAsType(source, R.id.iv_play_service, "field 'mIvPlayService'", ImageView.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragTbFund target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference first, then clears each field on the fragment.
        this.target = null;

        target.mRcView = null;
        target.mRefreshLayout = null;
        target.mIvPlayService = null;
        target.mIvEmpty = null;
    }
}
