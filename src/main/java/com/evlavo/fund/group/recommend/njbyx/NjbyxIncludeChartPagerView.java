/*
 * Hosts the chart tabs and their pager. Butterknife binds tabLayout and viewPager when inflation
 * finishes, and setupPager, which must run after that, installs a new adapter and links the tabs
 * to the pager. On each page selection it tells the pager about the change and sends an analytics
 * event for the chosen tab.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;

/**
 * 牛基编组-走势图Viewpager
 *
 */
public class NjbyxIncludeChartPagerView extends LinearLayout {

    @BindView(R.id.tabLayout)
    TabLayout                                    tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPager                              viewPager;

    public NjbyxIncludeChartPagerView(Context context) {
        super(context);
    }

    public NjbyxIncludeChartPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setupPager(Fragment fragment) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        NjbyxIncludeChartPagerAdapter adapter =
            new NjbyxIncludeChartPagerAdapter(fragment.getChildFragmentManager(), viewPager);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewPager.onPageChanged(position);
                // Position 0 sends one event id and every other position sends the second.
                if (position == 0) {
                    AnalyticsHelper.trackEventVarargs(getContext(), "73710");
                }else{
                    AnalyticsHelper.trackEventVarargs(getContext(), "73720");
                }
            }
        });
    }

}
