/*
 * Binds five views of a FragTbSimu layout to the fragment's fields, and clears them again. The
 * constructor finds each required view by id inside the source view and casts it to its field's
 * type. unbind then sets those same fields to null. It can run only once per binding.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.wrapper.R;

public class FragTbSimu_ViewBinding implements Unbinder {
	private FragTbSimu target;

	@UiThread
	public FragTbSimu_ViewBinding(FragTbSimu target, View source) {
		// The stored target lets unbind reach the fragment later, and it being null means the
		// fields were already cleared.
		this.target = target;

		target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_simu, "field 'mRcView'", RecyclerView.class);
		target.mSwiperLayout = Utils.findRequiredViewAsType(source, R.id.swip_tb_simu, "field 'mSwiperLayout'", HbSwipeRefreshLayout.class);
		target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_simu, "field 'mPb'", ProgressBar.class);
		target.mIvPlayService = Utils.findRequiredViewAsType(source, R.id.iv_play_service, "field 'mIvPlayService'", ImageView.class);
		target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragTbSimu target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the reference before the fields makes any repeated unbind call fail fast.
		this.target = null;

		target.mRcView = null;
		target.mSwiperLayout = null;
		target.mPb = null;
		target.mIvPlayService = null;
		target.mIvMsg = null;
	}
}
