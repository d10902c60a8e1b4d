/*
 * Binds the views of the FragOptionalList layout to the fragment's fields, and clears them again.
 * bind looks up each of twelve views by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same twelve fields back to null. bind
 * therefore needs the layout to be present in source, and the fields hold live views only between
 * bind and unbind.
 */
package com.evlavo.fund.optional;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.widgets.HbSwipeRefreshLayout;
import com.mobeta.android.dslv.DragSortListView;

import evlavo.android.palmfund.R;

/**
 * The type parameter lets one binder serve FragOptionalList and its subclasses, because every
 * field it writes is reached through FragOptionalList.
 */
public class FragOptionalList$$ViewBinder<T extends FragOptionalList> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// This one local is reused as scratch space for every lookup below.
		View view;
		view = finder.findRequiredView(source, R.id.fab, "field 'mFab'");
		target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
		view = finder.findRequiredView(source, R.id.swip_refresh, "field 'mSwipeLayout'");
		target.mSwipeLayout = finder.castView(view, R.id.swip_refresh, "field 'mSwipeLayout'");
		// Unlike the other lookups, the list's id comes from com.umeng.R rather than the app's own
		// R class, so the layout must give the list that id.
		view = finder.findRequiredView(source, com.umeng.R.id.listView, "field 'mDragSortListView'");
		target.mDragSortListView = finder.castView(view, com.umeng.R.id.listView, "field 'mDragSortListView'");
		view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
		target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
		view = finder.findRequiredView(source, R.id.nodata_addclick, "field 'mAddLay'");
		target.mAddLay = finder.castView(view, R.id.nodata_addclick, "field 'mAddLay'");
		view = finder.findRequiredView(source, R.id.option_title_networth_lay, "field 'mOoption_title_networth_lay'");
		target.mOoption_title_networth_lay = finder.castView(view, R.id.option_title_networth_lay,
				"field 'mOoption_title_networth_lay'");
		view = finder.findRequiredView(source, R.id.option_title_change_lay, "field 'mOption_title_change_lay'");
		target.mOption_title_change_lay = finder.castView(view, R.id.option_title_change_lay,
				"field 'mOption_title_change_lay'");
		view = finder.findRequiredView(source, R.id.option_title_networth, "field 'mOption_title_networth'");
		target.mOption_title_networth = finder.castView(view, R.id.option_title_networth,
				"field 'mOption_title_networth'");
		view = finder.findRequiredView(source, R.id.option_title_name, "field 'mOption_title_name'");
		target.mOption_title_name = finder.castView(view, R.id.option_title_name, "field 'mOption_title_name'");
		view = finder.findRequiredView(source, R.id.option_title_networth_image, "field 'mOption_title_networth_image'");
		target.mOption_title_networth_image = finder.castView(view, R.id.option_title_networth_image,
				"field 'mOption_title_networth_image'");
		view = finder.findRequiredView(source, R.id.option_title_change, "field 'mOption_title_change'");
		target.mOption_title_change = finder.castView(view, R.id.option_title_change, "field 'mOption_title_change'");
		view = finder.findRequiredView(source, R.id.option_title_change_image, "field 'mOption_title_change_image'");
		target.mOption_title_change_image = finder.castView(view, R.id.option_title_change_image,
				"field 'mOption_title_change_image'");
	}

	@Override
	public void unbind(T target) {
		target.mFab = null;
		target.mSwipeLayout = null;
		target.mDragSortListView = null;
		target.mProgressBar = null;
		target.mAddLay = null;
		target.mOoption_title_networth_lay = null;
		target.mOption_title_change_lay = null;
		target.mOption_title_networth = null;
		target.mOption_title_name = null;
		target.mOption_title_networth_image = null;
		target.mOption_title_change = null;
		target.mOption_title_change_image = null;
	}
}
