/*
 * Sets up the play-history screen: a ViewPager whose pages come from AdpSmStsyTabHistory, and a
 * TabLayout whose tabs are added by hand, joined by two listeners. It reports the page view to
 * AnalyticsHelper when its data is initialised.
 */
package com.evlavo.fund.simu.headline.stsy;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.R;

/**
 * 视听播放历史: one page per title of {@link AdpSmStsyTabHistory#TABS}, each a play-record list.
 */
public class FragSmStsyTabHistory extends AbsHbFrag {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_stsy_tab_history;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new AdpSmStsyTabHistory(getActivity(), getChildFragmentManager()));
        // the adapter gives no page titles, so the tabs are made from its TABS
        for (String tab : AdpSmStsyTabHistory.TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        // One listener moves the tab when the page is swiped, and the other moves the page when a
        // tab is tapped. Both are needed for a two-way link.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    protected void initData(Bundle bundle) {
        AnalyticsHelper.trackPage(getActivity(), AnalyticsHelper.fragSmStsyTabHistory);
    }
}
