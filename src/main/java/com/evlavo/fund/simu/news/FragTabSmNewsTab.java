/*
 * Switches between a news page and a report page with a two-button segmented control placed in the
 * host activity's toolbar. The control and the ViewPager keep each other in sync: a checked button
 * sets the pager's page, and a page change checks the matching button. Each page change also logs
 * a page view and an event, and the first page is logged once in initData. NewsPagerAdapter builds
 * one child fragment per TABS row.
 */
package com.evlavo.fund.simu.news;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adapter.AbsFragPagerAdapter;
import com.evlavo.lib.utils.DensityUtils;

public class FragTabSmNewsTab extends AbsHbFrag {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Each row holds a display title and a code ("news", "opinion"). The row index is the pager
     * position, and the row count is the page count.
     */
    private final static String TABS[][] = {{"\u79c1\u52df\u8d44\u8baf", "news"}, {"\u7814\u7a76\u62a5\u544a", "opinion"}};
    private Toolbar toolbar;
    private RadioButton newsRadio;
    private RadioButton reportRadio;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_new_fund_info;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initToolbarSegment();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FragTabSmNewsTab.NewsPagerAdapter adapter = new FragTabSmNewsTab.NewsPagerAdapter(this.getActivity(), this.getChildFragmentManager());
        this.mViewPager.setAdapter(adapter);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String eventId = "";
                if(position == 0){
                    eventId = "80110";
                    newsRadio.setChecked(true);
                    AnalyticsHelper.trackPage(getActivity(), "FragTabSmNewsChild");
                } else{
                    eventId = "80120";
                    reportRadio.setChecked(true);
                    AnalyticsHelper.trackPage(getActivity(), "FragTabSmReportChild");
                }
                AnalyticsHelper.trackEventVarargs(getActivity(), eventId, new String[0]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The starting page does not trigger onPageSelected, so its page view and event are logged
        // here.
        AnalyticsHelper.trackPage(getActivity(), "FragTabSmNewsChild");
        AnalyticsHelper.trackEventVarargs(getActivity(), "80110", new String[0]);
    }

    private void initToolbarSegment() {
        // The host activity must be an AtyEmpty, or this cast throws; the segment is added to that
        // activity's toolbar.
        toolbar = ((AtyEmpty) getActivity()).getToolbar();
        View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_segment, null);
        SegmentedGroup segGroup = (SegmentedGroup) titleView.findViewById(R.id.seg_fund_net);
        newsRadio = (RadioButton) segGroup.findViewById(R.id.rbt_one);
        newsRadio.setWidth(DensityUtils.dip2px(65));
        newsRadio.setText(TABS[0][0]);
        reportRadio = (RadioButton) segGroup.findViewById(R.id.rbt_two);
        reportRadio.setWidth(DensityUtils.dip2px(65));
        reportRadio.setText(TABS[1][0]);
        Toolbar.LayoutParams toolbarParams = new Toolbar.LayoutParams(-1, -2);
        toolbarParams.gravity = 17;
        // The right margin mirrors the toolbar's left content inset, so the segment sits evenly
        // between both edges.
        toolbarParams.rightMargin = toolbar.getCurrentContentInsetLeft();
        toolbar.addView(titleView, toolbarParams);
        // The news button is checked before the listener is attached, so this does not move the
        // pager.
        newsRadio.setChecked(true);
        segGroup.updateBackground();
        segGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button ids map to pager positions 0 and 1; any other id is ignored.
                if (checkedId == R.id.rbt_one) {
                    mViewPager.setCurrentItem(0);
                } else if (checkedId == R.id.rbt_two) {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
    }

    public boolean isShowTitle() {
        return false;
    }

    /**
     * Builds the child fragment for each TABS row and uses the row's title as both page title and
     * fragment tag.
     */
    public class NewsPagerAdapter extends AbsFragPagerAdapter {
        private FragmentActivity activity;

        public NewsPagerAdapter(FragmentActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            // The child receives the row's code under "IT_ID". Position 0 creates
            // FragTabSmNewsChild, and any other position creates FragTabSmReportChild.
            bundle.putString("IT_ID", TABS[position][1]);
            String cls = position == 0 ? FragTabSmNewsChild.class.getName() : FragTabSmReportChild.class.getName();
            Fragment fragment = Fragment.instantiate(this.activity, cls, bundle);
            return fragment;
        }

        @Override
        protected String getFragmentTag(int position) {
            return TABS[position][0];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TABS[position][0];
        }

        @Override
        public int getCount() {
            return TABS.length;
        }
    }
}
