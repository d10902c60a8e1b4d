/*
 * Shows two recommendation tabs in a ViewPager, switched by a segmented control in the host
 * toolbar, and adds a help menu item that opens a web page. initViews builds the segment before
 * adding the page listener. initData then shows a one-time dialog, attaches a
 * RecommendPagerAdapter and selects the page named by "IT_FROM". Page swipes check the matching
 * button and button taps move the pager. trackPage sends one analytics event at setup, each time
 * the fragment becomes visible and on each page selection, and picks the event by which tab is
 * current.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.chart.R;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.config.UrlConfig;
import com.evlavo.fund.dialog.FragQuickRecommendDialog;
import com.evlavo.lib.net.UrlUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.component.widgets.SegmentedGroup;

import html5.FragWebView;

public class FragTabHbRecommend extends AbsHbFrag {

    /**
     * Index 0 labels mRbtOne and the first page; index 1 labels mRbtTwo and the second page.
     */
    public static final String[] TAB_TITLES = new String[]{"推荐基金", "牛基宝"};


    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private RecommendPagerAdapter mPagerAdapter;
    private RadioButton mRbtOne;
    private RadioButton mRbtTwo;

    private Toolbar mToolbar;

    private int mCurrentTab = 0;


    @Override
    protected int getLayoutId() {
        return evlavo.android.palmfund.R.layout.frag_viewpager_layout;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        initToolbarSegment();
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                if (position == 0) {
                    mRbtOne.setChecked(true);
                    // Reports the first tab; every nonzero position is treated as the second tab.
                    trackPage(false);
                } else {
                    trackPage(true);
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
        showFirstQuickDialog();
        // The pager adapter is built from the saved state, or from the caller's arguments when
        // there is none.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        mPagerAdapter = new RecommendPagerAdapter(getActivity(), getChildFragmentManager(), bundle);
        mViewpager.setAdapter(mPagerAdapter);
        // When the key is missing, the value defaults to 0, the first tab.
        mCurrentTab = bundle.getInt("IT_FROM", 0);
        mViewpager.setCurrentItem(mCurrentTab);
        if (mCurrentTab == 0) {
            mRbtOne.setChecked(true);
        } else {
            mRbtTwo.setChecked(true);
        }
        // Reads the checked button rather than mCurrentTab, so any nonzero IT_FROM value still
        // reports the second tab.
        trackPage(mRbtTwo.isChecked());

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Sends the page event again each time the fragment becomes visible, based on the button
        // that is checked at that moment.
        trackPage(mRbtTwo.isChecked());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(evlavo.android.palmfund.R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens FragWebView inside an AtyEmpty. The title is the hb_recommend string and the URL
        // is built from the H5 base address plus a fixed path.
        if (item.getItemId() == evlavo.android.palmfund.R.id.menu_what_help) {
            ActivityLauncher.launch(this, AtyEmpty.class, FragWebView.class.getName(), ActivityLauncher.buildBundle(getString(evlavo.android.palmfund.R.string
                    .hb_recommend), "IT_URL", UrlUtils.buildUrl(UrlConfig
                    .getH5BaseUrl(), "subject/hmtj1705/")), 0);
        }
        // The help item is not reported as consumed; every item returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void initToolbarSegment() {
        // The host activity must be an AtyEmpty, or this cast throws ClassCastException.
        mToolbar = ((AtyEmpty) getActivity()).getToolbar();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_segment, null);
        SegmentedGroup segmentedGroup = (SegmentedGroup) view.findViewById(R.id.seg_fund_net);
        mRbtOne = (RadioButton) segmentedGroup.findViewById(R.id.rbt_one);
        mRbtOne.setWidth(DensityUtils.dip2px(65f));
        mRbtOne.setText(TAB_TITLES[0]);

        mRbtTwo = (RadioButton) segmentedGroup.findViewById(R.id.rbt_two);
        mRbtTwo.setWidth(DensityUtils.dip2px(65f));
        mRbtTwo.setText(TAB_TITLES[1]);

        // No gravity or margin is set here, so the segment takes the toolbar's default placement.
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        mToolbar.addView(view, lp);
        segmentedGroup.updateBackground();

        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbt_one) {
                    mViewpager.setCurrentItem(0);
                } else if (checkedId == R.id.rbt_two) {
                    mViewpager.setCurrentItem(1);
                }
            }
        });
    }


    /**
     * 首次进入快速推荐dialog
     */
    private void showFirstQuickDialog() {
        // The flag defaults to true, so the dialog shows on the first open. It is written as false
        // before the dialog shows, so the dialog appears at most once for as long as the stored
        // preference lasts.
        if (GlobalApp.getApp().getSharedPrefs().getBoolean("SF_FIRST_QUICK_RECOMMEND", true)) {
            GlobalApp.getApp().getSharedPrefs().edit().putBoolean("SF_FIRST_QUICK_RECOMMEND", false).apply();
            FragQuickRecommendDialog.newInstance().show(getFragmentManager(), null);
        }
    }


    /**
     * Passing true sends the second tab's event; passing false sends the first tab's event.
     */
    private void trackPage(boolean isNiuJiBao) {
        if (isNiuJiBao) {
            Analytics.onEvent(getActivity(), "Frag_hb_recommend_njb");
        } else {
            Analytics.onEvent(getActivity(), "Frag_hb_recommend_fund");
        }
    }

    @Override
    public boolean isStatisticsEnabled() {
        return false;
    }
}
