/*
 * Binds six views of a FragTbFund layout to the fragment's fields, and clears them again. The
 * constructor finds each required view by id inside the source view and stores it on the target.
 * unbind then sets those same six fields to null. It can run only once, after construction.
 */
package com.evlavo.fund.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragTbFund_ViewBinding implements Unbinder {
	private FragTbFund target;

	@UiThread
	public FragTbFund_ViewBinding(FragTbFund target, View source) {
		// Keeping the target lets unbind reach the same fragment later, and a null target marks
		// the binding as already cleared.
		this.target = target;

		target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_home, "field 'mRcView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mIvPlayService = Utils.findRequiredViewAsType(source, R.id.iv_play_service, "field 'mIvPlayService'", ImageView.class);
		target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
		target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMsg'", ImageView.class);
		target.mPbLoading = Utils.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
	}

	@Override
	@CallSuper
	public void unbind() {
		FragTbFund target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The reference is cleared first, so a second unbind call throws instead of nulling the
		// fields twice.
		this.target = null;

		target.mRcView = null;
		target.mRefreshLayout = null;
		target.mIvPlayService = null;
		target.mIvEmpty = null;
		target.mIvMsg = null;
		target.mPbLoading = null;
	}
}
