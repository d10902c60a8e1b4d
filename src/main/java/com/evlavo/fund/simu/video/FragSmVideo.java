package com.evlavo.fund.simu.video;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adapter.AbsFragPagerAdapter;

/**
 * FragSmVideo
 */
public class FragSmVideo extends AbsHbFrag {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private String[][] tabArgs = {
            //标题,类型
            {"", ""},
            {"", "3"},
            {"", "4"},
            {"", "5"},
    };


    @Override
    protected int getLayoutId() {
        return R.layout.frag_sim_video_list;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        VideoPagerAdapter adapter = new VideoPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.isSelected()) {
                    trackTab(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.isSelected()) {
                    trackTab(tab.getPosition());
                }
            }
        });
    }

    public void trackTab(int position) {
        if (position == 0) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmVideo");
        } else if (1 == position) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmVideoList_luyan");
        } else if (2 == position) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmVideoList_product");
        } else if (3 == position) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmVideoList_communicate");
        }
    }

    private class VideoPagerAdapter extends AbsFragPagerAdapter {

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("", tabArgs[position][1]);
            bundle.putBoolean("IT_TYPE", false);
            FragSmVideoList fragSmVideoList = new FragSmVideoList();
            fragSmVideoList.setArguments(bundle);
            return fragSmVideoList;
        }

        @Override
        protected String getTabTitle(int position) {
            return tabArgs[position][0];
        }

        @Override
        public int getCount() {
            return tabArgs.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabArgs[position][0];
        }
    }

}
