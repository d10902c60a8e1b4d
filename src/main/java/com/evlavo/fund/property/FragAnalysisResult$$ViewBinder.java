package com.evlavo.fund.property;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.widgets.SwipeLeftRight;

import evlavo.android.palmfund.R;

/**
 * Binds FragAnalysisResult's view fields; all lookups are required, so a missing id fails at bind
 * time.
 */
public class FragAnalysisResult$$ViewBinder<T extends FragAnalysisResult> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_left_arrow, "field 'leftArrowView'");
		// Fields typed as plain View need no castView; the found view is assigned directly.
		target.leftArrowView = view;
		view = finder.findRequiredView(source, R.id.ll_right_arrow, "field 'rightArrowView'");
		target.rightArrowView = view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
		view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
		target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
		view = finder.findRequiredView(source, R.id.swipe_arrow, "field 'arrowSwipe'");
		target.arrowSwipe = finder.castView(view, R.id.swipe_arrow, "field 'arrowSwipe'");
		view = finder.findRequiredView(source, R.id.ll_main_content, "field 'mainContentView'");
		target.mainContentView = view;
	}

	/**
	 * Nulls every bound field so no views are held after unbinding.
	 */
	@Override
	public void unbind(T target) {
		target.leftArrowView = null;
		target.rightArrowView = null;
		target.titleTv = null;
		target.contentTv = null;
		target.arrowSwipe = null;
		target.mainContentView = null;
	}
}
