/*
 * Holds a single-tab pager for the recommend section and tracks the page by hand. initData builds
 * the pager adapter from its arguments, and when there are no arguments the pager is left empty.
 * The page is tracked once at setup and again each time the fragment becomes visible.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;

public class FragTabHbRecommend extends AbsHbFrag {

    public static final String[] TAB_TITLES = {"牛基宝"};

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private AdpRecommendPage pagerAdapter;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_common_tab_viewpager_layout;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The title is set even when there are no arguments and the pager stays empty.
        pageTitle = TAB_TITLES[0];
        if (null != bundle) {
            pagerAdapter = new AdpRecommendPage(getActivity(), getChildFragmentManager(), bundle);
            mViewpager.setAdapter(pagerAdapter);
            trackTab(true);
        }
    }

    @Override
    protected void onVisibilityChanged(android.app.Activity activity, boolean visible) {
        super.onVisibilityChanged(activity, visible);
        // Tracks the page each time the fragment becomes visible, because automatic tracking is
        // off.
        if (visible) trackTab(true);
    }

    @Override
    public boolean isAutoTrackPage() {
        return false;
    }

    private void trackTab(boolean isNjb) {
        if (isNjb) {
            AnalyticsHelper.trackPage(getActivity(), "Frag_hb_recommend_njb");
        } else {
            AnalyticsHelper.trackPage(getActivity(), "Frag_hb_recommend_fund");
        }
    }

    @Override
    protected void stepAllViews(View view, Bundle savedInstanceState) {

    }
}
