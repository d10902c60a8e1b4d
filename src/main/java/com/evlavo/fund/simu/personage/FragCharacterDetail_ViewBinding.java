/*
 * Fills a detail fragment's refresh container, RecyclerView and empty view from its layout, and
 * clears all three in unbind. A second unbind throws.
 */
package com.evlavo.fund.simu.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragCharacterDetail_ViewBinding implements Unbinder {

	private FragCharacterDetail target;

	@UiThread
	public FragCharacterDetail_ViewBinding(final FragCharacterDetail target, View source) {
		this.target = target;

		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc, "field 'mRcView'", RecyclerView.class);
		// Found without a type cast, so any view type at tv_empty is accepted.
		target.mViewEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'mViewEmpty'");
	}

	@Override
	@CallSuper
	public void unbind() {
		FragCharacterDetail target = this.target;
		// Setting target to null next makes any later unbind call fail at this check.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mRefreshLayout = null;
		target.mRcView = null;
		target.mViewEmpty = null;
	}
}
