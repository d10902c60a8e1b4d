package com.evlavo.fund.simu.main.head;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.simu.R;

public class FragSmHeadVideoList_ViewBinding implements Unbinder {
	private FragSmHeadVideoList target;

	@UiThread
	public FragSmHeadVideoList_ViewBinding(FragSmHeadVideoList target, View source) {
		this.target = target;

		target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
		target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressRl'", RelativeLayout.class);
		target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip, "field 'mSwipLayout'", HbSwipeRefreshLayout.class);
		target.mVideoLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mVideoLv'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragSmHeadVideoList target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEmptyRl = null;
		target.mProgressRl = null;
		target.mSwipLayout = null;
		target.mVideoLv = null;
	}
}
