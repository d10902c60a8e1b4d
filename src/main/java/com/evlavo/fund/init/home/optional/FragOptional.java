/*
 * Runs the watchlist screen: three pager pages (0, 1 and 2, treated as the fund list, the group
 * page and the private-fund list by the instanceof checks) kept in step with a segmented radio
 * bar, a right-side filter drawer, a market index strip and a notice bar. Tab changes flow both
 * ways: a radio check calls selectTab, which moves the pager, and a page change checks the
 * matching radio button. Both paths re-read the visible child into mCurrentFrag and rebuild the
 * drawer's adapter. The drawer selection is kept per list in two index fields. The last tab and a
 * visited flag are saved in onStop and read back in loadData.
 */
package com.evlavo.fund.init.home.optional;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.adapter.OptionAdapter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.AbsTabHbFrag;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.common.widget.HomeStockLayout;
import com.evlavo.fund.init.R;
import com.evlavo.fund.optional.FragOptionalGmList;
import com.evlavo.fund.optional.FragOptionalGroupNew;
import com.evlavo.fund.simu.optional.FragOptionalSmList;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragOptional extends AbsTabHbFrag implements ActionBar.OnNavigationListener {

    /**
     * One title per pager position, in the same 0, 1, 2 order that the radio buttons and setTab
     * use.
     */
    public static final String[] TAB_TITLES = {"基金", "组合", "私募",};
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.lv_optional_filter)
    ListView mDrawerList;
    @BindView(R.id.right_drawer)
    ViewGroup mDrawerRight;
    @BindView(R.id.lay_stock_view)
    View mLayStockView;
    @BindView(R.id.viewpager)
    CanScrollViewPager mViewPager;
    @BindView(R.id.lay_notice)
    LinearLayout mLayoutTips;
    @BindView(R.id.tv_notice_message)
    TextView mTvTips;
    @BindView(R.id.home_stock)
    HomeStockLayout mStock;
    @BindView(R.id.pb_home_stock)
    View mStockProgress;
    @BindView(R.id.iv_optional_search)
    ImageView mIvOptionalSearch;
    @BindView(R.id.iv_optional_menu)
    ImageView mIvOptionalMenu;
    @BindView(R.id.segment_optional)
    SegmentedGroup mSegmentOptional;
    @BindView(R.id.rbt_fund)
    RadioButton mRbtFund;
    @BindView(R.id.rbt_group)
    RadioButton mRbtGroup;
    @BindView(R.id.rbt_simu)
    RadioButton mRbtSimu;
    private AdpOptionalPager mPagerAdapter;
    private OptionAdapter mFilterAdapter;
    /**
     * True only while page 2 is selected. It picks the drawer's item source, the analytics page
     * name, and whether the market index strip may show.
     */
    private boolean mIsSimu;
    /**
     * Last position reported by onPageSelected; the search, menu and child-state callbacks branch
     * on it rather than asking the pager.
     */
    private int mCurrentPage;
    /**
     * Static, so closing the notice keeps it hidden for every later instance until the process
     * ends.
     */
    private static boolean showTips = true;
    /**
     * The pager's primary child, re-read by syncCurrentFragment before each use; null until the
     * pager has set one.
     */
    private AbsHbFrag mCurrentFrag;
    /**
     * Set when an external navigation event picks the tab, so loadData does not replace that
     * choice with the remembered tab.
     */
    boolean mHasNavigated = false;
    /**
     * Drawer selection for the fund list. loadData restores it from the saved group code, and
     * drawer taps update it while page 0 is shown.
     */
    private int mGmSelectedIndex;
    /**
     * Drawer selection for the private-fund list, restored from prefs with 4 as the default.
     */
    private int mSmSelectedIndex;


    /**
     * Handles taps on the segment bar. Each branch sets mIsSimu before moving the pager through
     * selectTab, then restyles the menu button. The market strip appears only on pages 0 and 1,
     * and only when the isMarketIndexShow pref is "1". When selectTab moves the pager,
     * onPageSelected checks the same button again; that does not fire this listener a second time,
     * because the button is already checked.
     */
    private RadioGroup.OnCheckedChangeListener mCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rbt_fund) {
                mIsSimu = false;
                selectTab(0);
                // The fund branch leaves the button's visibility alone, since on that page
                // onChildStateChanged drives it.
                mIvOptionalMenu.setImageResource(R.drawable.icon_screen);
                mIvOptionalMenu.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (StringUtils.isEqual(
                    SharedPrefsHelper.getPrefs().getString("isMarketIndexShow", "0"), "1"
                )) {
                    ViewUtils.setVisibilityIfChanged(mLayStockView, View.VISIBLE);
                } else {
                    ViewUtils.setVisibilityIfChanged(mLayStockView, View.GONE);
                }
            } else if (checkedId == R.id.rbt_group) {
                mIsSimu = false;
                selectTab(1);
                ViewUtils.setVisibilityIfChanged(mIvOptionalMenu, View.VISIBLE);
                mIvOptionalMenu.setImageResource(R.drawable.icon_navbar_add);
                mIvOptionalMenu.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                if (StringUtils.isEqual(
                    SharedPrefsHelper.getPrefs().getString("isMarketIndexShow", "0"), "1"
                )) {
                    ViewUtils.setVisibilityIfChanged(mLayStockView, View.VISIBLE);
                } else {
                    ViewUtils.setVisibilityIfChanged(mLayStockView, View.GONE);
                }
            } else if (checkedId == R.id.rbt_simu) {
                mIsSimu = true;
                selectTab(2);
                ViewUtils.setVisibilityIfChanged(mIvOptionalMenu, View.VISIBLE);
                mIvOptionalMenu.setImageResource(R.drawable.icon_screen);
                mIvOptionalMenu.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ViewUtils.setVisibilityIfChanged(mLayStockView, View.GONE);
            }
            // Runs after the branches, so the page name reflects the new mIsSimu.
            trackPage();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.frag_optional_pager;
    }

    @Override
    protected void onInitView(View viewEmpty, final Bundle savedInstanceState) {
        initListeners();
        mStock.setProgress(mStockProgress);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        // Retains up to three pages on each side of the current one, which covers every index from
        // 0 to 2, so all children stay attached while another tab is shown.
        mViewPager.setOffscreenPageLimit(3);
        mPagerAdapter = new AdpOptionalPager(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 is treated as the private-fund page.
                mCurrentPage = position;
                if (position == 0) {
                    mIsSimu = false;
                    mRbtFund.setChecked(true);
                } else if (position == 1) {
                    mIsSimu = false;
                    mRbtGroup.setChecked(true);
                } else {
                    mIsSimu = true;
                    mRbtSimu.setChecked(true);
                }
                // refreshFilterMenu calls getResources, which needs the fragment attached, so the
                // drawer is rebuilt only then.
                if (isAdded()) {
                    refreshFilterMenu();
                    // The filter drawer is not available on the group tab
                    mDrawerLayout.setDrawerLockMode(mCurrentPage == 1 ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                        : DrawerLayout.LOCK_MODE_UNLOCKED);
                }
                syncCurrentFragment();
            }
        });
        updateTips();
    }

    private void initListeners() {
        setActionBarVisible(false);
        mSegmentOptional.updateBackground();
        mSegmentOptional.setOnCheckedChangeListener(mCheckedListener);
        mIvOptionalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncCurrentFragment();
                if (mCurrentFrag != null) {
                    // The search action depends on the page. Page 0 opens tab search with type 5
                    // and page 1 with type 1. Page 2 asks the private-fund list to open its
                    // add-fund screen. Nothing happens when the child is not the expected type.
                    if (mCurrentPage == 0 && mCurrentFrag instanceof FragOptionalGmList) {
                        TabSearchLauncher.openTabSearch(getActivity(), 5, 0, "");
                    } else if (mCurrentPage == 1) {
                        TabSearchLauncher.openTabSearch(getActivity(), 1, 0, "");
                    } else if (mCurrentPage == 2 && mCurrentFrag instanceof FragOptionalSmList) {
                        ((FragOptionalSmList) mCurrentFrag).openAddFund();
                    }
                }
            }
        });
        mIvOptionalMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick();
            }
        });
    }

    /**
     * Public so that children can trigger it through onChildRefresh. On page 1 the button creates
     * a group. On pages 0 and 2 it first restores the saved selection into the drawer list, then
     * opens or closes the drawer.
     */
    public void onMenuClick() {
        syncCurrentFragment();
        if (mCurrentFrag != null) {
            if (mCurrentPage == 1) {
                if (mCurrentFrag instanceof FragOptionalGroupNew) {
                    ((FragOptionalGroupNew) mCurrentFrag).queryCreateGroup();
                }
            } else {
                syncDrawerSelection(mCurrentPage);
                // Read before toggling, because toggleDrawer flips the state.
                boolean wasOpen = mDrawerLayout.isDrawerOpen(mDrawerRight);
                toggleDrawer();
                // The drawer was open before the toggle, so it is now being closed;
                // the event is sent only on the private-fund tab.
                if (mCurrentPage != 0 && wasOpen) {
                    AnalyticsHelper.trackEventVarargs(getActivity(), "86800");
                }
            }
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The fund selection is stored as a group code, not an index, so it is mapped back to a
        // position in the current group list.
        mGmSelectedIndex = RepositoryProvider.getOptionalRepository()
            .indexOfCode(FundApp.getApp().getsF().getString("popLastSelectItemTitle", ""));
        mSmSelectedIndex = FundApp.getApp().getsF().getInt("popLastSelectSmItemId", 4);

        // The cast requires the host activity to be an AtyEmpty; any other host throws
        // ClassCastException here.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
            getActivity(), mDrawerLayout, ((AtyEmpty) getActivity()).getToolbar(), 0, 0
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Re-syncs the selection when the drawer is opened by a swipe as well as by the
                // button.
                if (mViewPager != null) {
                    syncDrawerSelection(mViewPager.getCurrentItem());
                }
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // Written in onStop. On the first visit it is false, and the tab is picked from the
        // private-fund count instead.
        boolean hasVisited = FundApp.getApp().getsF().getBoolean("sFOptionalVisited", false);
        if (!mHasNavigated) {
            if (hasVisited) {
                // Tab index saved in onStop; for example, 2 if the user left on the private-fund
                // page.
                int last = FundApp.getApp().getsF().getInt("SfLastRember", 0);
                setTab(last);
            } else {
                selectDefaultTab();
            }
        }
    }

    /**
     * Event 100000 picks a tab from the IT_FROM extra: "2" gives page 1, "3" gives page 2,
     * anything else page 0. It also marks the tab as chosen so that loadData keeps it. Event 64
     * reloads the fund drawer's items and selection, but only while a non-private page is shown;
     * it relies on refreshFilterMenu having already created mFilterAdapter. Every event is passed
     * on to super.
     */
    @Override
    public boolean onPageEvent(int eventCode, Bundle bundle) {
        if (eventCode == 100000) {
            mHasNavigated = true;
            String from = bundle.getString("IT_FROM");
            if (StringUtils.isEqual("2", from)) {
                setTab(1);
            } else if (StringUtils.isEqual("3", from)) {
                setTab(2);
            } else {
                setTab(0);
            }
        } else if (eventCode == 64 && !mIsSimu) {
            mGmSelectedIndex = RepositoryProvider.getOptionalRepository()
                .indexOfCode(FundApp.getApp().getsF().getString("popLastSelectItemTitle", ""));
            mFilterAdapter.setItems(
                (String[]) RepositoryProvider.getOptionalRepository().getGroupNames()
                    .toArray(new String[RepositoryProvider.getOptionalRepository().getGroupNames().size()])
            );
            mFilterAdapter.setSelectedPosition(mGmSelectedIndex);
        }
        return super.onPageEvent(eventCode, bundle);
    }



    /**
     * Applies the given visibility to the menu button only while the current child is the fund
     * list; on other pages the button keeps its state.
     */
    public void setMenuVisibility(int v) {
        syncCurrentFragment();
        if (mCurrentFrag != null && mCurrentFrag instanceof FragOptionalGmList) {
            mIvOptionalMenu.setVisibility(v);
        }

    }


    private void selectDefaultTab() {
        // Start on the private fund tab when private funds have been collected
        Object smCount = GlobalApp.getApp().getMapObj().get("SMCOUNT");
        // A missing SMCOUNT counts as 0. For example, a count of 3 gives page 2 and a count of 0
        // gives page 0. A value that is present must be an Integer.
        setTab((smCount != null ? (Integer) smCount : 0) > 0 ? 2 : 0);
    }

    /**
     * Skips tracking while the fragment is hidden, so tab changes on a hidden screen are not
     * counted.
     */
    private void trackPage() {
        if (isHidden()) {
            return;
        }
        AnalyticsHelper.trackPage(getActivity(), mIsSimu ? "FragOptional_sm" : "FragOptional_gm");
    }

    /**
     * Moves the pager with animation, then re-reads the primary child. It rebuilds the drawer
     * items for mIsSimu, which callers set beforehand, and closes the drawer so the old page's
     * options are not left open.
     */
    private void selectTab(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
        syncCurrentFragment();
        refreshFilterMenu();
        closeDrawerIfOpen();
    }

    /**
     * Returns true only when the drawer was open and a close was started.
     */
    private boolean closeDrawerIfOpen() {
        if (mDrawerLayout.isDrawerOpen(mDrawerRight)) {
            mDrawerLayout.closeDrawer(mDrawerRight);
            return true;
        }
        return false;
    }

    /**
     * Creates a new adapter each time. Private pages use the fixed resource array; other pages use
     * the repository's current group names. The stored index is both marked as selected and
     * scrolled to.
     */
    private void refreshFilterMenu() {
        if (mIsSimu) {
            mFilterAdapter = new OptionAdapter(getActivity(), getResources().getStringArray(
                R.array.sm_optional_pop_fund_menu));
            mFilterAdapter.setSelectedPosition(mSmSelectedIndex);
            if (mDrawerList != null) {
                mDrawerList.setAdapter(mFilterAdapter);
                mDrawerList.setSelection(mSmSelectedIndex);
            }
        } else {
            mFilterAdapter = new OptionAdapter(getActivity(),
                (String[]) RepositoryProvider.getOptionalRepository().getGroupNames()
                    .toArray(new String[RepositoryProvider.getOptionalRepository().getGroupNames().size()]));
            mFilterAdapter.setSelectedPosition(mGmSelectedIndex);
            if (mDrawerList != null) {
                mDrawerList.setAdapter(mFilterAdapter);
                mDrawerList.setSelection(mGmSelectedIndex);
            }
        }
        mFilterAdapter.notifyDataSetInvalidated();
    }

    /**
     * Shows the market strip only when the pref is "1" and the private page is not active, and
     * refreshes it on show. When the fragment is hidden, it posts a reset-sort signal on the event
     * bus. The change is forwarded to the current child, because child fragments do not get
     * onHiddenChanged when their parent is hidden or shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (StringUtils.isEqual(
            SharedPrefsHelper.getPrefs().getString("isMarketIndexShow", "0"), "1"
        ) && !mIsSimu) {
            ViewUtils.setVisibilityIfChanged(mLayStockView, View.VISIBLE);
            if (mStock != null) {
                if (!hidden) {
                    mStock.refresh();
                }
                mStock.setMode(!hidden);
            }
        } else {
            ViewUtils.setVisibilityIfChanged(mLayStockView, View.GONE);
        }

        if (!hidden) {
            trackPage();
            setActionBarVisible(false);
        } else {
            EventBus.getInstance().with("BUS_KEY_SIMU_OPTIONAL_RESET_SORT")
                    .postValue(true);
        }
        if (mCurrentFrag != null) {
            if (mCurrentFrag instanceof FragOptionalGmList) {
                ((FragOptionalGmList) mCurrentFrag).onHiddenChanged(hidden);
            } else if (mCurrentFrag instanceof FragOptionalGroupNew) {
                ((FragOptionalGroupNew) mCurrentFrag).onHiddenChanged(hidden);
            } else if (mCurrentFrag instanceof FragOptionalSmList) {
                ((FragOptionalSmList) mCurrentFrag).onHiddenChanged(hidden);
            }
        }
    }

    /**
     * Keeps the previous mCurrentFrag while the adapter does not exist yet. The cast assumes every
     * page is an AbsHbFrag.
     */
    private void syncCurrentFragment() {
        if (mPagerAdapter != null) {
            mCurrentFrag = (AbsHbFrag) mPagerAdapter.getPrimaryItem();
        }
    }

    /**
     * Unlocks the drawer first, because onPageSelected locks it on page 1, and makes the panel
     * visible before opening or closing it.
     */
    private void toggleDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawerRight.setVisibility(View.VISIBLE);
        if (mDrawerLayout.isDrawerOpen(mDrawerRight)) {
            mDrawerLayout.closeDrawer(mDrawerRight);
        } else {
            mDrawerLayout.openDrawer(mDrawerRight);
        }
    }


    /**
     * Handles a tap on a drawer row. It stores the index for the list on screen: page 0 is the
     * fund list, and any other page is the private list. It then marks the row selected, closes
     * the drawer and applies the sort to the current child. Any exception is printed and
     * swallowed.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
            try {
                if (mViewPager.getCurrentItem() == 0) {
                    mGmSelectedIndex = position;
                } else {
                    mSmSelectedIndex = position;
                }
                mDrawerList.setSelection(position);
                mFilterAdapter.setSelectedPosition(position);
                mFilterAdapter.notifyDataSetInvalidated();
                if (mCurrentFrag != null) {
                    if (mCurrentFrag instanceof FragOptionalGmList) {
                        toggleDrawer();
                        // The sort is applied 300 ms later, presumably so the drawer has started
                        // closing before the list reloads. The fund list is taken at click time,
                        // so a later tab change does not alter which page is sorted.
                        final FragOptionalGmList gmFrag = (FragOptionalGmList) mCurrentFrag;
                        FundApp.getApp().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gmFrag.onSortChanged(position);
                            }
                        }, 300);
                    } else if (mCurrentFrag instanceof FragOptionalSmList) {
                        // The private list applies its sort at once, without the fund list's
                        // delay.
                        toggleDrawer();
                        ((FragOptionalSmList) mCurrentFrag).selectSortType(position);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Jumps without animation and checks the matching radio button. If the check changes, this
     * fires mCheckedListener, so the drawer and menu are restyled as for a tap. If that button was
     * already checked, only the pager and mCurrentFrag are updated. Any position other than 0 or 1
     * checks the private button.
     */
    private void setTab(int position) {
        mViewPager.setCurrentItem(position, false);
        if (position == 0) {
            mRbtFund.setChecked(true);
        } else if (position == 1) {
            mRbtGroup.setChecked(true);
        } else {
            mRbtSimu.setChecked(true);
        }
        syncCurrentFragment();

    }

    /**
     * Page 0 restores the fund index; any other page restores the private index. An exception is
     * printed and ignored, including one raised while mFilterAdapter is still null before the
     * first refreshFilterMenu.
     */
    private void syncDrawerSelection(int position) {
        try {
            if (position == 0) {
                mDrawerList.setSelection(mGmSelectedIndex);
                mFilterAdapter.setSelectedPosition(mGmSelectedIndex);
            } else {
                mDrawerList.setSelection(mSmSelectedIndex);
                mFilterAdapter.setSelectedPosition(mSmSelectedIndex);
            }
            mFilterAdapter.notifyDataSetInvalidated();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTips();
        if (StringUtils.isEqual(
                SharedPrefsHelper.getPrefs().getString("isMarketIndexShow", "0"), "1"
        ) && !mIsSimu) {
            ViewUtils.setVisibilityIfChanged(mLayStockView, View.VISIBLE);
            if (mStock != null) {
                mStock.refresh();
                mStock.setMode(true);
            }
        } else {
            ViewUtils.setVisibilityIfChanged(mLayStockView, View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (StringUtils.isEqual(
            SharedPrefsHelper.getPrefs().getString("isMarketIndexShow", "0"), "1"
        ) && !mIsSimu) {
            ViewUtils.setVisibilityIfChanged(mLayStockView, View.VISIBLE);
            mStock.setMode(false);
        } else {
            ViewUtils.setVisibilityIfChanged(mLayStockView, View.GONE);
        }
    }

    protected void onVisibleToUser() {
        trackPage();
    }

    /**
     * Shows the notice only while showTips holds. Logged-out users get the sync-to-cloud login
     * prompt. Logged-in users see the promotion only if they are new and the ZSJJ_XIAOSHI_FLAG
     * pref is "1"; otherwise the notice is hidden.
     */
    private void updateTips() {
        if (showTips) {
            if (UserCache.getCurrentUser().isLogined()) {
                if (LoginInfoManager.isNewUser()
                    && StringUtils.isEqual("1", FundApp.getApp().getsF().getString("ZSJJ_XIAOSHI_FLAG", "0"))) {

                    mTvTips.setText("体验购买任意基金领红包,快去体验吧~");
                    ViewUtils.setVisibilityIfChanged(mLayoutTips, View.VISIBLE);
                } else {
                    ViewUtils.setVisibilityIfChanged(mLayoutTips, View.GONE);
                }
            } else {
                mTvTips.setText("登录即可同步自选到云端~");
                ViewUtils.setVisibilityIfChanged(mLayoutTips, View.VISIBLE);
            }
        } else {
            ViewUtils.setVisibilityIfChanged(mLayoutTips, View.GONE);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_notice_close) {
            showTips = false;
            ViewUtils.setVisibilityIfChanged(mLayoutTips, View.GONE);
        } else if (id == R.id.tv_notice_message) {
            if (!UserCache.getCurrentUser().isLogined()) {
                LoginNavigator.navigateToLogin(this, null, 0, null, 128);
            }
        } else if (id == R.id.lay_home_stock_index) {
            GlobalApp.getApp().getAnalyticsHelper().trackEvent(getActivity(), AnalyticsEvents.HOME_STOCK_INDEX);
            if (FundApp.getApp().netError()) {
                showMessage("无可用网络,刷新失败", false);
            } else {
                mStock.refresh();
            }
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onStop() {
        // Saves the current tab and the visited flag that loadData reads on the next start.
        super.onStop();
        if (mViewPager != null) {
            FundApp.getApp().getsF().edit().putInt("SfLastRember", mViewPager.getCurrentItem()).apply();
        }
        FundApp.getApp().getsF().edit().putBoolean("sFOptionalVisited", true).apply();
        if (StringUtils.isEqual(
            SharedPrefsHelper.getPrefs().getString("isMarketIndexShow", "0"), "1"
        )) {
            ViewUtils.setVisibilityIfChanged(mLayStockView, View.VISIBLE);
            // Unlike onPause, this sets the mode to false even on the private page.
            mStock.setMode(false);
        } else {
            ViewUtils.setVisibilityIfChanged(mLayStockView, View.GONE);
        }
    }

    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        if (mViewPager.getCurrentItem() != itemPosition) {
            mViewPager.setCurrentItem(itemPosition);
        }
        return false;
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    /**
     * A child list reports whether it has rows (View.VISIBLE or View.GONE); the filter button
     * follows it on the fund tab, since an empty list has nothing to sort.
     */
    public void onChildStateChanged(int state) {
        if (mCurrentPage == 0 && mIvOptionalMenu != null) {
            ViewUtils.setVisibilityIfChanged(mIvOptionalMenu, state);
        }
    }

    /** A child list's own sort area opens the same filter drawer as the menu button. */
    public void onChildRefresh() {
        onMenuClick();
    }
}
