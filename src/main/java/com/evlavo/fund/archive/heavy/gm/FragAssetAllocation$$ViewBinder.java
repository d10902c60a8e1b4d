/*
 * Connects FragAssetAllocation's circle chart, total text and asset list fields to views in its
 * layout. bind looks up each id in source, checks it exists, casts it and assigns the field.
 * unbind sets all three fields back to null. The quoted field names appear in ButterKnife's error
 * messages when a lookup or cast fails.
 */
package com.evlavo.fund.archive.heavy.gm;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.chart.CircleView;

import evlavo.android.palmfund.R;

public class FragAssetAllocation$$ViewBinder<T extends FragAssetAllocation> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Because the lookup is required, the fragment layout must contain circle_view,
        // tv_property_val and lv_assets.
        target.mCircleView = (CircleView) finder.castView((View) finder.findRequiredView(source, R.id.circle_view,
                "field 'mCircleView'"), R.id.circle_view, "field 'mCircleView'");
        target.mTvProperty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property_val,
                "field 'mTvProperty'"), R.id.tv_property_val, "field 'mTvProperty'");
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_assets,
                "field 'mListView'"), R.id.lv_assets, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, code in the fragment that touches these views will hit nulls.
        target.mCircleView = null;
        target.mTvProperty = null;
        target.mListView = null;
    }
}
