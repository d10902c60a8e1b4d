/*
 * Hosts a two-page fund recommendation screen. Pages switch either by swiping the ViewPager or
 * through a two-button segmented control added to the host activity's toolbar. The pager listener
 * and the segment listener each update the other side, and both report the visible page to
 * analytics through getExceptionLayout. On first entry a one-time H5 dialog is launched, gated by
 * a shared-preference flag, and the toolbar help menu opens an H5 explanation page.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.R;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.aty.AtyH5Dialog;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.net.UrlUtils;
import com.evlavo.lib.utils.ViewUtils;

import html5.FragWebView;

/**
 * 基金推荐 Tab 页：重点推荐 / 全部
 */
public class FragTabHbFundRecommend extends AbsHbFrag {

    /**
     * Index 0 labels the first segment button and index 1 the second, matching pager positions 0
     * and 1 in the listeners.
     */
    public static final String[] TAB_TITLES = new String[]{"重点推荐", "全部"};

    /**
     * Injected by the generated binding class from R.id.viewpager and set to null again by its
     * unbind.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private RecommendPagerAdapter mAdapter;
    private RadioButton mOneRb;
    private RadioButton mTwRb;
    private Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_tab_viewpager_layout;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // Must run before the listener below is used, because it assigns mOneRb and mTwRb, which
        // the listener and initData dereference.
        initToolbarSegment();

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only two pages exist, so any position other than 0 counts as the "all" page;
                // checking the radio button keeps the toolbar segment in step with a swipe.
                if (position == 0) {
                    mOneRb.setChecked(true);
                    getExceptionLayout(false);
                } else {
                    getExceptionLayout(true);
                    mTwRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Called on every initData; the preference check inside limits it to one launch.
        showFirstQuickDialog();
        // The bundle is the page's arguments (never null), so the adapter is always set and the
        // current page comes from "IT_FROM".
        if (savedInstanceState != null) {
            // The adapter, page index and segment state are set only when the bundle is non-null;
            // a missing "IT_FROM" key falls back to 0, which selects the key-recommendation page
            // and checks mOneRb.
            mAdapter = new RecommendPagerAdapter(getActivity(), getChildFragmentManager(), savedInstanceState);
            mViewpager.setAdapter(mAdapter);
            int currentPage = savedInstanceState.getInt("IT_FROM", 0);
            mViewpager.setCurrentItem(currentPage);

            if (currentPage == 0) {
                mOneRb.setChecked(true);
            } else {
                mTwRb.setChecked(true);
            }
            // Reports the restored page: true when the second button is checked, so the "all" page
            // name is sent.
            getExceptionLayout(mTwRb.isChecked());
        }
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // Re-reports the current page each time the fragment becomes visible, deciding by which
        // segment button is checked rather than by the pager position.
        getExceptionLayout(mTwRb.isChecked());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_what_help) {
            Class<AtyEmpty> cls = AtyEmpty.class;
            // The help URL is the H5 host joined with a fixed relative path, shown in AtyEmpty
            // hosting FragWebView under the hb_recommend title.
            String url = UrlUtils.combine(ApiConfig.getH5Host(), "subject/hmtj1705/tjjj.html");
            Bundle bd = ActivityLauncher.buildBundle(getString(R.string.hb_recommend), "IT_URL", url);
            ActivityLauncher.launch(FragTabHbFundRecommend.this, cls, FragWebView.class.getName(), bd, 0);
        }
        // Always defers to super, even after handling the help item, so this method does not
        // itself mark the click as consumed.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns false, so any caller reading it sees swiping disabled for this page.
     */
    public boolean isSwipeEnabled() {
        return false;
    }

    private void initToolbarSegment() {
        // The cast requires the host activity to be AtyEmpty; any other host throws
        // ClassCastException here.
        mToolbar = ((AtyEmpty) getActivity()).getToolbar();
        View titleView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_segment, null);
        SegmentedGroup segmentedGroup = (SegmentedGroup) titleView.findViewById(R.id.seg_fund_net);
        mOneRb = (RadioButton) segmentedGroup.findViewById(R.id.rbt_one);
        // Both buttons get the same fixed width of 100 dp, converted to pixels.
        mOneRb.setWidth(ViewUtils.dp2px(100.0F));
        mOneRb.setText(TAB_TITLES[0]);
        mTwRb = (RadioButton) segmentedGroup.findViewById(R.id.rbt_two);
        mTwRb.setWidth(ViewUtils.dp2px(100.0F));
        mTwRb.setText(TAB_TITLES[1]);
        // The segment view fills the toolbar's width and wraps its own height.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mToolbar.addView(titleView, layoutParams);
        segmentedGroup.updateBackground();
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selecting a segment moves the pager; when the page actually changes,
                // onPageSelected fires and checks the same button again.
                if (checkedId == R.id.rbt_one) {
                    mViewpager.setCurrentItem(0);
                    getExceptionLayout(false);
                } else if (checkedId == R.id.rbt_two) {
                    mViewpager.setCurrentItem(1);
                    getExceptionLayout(true);
                }
            }
        });
    }

    /**
     * 首次进入时弹出一次 H5 说明弹窗
     */
    private void showFirstQuickDialog() {
        // The flag defaults to true, so the dialog shows when nothing is stored yet; it is written
        // false before the launch, so later visits skip it even if this launch is interrupted.
        boolean showDialog = FundApp.getApp().getsF().getBoolean("SF_FIRST_QUICK_RECOMMEND", true);
        if (showDialog) {
            FundApp.getApp().getsF().edit().putBoolean("SF_FIRST_QUICK_RECOMMEND", false).apply();
            // The dialog URL comes from the local H5 resource mapping by key, and the dialog has
            // an empty title.
            Bundle bundle = ActivityLauncher.buildBundle("", "IT_URL", ParserUriZipResource.getUrlWithKey("RECOMMED_DIALOG"));
            bundle.putBoolean("popView", true);
            ActivityLauncher.launch(this, AtyH5Dialog.class, FragWebView.class.getName(), bundle, 0);
        }
    }

    /**
     * No layout is touched; only a page view is tracked: true sends the "all" page name, false the
     * key-recommendation name.
     */
    private void getExceptionLayout(boolean isDaliy) {
        if (isDaliy) {
            /**
             * 全部页面统计
             */
            AnalyticsHelper.trackPage(getActivity(), "Frag_hb_recommend_fund");
        } else {
            /**
             * 重点推荐页面统计
             */
            AnalyticsHelper.trackPage(getActivity(), "FragMonthKeyRecommendFund");
        }
    }
}
