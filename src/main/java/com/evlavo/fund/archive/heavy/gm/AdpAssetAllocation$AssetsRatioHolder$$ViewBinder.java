/*
 * Connects AssetsRatioHolder's three view fields to views in a row. bind finds each view by id in
 * source, casts it to the field's type and assigns it straight to the holder field. unbind sets
 * the same fields back to null. The quoted strings name each field in ButterKnife's error when a
 * view is missing or has the wrong type.
 */
package com.evlavo.fund.archive.heavy.gm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

public class AdpAssetAllocation$AssetsRatioHolder$$ViewBinder<T extends AdpAssetAllocation.AssetsRatioHolder> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null, so every row layout given to this
        // binder must contain all three ids.
        target.ivAssetsTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_assets_tag,
                "field 'ivAssetsTag'"), R.id.iv_assets_tag, "field 'ivAssetsTag'");
        target.tvFund = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fund_name,
                "field 'tvFund'"), R.id.tv_fund_name, "field 'tvFund'");
        target.tvValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current, "field 'tvValue'"), R.id.tv_current, "field 'tvValue'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder's fields are null, so bindData must not run on it again until it
        // is bound again.
        target.ivAssetsTag = null;
        target.tvFund = null;
        target.tvValue = null;
    }
}
