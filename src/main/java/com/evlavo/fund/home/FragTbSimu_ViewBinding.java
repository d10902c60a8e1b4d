/*
 * Fills FragTbSimu's five view fields from a root view and clears them again on unbind.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;

import evlavo.android.palmfund.R;

public class FragTbSimu_ViewBinding implements Unbinder {
    private FragTbSimu target;


    @UiThread
    public FragTbSimu_ViewBinding(FragTbSimu target, View source) {
        this.target = target;
        target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_simu, "field 'mRcView'", RecyclerView.class);
        target.mSwiperLayout = Utils.findRequiredViewAsType(source, R.id.swip_tb_simu, "field 'mSwiperLayout'", HbSwipeRefreshLayout.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_simu, "field 'mPb'", ProgressBar.class);
        // The empty view is bound as a plain View, so no type check is made on it, unlike the
        // other four fields.
        target.mViewEmpty = Utils.findRequiredView(source, R.id.tv_simu_empty, "field 'mViewEmpty'");
        target.mIvPlayService = Utils.findRequiredViewAsType(source, R.id.iv_play_service, "field 'mIvPlayService'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragTbSimu target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field that the constructor set is cleared here.
        target.mRcView = null;
        target.mSwiperLayout = null;
        target.mPb = null;
        target.mViewEmpty = null;
        target.mIvPlayService = null;
    }
}
