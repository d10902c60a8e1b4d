/*
 * Connects FragGMHeavyHold's circle chart, two text fields and holdings list to views in its
 * layout. bind looks up each id in source, fails if a view is missing, casts it and assigns the
 * field directly. unbind sets all four fields to null. The quoted names show up in ButterKnife's
 * error message when a lookup or cast fails.
 */
package com.evlavo.fund.archive.heavy.gm;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.chart.CircleView;

import evlavo.android.palmfund.R;

public class FragGMHeavyHold$$ViewBinder<T extends FragGMHeavyHold> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mCircleView = (CircleView) finder.castView((View) finder.findRequiredView(source, R.id.circle_view,
                "field 'mCircleView'"), R.id.circle_view, "field 'mCircleView'");
        target.mTvProperty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property_val,
                "field 'mTvProperty'"), R.id.tv_property_val, "field 'mTvProperty'");
        // tv_property_val1 holds a second line of text, separate from tv_property_val, so the
        // layout must have both ids.
        target.mTvProperty1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property_val1,
                "field 'mTvProperty1'"), R.id.tv_property_val1, "field 'mTvProperty1'");
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_assets,
                "field 'mListView'"), R.id.lv_assets, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        // After this, the fragment's view fields are null until the next bind.
        target.mCircleView = null;
        target.mTvProperty = null;
        target.mTvProperty1 = null;
        target.mListView = null;
    }
}
