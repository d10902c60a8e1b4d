package com.evlavo.fund.recommend;

import android.view.View;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

public class FragFundRecommend$$ViewBinder<T extends FragFundRecommend> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swip_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swip_refresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
        view = finder.findRequiredView(source, R.id.lay_progress, "field 'mProgressLay'");
        // mProgressLay is declared as a plain View, so no cast is needed.
        target.mProgressLay = view;
        view = finder.findRequiredView(source, com.umeng.R.id.listView, "field 'mCollectionView'");
        target.mCollectionView = finder.castView(view, com.umeng.R.id.listView, "field 'mCollectionView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops view references once the view is torn down, so the fragment
        // holds no detached views.
        target.swipeRefreshLayout = null;
        target.mEmpty = null;
        target.mProgressLay = null;
        target.mCollectionView = null;
    }
}
