/*
 * Sets FragTabStockChannel's mTabLayout and mViewPager from the views with ids tab_layout and
 * viewpager under the given source view, and sets them back to null in unbind. Construction throws
 * if either view is missing or has another type. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragTabStockChannel_ViewBinding implements Unbinder
{
	private FragTabStockChannel mTarget;

	@UiThread
	public FragTabStockChannel_ViewBinding(FragTabStockChannel target, View source) {
		mTarget = target;

		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'",
				TabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'",
				ViewPager.class);

	}

	@Override
	@CallSuper
	public void unbind() {
		FragTabStockChannel target = mTarget;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		// mTarget is cleared before the fields, so any later unbind fails the null check above.
		mTarget = null;
		target.mTabLayout = null;
		target.mViewPager = null;

    }
}
