/*
 * Shows two report tabs in a ViewPager, switched by a two-button segmented control placed in the
 * host activity's toolbar. initViews builds the segment first and then adds the page listener, so
 * both radio buttons exist before any page event can reach them. initData attaches a
 * ReportPagerAdapter and selects the starting page from the "IT_FROM" entry. Page swipes check the
 * matching button and button taps move the pager, which keeps mCurrentTab and the checked button
 * in step.
 */
package com.evlavo.fund.init.researchreport;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.chart.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.component.widgets.SegmentedGroup;

public class FragHbReport extends AbsHbFrag {

    /**
     * Labels for the segment buttons: index 0 goes on mRbtOne and the first page, and index 1 goes
     * on mRbtTwo and the second page.
     */
    public static final String[] TAB_TITLES = new String[]{"公募研报", "私募研报"};
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private ReportPagerAdapter mPagerAdapter;

    private RadioButton mRbtOne;
    private RadioButton mRbtTwo;
    private Toolbar mToolbar;
    /**
     * Index of the page on screen, set from the saved bundle and again on every page selection.
     */
    private int mCurrentTab;

    @Override
    protected int getLayoutId() {
        return evlavo.android.palmfund.R.layout.fragment_research_report;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Must run before the listener below is added, because onPageSelected dereferences mRbtOne
        // and mRbtTwo.
        initToolbarSegment();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                // Every position other than 0 counts as the second tab. A RadioGroup only reports
                // a change of selection, so checking a button that is already checked does not
                // call back into the pager.
                if(position == 0) {
                    mRbtOne.setChecked(true);
                } else {

                    AnalyticsHelper.trackPage(getActivity(), "Frag_hb_recommend_njb");
                    mRbtTwo.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The page's arguments come here (an empty Bundle when none), so the adapter is made on every open;
        // IT_FROM picks the starting tab.
        if (savedInstanceState != null) {
            mPagerAdapter = new ReportPagerAdapter(getChildFragmentManager(), getActivity(), savedInstanceState);
            mViewPager.setAdapter(mPagerAdapter);
            mCurrentTab = savedInstanceState.getInt("IT_FROM", 0);
            mViewPager.setCurrentItem(mCurrentTab);
            if(mCurrentTab == 0) {
                mRbtOne.setChecked(true);
            } else {
                mRbtTwo.setChecked(true);
            }
        }
    }



    private void initToolbarSegment() {
        // The host activity must be an AtyEmpty, or this cast throws ClassCastException.
        mToolbar = ((AtyEmpty) getActivity()).getToolbar();
        // Inflated without a parent, so its size and placement come only from lp when it is added
        // to the toolbar.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_segment, null);
        SegmentedGroup segmentedGroup = (SegmentedGroup) view.findViewById(R.id.seg_fund_net);
        mRbtOne = (RadioButton) segmentedGroup.findViewById(R.id.rbt_one);
        mRbtOne.setWidth(DensityUtils.dip2px(65f));
        mRbtOne.setText(TAB_TITLES[0]);

        mRbtTwo = (RadioButton) segmentedGroup.findViewById(R.id.rbt_two);
        mRbtTwo.setWidth(DensityUtils.dip2px(65f));
        mRbtTwo.setText(TAB_TITLES[1]);

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // Mirrors the toolbar's left content inset on the right, so the centered segment lines up
        // with the toolbar's middle.
        lp.rightMargin = mToolbar.getCurrentContentInsetLeft();
        mToolbar.addView(view, lp);
        segmentedGroup.updateBackground();

        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the two button ids to pages 0 and 1; any other id leaves the pager where it
                // is.
                if (checkedId == R.id.rbt_one) {
                    mViewPager.setCurrentItem(0);
                } else if (checkedId == R.id.rbt_two) {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
    }
}
