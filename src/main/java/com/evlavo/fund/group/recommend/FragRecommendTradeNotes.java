/*
 * Splits the trade notes into four tabs held in a ViewPager. The boolean argument "IT_VALUE_1"
 * sets groupMode, which changes the third tab's title and picks the fragment classes for the third
 * and fourth tabs. Page tracking is manual: the first tab is tracked in initData and every later
 * page change is tracked in onPageSelected.
 */
package com.evlavo.fund.group.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.adp.AbsFragPageAdp;

/**
 * 交易须知：买入、卖出、平衡、费率四个 Tab
 */
public class FragRecommendTradeNotes extends AbsHbFrag {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Static, so one array is shared by every instance. initData rewrites index 2 for the current
     * mode, and the array's length sets the page count, while its entries serve as both page
     * titles and fragment tags.
     */
    private static final String[] TAB_TITLES = {"买入规则", "卖出规则", "观点平衡", "费率说明"};
    /**
     * Stays false when there are no arguments, which selects the non-group titles and pages.
     */
    private boolean groupMode;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_common_tab_viewpager_layout;
    }

    @Override
    protected void stepAllViews(View view, Bundle savedInstanceState) {
        mTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            groupMode = bundle.getBoolean("IT_VALUE_1");
        }
        if (groupMode) {
            TAB_TITLES[2] = "智能平衡";
        } else {
            TAB_TITLES[2] = "观点平衡";
        }
        // The call after setAdapter is the one that builds the tabs from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        TradeNotesPagerAdapter adapter = new TradeNotesPagerAdapter(getActivity(), getChildFragmentManager(), bundle);
        mViewPager.setAdapter(adapter);
        // With four titles the limit is 3, so every page is kept alive and none is rebuilt when
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        mTabLayout.setupWithViewPager(mViewPager);
        // ViewPager does not call onPageSelected for the page shown first, so that page is tracked
        // here.
        AnalyticsHelper.trackPage(getActivity(), "FragNotesBuy");
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        AnalyticsHelper.trackPage(getActivity(), "FragNotesBuy");
                        break;
                    case 1:
                        AnalyticsHelper.trackPage(getActivity(), "FragNotesSell");
                        break;
                    case 2:
                        AnalyticsHelper.trackPage(getActivity(), "FragNotesBalance");
                        break;
                    case 3:
                        AnalyticsHelper.trackPage(getActivity(), "FragNotesRate");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean isAutoTrackPage() {
        return false;
    }

    private class TradeNotesPagerAdapter extends AbsFragPageAdp {

        private Bundle args;
        private FragmentActivity activity;

        private TradeNotesPagerAdapter(FragmentActivity activity, FragmentManager fm, Bundle args) {
            super(fm);
            this.activity = activity;
            this.args = args;
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public Fragment createFragment(int pos) {
            switch (pos) {
                case 0:
                    // Only the buy and sell pages get the arguments; the balance and rate pages
                    // are created without them.
                    return Fragment.instantiate(activity, FragNotesBuy.class.getName(), args);
                case 1:
                    return Fragment.instantiate(activity, FragNotesSell.class.getName(), args);
                case 2:
                    if (groupMode) {
                        return Fragment.instantiate(activity, FragGroupNotesBalance.class.getName());
                    }
                    return Fragment.instantiate(activity, FragNotesBalance.class.getName());
                // Covers position 3, the rate page, and any position past it.
                default:
                    if (groupMode) {
                        return Fragment.instantiate(activity, FragGroupNotesRate.class.getName());
                    }
                    return Fragment.instantiate(activity, FragNotesRate.class.getName());
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }

        @Override
        protected String getFragTag(int position) {
            // The tag is the title, so the third page's tag changes with groupMode.
            return TAB_TITLES[position];
        }
    }
}
