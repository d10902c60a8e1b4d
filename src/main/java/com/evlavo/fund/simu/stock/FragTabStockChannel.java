/*
 * Hosts a pager with two fixed-mode tabs. Each tab holds a FragStockChannelList created with a
 * different IT_TYPE argument. TAB_TITLES supplies both the tab labels and the page count.
 * ButterKnife binds mTabLayout and mViewPager before initView runs. initView then calls
 * initJoinPoints, which links the tab layout to the pager and installs an adapter built on the
 * child fragment manager. initData is empty, so all setup happens when the view is created.
 */
package com.evlavo.fund.simu.stock;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adapter.TabPagerAdapter;

public class FragTabStockChannel extends AbsHbFrag {

    /**
     * Read once, when the class is initialized, through the application instance. Its length of
     * two fixes how many pages and tabs exist.
     */
    public final static String[] TAB_TITLES =
            {FundApp.getApp().getString(R.string.stock_victory_news)
            , FundApp.getApp().getString(R.string.stock_summit)};

    @BindView (R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView (R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        // This layout must contain the tab_layout and viewpager ids that the binding requires.
        return R.layout.frag_character_tab_hot_recommend;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initJoinPoints();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    private void initJoinPoints() {
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.invalidate();
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(getActivity(), getChildFragmentManager());

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }



    public class ChannelPagerAdapter extends TabPagerAdapter {

		private FragmentActivity mActivity;

		ChannelPagerAdapter(FragmentActivity activity, FragmentManager manager) {
			super(manager);
			this.mActivity = activity;
		}

		@Override
		public Fragment createFragment(int position) {
            Bundle mBundle = new Bundle();
            Fragment fragment;

            // Position 0 gets the victory channel. Every other position gets the summit channel;
            // only positions 0 and 1 occur because getCount returns two.
            if (position == 0) {
                mBundle.putString("IT_TYPE", FragStockChannelList.TYPE_VICTORY_NEWS);
                fragment = Fragment.instantiate(mActivity, FragStockChannelList.class.getName(), mBundle);
            } else {
                mBundle.putString("IT_TYPE", FragStockChannelList.TYPE_SUMMIT_NEWS);
                fragment = Fragment.instantiate(mActivity, FragStockChannelList.class.getName(), mBundle);
            }

            return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The position must be 0 or 1. Any other index throws ArrayIndexOutOfBoundsException.
			return TAB_TITLES[position];
		}

		@Override
		public int getCount() {
			return TAB_TITLES.length;
		}

		@Override
		protected String getTabTitle(int index) {
			return TAB_TITLES[index];
		}
	}

}
