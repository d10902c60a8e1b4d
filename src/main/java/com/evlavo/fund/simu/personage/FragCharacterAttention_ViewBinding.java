/*
 * Assigns a fragment's view fields from its layout: a refresh container, a main RecyclerView, an
 * empty-state layout, and a hot section with its own RecyclerView. In unbind it clears all five.
 * The constructor binds once; unbind may run only once and throws on a second call.
 */
package com.evlavo.fund.simu.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragCharacterAttention_ViewBinding implements Unbinder {

	private FragCharacterAttention target;

	@UiThread
	public FragCharacterAttention_ViewBinding(final FragCharacterAttention target, View source) {
		this.target = target;

		// Every lookup is required, so the fragment layout must contain all five ids with
		// compatible view types or binding throws.
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc, "field 'mRcView'", RecyclerView.class);
		target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLayEmpty'", LinearLayout.class);
		// The hot section is found as a plain View, so any view type may sit at this id.
		target.mLayHot = Utils.findRequiredView(source, R.id.lay_hot, "field 'mLayHot'");
		target.mHotRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mHotRcView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragCharacterAttention target = this.target;
		// target is nulled right after this check, so a repeat unbind throws instead of clearing
		// twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mRefreshLayout = null;
		target.mRcView = null;
		target.mLayEmpty = null;
		target.mLayHot = null;
		target.mHotRcView = null;
	}
}
