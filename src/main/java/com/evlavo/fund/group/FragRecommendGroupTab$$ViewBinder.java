package com.evlavo.fund.group;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.fund.widgets.CirclePageIndicator;

import evlavo.android.palmfund.R;

public class FragRecommendGroupTab$$ViewBinder<T extends FragRecommendGroupTab> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_main, "field 'mainVp'");
        target.mainVp = finder.castView(view, R.id.vp_main, "field 'mainVp'");
        view = finder.findRequiredView(source, R.id.lay_group_analy, "field 'analyLay'");
        target.analyLay = finder.castView(view, R.id.lay_group_analy, "field 'analyLay'");
        view = finder.findRequiredView(source, R.id.tv_low, "field 'mTvLow'");
        target.mTvLow = finder.castView(view, R.id.tv_low, "field 'mTvLow'");
        view = finder.findRequiredView(source, R.id.tv_common, "field 'mTvCommon'");
        target.mTvCommon = finder.castView(view, R.id.tv_common, "field 'mTvCommon'");
        view = finder.findRequiredView(source, R.id.tv_high, "field 'mTvHigh'");
        target.mTvHigh = finder.castView(view, R.id.tv_high, "field 'mTvHigh'");
        view = finder.findRequiredView(source, R.id.tv_edit_group, "field 'mTvEdit'");
        target.mTvEdit = finder.castView(view, R.id.tv_edit_group, "field 'mTvEdit'");
        view = finder.findRequiredView(source, R.id.lay_net_error, "field 'netErrorView'");
        // The View-typed fields need no cast, so the found view is assigned directly.
        target.netErrorView = view;
        view = finder.findRequiredView(source, R.id.lay_request_error, "field 'requestErrorView'");
        target.requestErrorView = view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.lay_one_key_buy, "field 'buyView'");
        target.buyView = view;
        view = finder.findRequiredView(source, R.id.tv_user_risk_type, "field 'mTvUserRiskType'");
        target.mTvUserRiskType = finder.castView(view, R.id.tv_user_risk_type, "field 'mTvUserRiskType'");
    }

    /**
     * Clears every bound field so the fragment does not keep views after its view is torn down.
     * Any field added in bind must also be cleared here.
     */
    @Override public void unbind(T target) {
        target.mainVp = null;
        target.analyLay = null;
        target.mTvLow = null;
        target.mTvCommon = null;
        target.mTvHigh = null;
        target.mTvEdit = null;
        target.netErrorView = null;
        target.requestErrorView = null;
        target.mIndicator = null;
        target.buyView = null;
        target.mTvUserRiskType = null;
    }
}
