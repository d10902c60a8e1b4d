/*
 * Shows two switchable pages in a ViewPager, driven by a two-button segmented control that
 * initJoinPoints places in the host activity's toolbar. Pager and buttons stay in step both ways:
 * a checked button moves the pager, and a page selection checks the matching button and records
 * currentPage for page tracking. initView must run before page events arrive, because the listener
 * uses the buttons and red dot it creates. For a logged-in user, initData asks the server whether
 * content changed since the stored time, saves the new time and shows the red dot on the second
 * tab when there is an update.
 */
package com.evlavo.fund.simu.personage;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.PersonageUpdate;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DensityUtils;

/**
 * 人物
 */
public class FragCharacterHome extends AbsHbFrag {

    /**
     * Bound by FragCharacterHome_ViewBinding; its pages come from AdpPersonagePage, whose
     * TAB_TITLES also label the two buttons.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Preference key for the server time of the last update check, which is sent back on the next
     * check so only newer changes count.
     */
    private final static String PREF_KEY_UPDATE_LAST_TIME = "SF_PERSONAGE_UPDATE_LAST_TIME";

    private RadioButton rbtOne;
    private RadioButton rbtTwo;
    private View redDotView;
    /**
     * Index of the shown page, 0 or 1; written by onPageSelected and read by trackCurrentPage and
     * by initData when restoring.
     */
    private int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tab_personage;
    }


    /**
     * Always false; the page switcher lives in the host activity's toolbar instead, added by
     * initJoinPoints.
     */
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Creates rbtOne, rbtTwo and redDotView, which the page listener below dereferences, so it
        // has to come first.
        initJoinPoints();
        ArticleNavigator.init();
        trackCurrentPage();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (position == 0) {
                    rbtOne.setChecked(true);
                } else {
                    // Opening the second page clears the update dot that requestUpdateStatus may
                    // have shown.
                    redDotView.setVisibility(View.GONE);
                    rbtTwo.setChecked(true);
                }
                trackCurrentPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only on restore is the adapter set here; the pager is then moved to currentPage and the
        // matching button checked by hand.
        if (null != savedInstanceState) {
            AdpPersonagePage adapter = new AdpPersonagePage(getActivity(), getChildFragmentManager());
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(currentPage);
            if (currentPage == 0) {
                rbtOne.setChecked(true);
            } else {
                rbtTwo.setChecked(true);
            }
        }
        requestUpdateStatus();
    }

    private void initJoinPoints() {
        if (null == getActivity()) {
            return;
        }
        // Casts the host to AtyEmpty, so any other host activity throws ClassCastException here.
        AtyEmpty aty = (AtyEmpty) getActivity();
        Toolbar toolbar = aty.getToolbar();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View segView = inflater.inflate(R.layout.layout_toolbar_segment_reddot, null);
        redDotView = segView.findViewById(R.id.view_reddot);
        SegmentedGroup segmentedGroup = (SegmentedGroup) segView.findViewById(R.id.seg_fund_net);
        rbtOne = (RadioButton) segmentedGroup.findViewById(R.id.rbt_one);
        rbtOne.setText(AdpPersonagePage.TAB_TITLES[0]);
        rbtOne.setWidth(DensityUtils.dp2px(65.0F));
        rbtTwo = (RadioButton) segmentedGroup.findViewById(R.id.rbt_two);
        rbtTwo.setText(AdpPersonagePage.TAB_TITLES[1]);
        rbtTwo.setWidth(DensityUtils.dp2px(65.0F));
        // Full width and centred, with a right margin equal to the left inset so the control sits
        // centred between the insets.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.rightMargin = toolbar.getCurrentContentInsetLeft();
        toolbar.addView(segView, params);
        // Checked before the listener is attached, so this initial check does not move the pager.
        rbtOne.setChecked(true);

        segmentedGroup.refresh();
        // A checked button moves the pager; the resulting onPageSelected re-checks the same
        // button, which is already checked, so the two listeners do not loop.
        segmentedGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rbt_one) {
                mViewPager.setCurrentItem(0);

            } else if (i == R.id.rbt_two) {
                mViewPager.setCurrentItem(1);
            }
        });


    }

    private void trackCurrentPage() {
        // Any currentPage other than 1 is reported as the first page, e.g. 0 gives
        // "FragCharacterChoice" and 1 gives "FragCharacterAttention".
        boolean isAttention = currentPage == 1;
        int position = isAttention ? 1 : 0;
        AnalyticsHelper.trackPage(getActivity(), position == 0 ? "FragCharacterChoice" : "FragCharacterAttention");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the visible page again each time the fragment returns to the foreground.
        trackCurrentPage();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_black, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_search_black) {
            // Opens the search fragment inside an AtyEmpty with empty arguments and request code
            // 0.
            ActivityLauncher.start(getActivity(), AtyEmpty.class, FragCharacterSearch.class.getName(), ActivityLauncher.args("", new Object[0]), 0);
        }
        // Returns true for every item, so any menu item is treated as handled.
        return true;
    }

    private void requestUpdateStatus() {
        // Runs only when there is a current user who is logged in; otherwise no dot or flags
        // change.
        if (null != UserCache.getCurrentUser() && UserCache.getCurrentUser().isLogined()) {
            // An empty string is sent when no check has been stored yet.
            String lastTime = FundApp.getApp().getsF().getString(PREF_KEY_UPDATE_LAST_TIME, "");
            SimuRequests.getPersonageUpdate(lastTime, UserCache.getCurrentUser().getHboneNo(), 0, result -> {
                if (result.isSuccess() && null != result.mData) {
                    PersonageUpdate update = (PersonageUpdate) result.mData;
                    // The new server time is saved whether or not there was an update, so the next
                    // check starts from this point.
                    FundApp.getApp().getsF().edit().putString(PREF_KEY_UPDATE_LAST_TIME, update.getNowTime()).apply();
                    if (update.isUpdate()) {
                        // The dot is only turned on here; selecting the second page turns it off.
                        redDotView.setVisibility(View.VISIBLE);
                    }
                    // Both article flags get the same update value from this one response.
                    FundApp.getApp().getsF().edit().putBoolean("SF_CHARACTER_ARTICLE_NEW_1", update.isUpdate()).apply();
                    FundApp.getApp().getsF().edit().putBoolean("SF_CHARACTER_ARTICLE_NEW_2", update.isUpdate()).apply();
                }
            });
        }
    }
}
