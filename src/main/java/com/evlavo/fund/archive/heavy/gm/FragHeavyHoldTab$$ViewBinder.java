package com.evlavo.fund.archive.heavy.gm;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

/**
 * Binds the pager by id. R.id.viewpager is required in frag_viewpager_layout.
 */
public class FragHeavyHoldTab$$ViewBinder<T extends FragHeavyHoldTab> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager,
                "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
    }
}
