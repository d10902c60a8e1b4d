/*
 * Hosts three swipeable watch-list pages (fund, portfolio and private at pager positions 0, 1 and
 * 2) under a segmented radio group. It keeps the pager position, the checked radio button, the
 * simuMode flag and the right-hand filter drawer in step with each other. A radio change goes
 * through selectPage, and a swipe goes through the page-change listener, which re-checks the
 * matching button. Either way currentFrag is resynced from the adapter and the filter list is
 * rebuilt for the new mode. The toolbar search, edit and filter icons forward to whichever child
 * page is current, and shared preferences keep the last tab, the filter row chosen for each mode
 * and the tip-dismissed flag across visits.
 */
package com.evlavo.fund.wrapper.optional;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.adapter.FilterMenuAdapter;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.dispatch.ActivityResultDispatcher;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.common.BusManager;
import com.evlavo.fund.common.proto.UserCompositeListProto;
import com.evlavo.fund.common.widget.HomeStockLayout;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.AnalyticsEvent;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.search.StockSearchLauncher;
import com.evlavo.fund.optional.FragOptionalGmList;
import com.evlavo.fund.optional.FragOptionalGroupNew;
import com.evlavo.fund.simu.optional.FragOptionalSmList;
import com.evlavo.fund.user.LoginHelper;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.wrapper.R;
import com.evlavo.fund.wrapper.home.AbsTabHbFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SingleClickListener;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 自选基金 <br>
 */
public class FragOptional extends AbsTabHbFrag implements ActionBar.OnNavigationListener {
    /**
     * 选择的
     */
    private final static String LAST_REMEMBER_KEY = "SfLastRember";
    /**
     * Page labels in the same 0 fund, 1 portfolio, 2 private order that every tab-index check in
     * this class uses.
     */
    public static final String[] TAB_TITLES = {"基金", "组合", "私募"};

    /**
     * These views are injected by FragOptional_ViewBinding and set back to null by its unbind,
     * which is why some callbacks null-check mViewPager and mDrawerList before using them.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.lv_optional_filter)
    ListView mDrawerList;
    /**
     * The end-side panel that holds the filter list; toggleRightDrawer and closeRightDrawerIfOpen
     * open and close this specific view.
     */
    @BindView(R.id.right_drawer)
    ViewGroup mDrawerRight;
    @BindView(R.id.viewpager)
    CanScrollViewPager mViewPager;
    @BindView(R.id.lay_notice)
    LinearLayout mLayoutTips;
    @BindView(R.id.tv_notice_message)
    TextView mTvTips;
    @BindView(R.id.lay_stock_view)
    View mLayStockView;
    /**
     * Market index strip: onResume sets a 5000 ms refresh interval, onStop sets it to 0, and a tap
     * on it forces a refresh.
     */
    @BindView(R.id.lay_home_stock_index)
    HomeStockLayout mStock;
    @BindView(R.id.pb_home_stock)
    View mStockProgress;
    @BindView(R.id.iv_optional_search)
    ImageView mIvOptionalSearch;
    @BindView(R.id.iv_optional_menu)
    ImageView mIvOptionalMenu;
    /**
     * The radio listener shows it on the private page, and updateGmEditVisibility and
     * updateGroupEditVisibility switch it between VISIBLE and INVISIBLE depending on whether the
     * list has data.
     */
    @BindView(R.id.iv_optional_edit)
    ImageView mIvOptMenuEdit;

    @BindView(R.id.segment_optional)
    SegmentedGroup mSegmentOptional;
    @BindView(R.id.rbt_fund)
    RadioButton mRbtFund;
    @BindView(R.id.rbt_group)
    RadioButton mRbtGroup;
    @BindView(R.id.rbt_simu)
    RadioButton mRbtSimu;

    /**
     * Created in initViews, so syncCurrentFragment leaves currentFrag untouched before then.
     */
    private OptionalPagerAdapter pagerAdapter;
    /**
     * Replaced by refreshFilterMenu on each mode switch; the drawer click handler and
     * refreshDrawerSelection act on whichever instance is current.
     */
    private FilterMenuAdapter filterAdapter;
    /**
     * Cached child page, refreshed by syncCurrentFragment before most uses; the icon handlers
     * ignore taps while it is null.
     */
    private AbsHbFrag currentFrag;
    /**
     * Pager index last reported by onPageSelected; the search, edit and filter handlers branch on
     * it.
     */
    private int currentPage;
    /**
     * 是否为私募模式
     */
    private boolean simuMode;
    /**
     * Filter row chosen on the fund page; initData loads it from popLastSelectItemId (default 1)
     * and the private row below from popLastSelectSmItemId (default 2).
     */
    private int gmSelectItemId;
    private int smSelectItemId;
    /**
     * Static, so closing the notice hides it for every instance of this fragment; no method here
     * sets it back to true.
     */
    private static boolean noticeVisible = true;
    private PopupWindow tipsPopup;
    /**
     * Per-instance guard so that showTipChoose opens the popup at most once, even though initData
     * and every page change call it.
     */
    boolean tipsShown = false;
    /**
     * Sets simuMode and moves the pager. On the portfolio page the menu icon becomes an add icon,
     * because there it adds a group instead of opening the drawer; the other pages get the filter
     * icon. The stock strip is hidden only on the private page.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rbt_fund) {
                simuMode = false;
                selectPage(0);
                ViewUtils.setVisibility(mIvOptionalMenu, View.VISIBLE);
                mIvOptionalMenu.setImageResource(R.drawable.icon_screen);
                ViewUtils.setVisibility(mLayStockView, View.VISIBLE);
            } else if (checkedId == R.id.rbt_group) {
                simuMode = false;
                selectPage(1);
                ViewUtils.setVisibility(mIvOptionalMenu, View.VISIBLE);
                mIvOptionalMenu.setImageResource(R.drawable.icon_navbar_add);
                ViewUtils.setVisibility(mLayStockView, View.VISIBLE);
            } else if (checkedId == R.id.rbt_simu) {
                simuMode = true;
                selectPage(2);
                ViewUtils.setVisibility(mIvOptionalMenu, View.VISIBLE);
                ViewUtils.setVisibility(mIvOptMenuEdit, View.VISIBLE);
                mIvOptionalMenu.setImageResource(R.drawable.icon_screen);
                ViewUtils.setVisibility(mLayStockView, View.GONE);
            }
            // Reported after every check change so the gm or sm tag follows the new mode;
            // reportPageStat does nothing while the fragment is hidden.
            reportPageStat();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_optional_pager;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        bindListeners();
        mStock.setProgress(mStockProgress);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        // A limit of 3 with three pages keeps every child alive, so switching tabs does not
        // recreate the lists.
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new OptionalPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Swipes land here. Checking the matching radio button also fires checkedChangeListener.
        // The drawer is then locked closed on the portfolio page, whose menu button adds a group,
        // and unlocked on the other pages.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // 根据页面切换选中对应的按钮
                if (position == 0) {
                    simuMode = false;
                    mRbtFund.setChecked(true);
                } else if (position == 1) {
                    simuMode = false;
                    mRbtGroup.setChecked(true);
                } else {
                    simuMode = true;
                    mRbtSimu.setChecked(true);
                }
                // refreshFilterMenu calls getResources, which throws when the fragment is not
                // attached, so the call is skipped in that state.
                if (isAdded()) {
                    refreshFilterMenu();
                    mDrawerLayout.setDrawerLockMode(currentPage == 1 ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                            : DrawerLayout.LOCK_MODE_UNLOCKED);
                }
                syncCurrentFragment();
                showTipChoose(position);
            }
        });
        updateLoginTips();
    }

    private void bindListeners() {
        getExceptionLayout(false);
        mSegmentOptional.updateBackground();
        mSegmentOptional.setOnCheckedChangeListener(checkedChangeListener);
        // 搜索
        mIvOptionalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncCurrentFragment();
                // Each icon handler resyncs currentFrag first and ignores the tap until a child
                // page is available.
                if (currentFrag == null) {
                    return;
                }
                // The fund and private pages run their own search; the portfolio page starts the
                // shared stock search launcher instead.
                if (currentPage == 0 && currentFrag instanceof FragOptionalGmList) {
                    ((FragOptionalGmList) currentFrag).startSearch();
                } else if (currentPage == 1) {
                    // 组合
                    StockSearchLauncher.launch(getActivity(), 1, 0, new String[]{""});
                } else if (currentPage == 2 && currentFrag instanceof FragOptionalSmList) {
                    ((FragOptionalSmList) currentFrag).startSearch();
                }
            }
        });
        // 编辑
        mIvOptMenuEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncCurrentFragment();
                if (currentFrag == null) {
                    return;
                }
                if (currentPage == 2 && currentFrag instanceof FragOptionalSmList) {
                    ((FragOptionalSmList) currentFrag).startEdit();
                } else if (currentPage == 0 && currentFrag instanceof FragOptionalGmList) {
                    ((FragOptionalGmList) currentFrag).startEdit();
                } else if (currentPage == 1 && currentFrag instanceof FragOptionalGroupNew) {
                    ((FragOptionalGroupNew) currentFrag).startEdit();
                }
            }
        });

        // 筛选
        mIvOptionalMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncCurrentFragment();
                if (currentFrag == null) {
                    return;
                }
                // On the fund and private pages the stored filter row is reapplied before the
                // drawer is toggled; on the portfolio page the same icon adds a group.
                if (currentPage != 1) {
                    refreshDrawerSelection(currentPage);
                    toggleRightDrawer();
                } else {
                    if (currentFrag instanceof FragOptionalGroupNew) {
                        ((FragOptionalGroupNew) currentFrag).addGroup();
                    }
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restores the last filter row used in each mode; the defaults 1 and 2 are the rows
        // preselected on a first visit.
        this.gmSelectItemId = FundApp.getApp().getsF().getInt("popLastSelectItemId", 1);
        this.smSelectItemId = FundApp.getApp().getsF().getInt("popLastSelectSmItemId", 2);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(getActivity(), /* host Activity */
                mDrawerLayout, /* DrawerLayout object */
                ((AtyEmpty) getActivity()).getToolbar(), /* My toolbar */
                0,
                0
        ) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            // The toggle is only registered as a drawer listener; on opening it reapplies the
            // stored row for the visible page, so the list also matches when the drawer is swiped
            // open.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (null != mViewPager) {
                    refreshDrawerSelection(mViewPager.getCurrentItem());
                }
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // onStop writes sFOptionalVisited, so only a first visit falls through to
        // selectDefaultTab; later visits reopen the tab saved under LAST_REMEMBER_KEY.
        boolean sFOptionalVisited = FundApp.getApp().getsF().getBoolean("sFOptionalVisited", false);
        if (sFOptionalVisited) {
            int lastTab = FundApp.getApp().getsF().getInt(LAST_REMEMBER_KEY, 0);
            setCurrentTab(lastTab);
            showTipChoose(lastTab);
        } else {
            selectDefaultTab();
        }
    }

    /**
     * Shows the tip popup under the segmented control only on the fund or private page, and only
     * until the user dismisses it. For example, a first visit that lands on the portfolio page
     * shows nothing until the user moves to page 0 or 2.
     */
    @ExceptionAnnotation
    private void showTipChoose(int position) {
        if (!FundApp.getApp().getsF().getBoolean("SF_ZI_XUAN_TIPS_STATUS", true))
            return;
        if (position == 0 || position == 2) {
            if (!tipsShown) {
                showTipsPopup(mSegmentOptional);
                tipsShown = true;
            }
        }
    }

    /**
     * Chooses the private page when the global map reports a positive SMCOUNT and the fund page
     * otherwise, with a missing entry counting as 0: SMCOUNT 3 opens tab 2, and null opens tab 0.
     */
    private void selectDefaultTab() {
        int id = R.id.rbt_fund;

        Object oo = GlobalApp.getApp().getMapObj().get("SMCOUNT");
        int smCount = (oo == null) ? 0 : (Integer) oo;
        if (smCount > 0) {
            id = R.id.rbt_simu;
        }
        if (id == R.id.rbt_fund) {
            setCurrentTab(0);
            showTipChoose(0);
        } else {
            setCurrentTab(2);
            showTipChoose(2);
        }
    }

    /**
     * Logs one page view tagged _sm or _gm by simuMode; the portfolio page counts as gm because
     * simuMode is false there.
     */
    private void reportPageStat() {
        if (!isHidden()) {
            if (simuMode) {
                Analytics.reportPage(getActivity(), "FragOptional_sm");
            } else {
                Analytics.reportPage(getActivity(), "FragOptional_gm");
            }
        }
    }

    @Override
    public boolean isPreloadDisabled() {
        return false;
    }

    /**
     * Callers set simuMode before calling, because refreshFilterMenu reads it to choose the menu
     * array.
     */
    private void selectPage(int page) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(page);
        }
        syncCurrentFragment();
        refreshFilterMenu();
        closeRightDrawerIfOpen();
    }

    /**
     * Returns true only when the panel was open and a close was requested.
     */
    private boolean closeRightDrawerIfOpen() {
        boolean drawerWillBeClosed = false;
        if (mDrawerLayout.isDrawerOpen(mDrawerRight)) {
            mDrawerLayout.closeDrawer(mDrawerRight);
            drawerWillBeClosed = true;
        }
        return drawerWillBeClosed;
    }

    /**
     * Builds a fresh adapter from the private or public menu array and preselects the stored row
     * for that mode; the list view gets it only when bound, but the invalidation runs either way.
     */
    private void refreshFilterMenu() {
        if (simuMode) {
            filterAdapter = new FilterMenuAdapter(getActivity(),
                    getResources().getStringArray(R.array.sm_optional_pop_fund_menu));
            filterAdapter.setSelectedPosition(smSelectItemId);
            if (null != mDrawerList) {
                mDrawerList.setAdapter(filterAdapter);
                mDrawerList.setSelection(smSelectItemId);
            }
        } else {
            filterAdapter = new FilterMenuAdapter(getActivity(),
                    getResources().getStringArray(R.array.gm_optional_pop_fund_menu));
            filterAdapter.setSelectedPosition(gmSelectItemId);
            if (null != mDrawerList) {
                mDrawerList.setAdapter(filterAdapter);
                mDrawerList.setSelection(gmSelectItemId);
            }
        }
        filterAdapter.notifyDataSetInvalidated();
    }

    /**
     * Stores the tapped row for the current mode (pager index 0 writes gmSelectItemId, any other
     * index writes smSelectItemId) and highlights it. It then closes the drawer and passes the row
     * index to a fund or private list. Any exception is caught and not rethrown.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                if (mViewPager.getCurrentItem() == 0) {
                    gmSelectItemId = position;
                } else {
                    smSelectItemId = position;
                }
                mDrawerList.setSelection(position);
                filterAdapter.setSelectedPosition(position);
                filterAdapter.notifyDataSetInvalidated();
                if (currentFrag == null) {
                    return;
                }
                if (currentFrag instanceof FragOptionalGmList) {
                    // The click comes from the open drawer, so toggling here closes it.
                    toggleRightDrawer();
                    ((FragOptionalGmList) currentFrag).onFilterSelected(position);
                } else if (currentFrag instanceof FragOptionalSmList) {
                    toggleRightDrawer();
                    ((FragOptionalSmList) currentFrag).onFilterSelected(position);
                }
            } catch (Exception e) {
                com.google.b.a.a.a.a.a_2.b(e);
            }
        }
    }

    /**
     * When shown again it re-reports the page view; when hidden it posts true on the
     * BUS_KEY_SIMU_OPTIONAL_RESET_SORT channel. The state is then forwarded to the cached child
     * without resyncing it first.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reportPageStat();
            getExceptionLayout(false);
        } else {
            BusManager.getInstance().with("BUS_KEY_SIMU_OPTIONAL_RESET_SORT").postValue(true);
        }
        if (currentFrag == null) {
            return;
        }
        if (currentFrag instanceof FragOptionalGmList) {
            ((FragOptionalGmList) currentFrag).onHiddenChanged(hidden);
        } else if (currentFrag instanceof FragOptionalGroupNew) {
            ((FragOptionalGroupNew) currentFrag).onHiddenChanged(hidden);
        } else if (currentFrag instanceof FragOptionalSmList) {
            ((FragOptionalSmList) currentFrag).onHiddenChanged(hidden);
        }
    }

    /**
     * Without an adapter currentFrag keeps its old value; otherwise it takes whatever the adapter
     * reports as current.
     */
    private void syncCurrentFragment() {
        if (pagerAdapter != null) {
            currentFrag = (AbsHbFrag) pagerAdapter.getCurrentFragment();
        }
    }

    /**
     * Clears any lock left by the portfolio page and makes the panel visible, then opens or closes
     * it depending on its current state.
     */
    private void toggleRightDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawerRight.setVisibility(View.VISIBLE);
        if (mDrawerLayout.isDrawerOpen(mDrawerRight)) {
            mDrawerLayout.closeDrawer(mDrawerRight);
        } else {
            mDrawerLayout.openDrawer(mDrawerRight);
        }
    }

    /**
     * Jumps without animation. Any index other than 0 or 1 selects the private page, so a stored 2
     * lands there. Checking the button fires checkedChangeListener, which sets simuMode and the
     * icons.
     */
    private void setCurrentTab(int tab) {
        mViewPager.setCurrentItem(tab, false);
        if (tab == 0) {
            mRbtFund.setChecked(true);
        } else if (tab == 1) {
            mRbtGroup.setChecked(true);
        } else {
            mRbtSimu.setChecked(true);
        }
        syncCurrentFragment();
    }

    /**
     * Tab 0 gets the fund row and any other tab gets the private row, both applied to the current
     * adapter; failures are caught and not rethrown.
     */
    private void refreshDrawerSelection(int tab) {
        try {
            if (tab == 0) {
                mDrawerList.setSelection(gmSelectItemId);
                filterAdapter.setSelectedPosition(gmSelectItemId);
            } else {
                mDrawerList.setSelection(smSelectItemId);
                filterAdapter.setSelectedPosition(smSelectItemId);
            }
            filterAdapter.notifyDataSetInvalidated();
        } catch (Exception e) {
            com.google.b.a.a.a.a.a_2.b(e);
        }
    }

    /**
     * Re-evaluates the notice against the current login state on every resume and restarts index
     * polling.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateLoginTips();
        mStock.setRefreshInterval(5000);
    }

    @Override
    protected void onVisibleRefresh() {
        super.onVisibleRefresh();
        reportPageStat();
    }

    /**
     * 更新登录后的提示
     */
    private void updateLoginTips() {
        // While the notice is enabled there are three outcomes. Logged out shows the sync prompt.
        // A logged-in new user with ZSJJ_XIAOSHI_FLAG equal to 1 sees the red-packet prompt, and
        // any other logged-in user gets no bar.
        if (noticeVisible) {
            if (UserManager.getInstance().isLogined()) {
                // 显示领取提示
                if (LoginHelper.isNewUser() && StringUtils.isEqual((Object) "1", (Object) FundApp.getApp().getsF().getString("ZSJJ_XIAOSHI_FLAG", "0"))) {
                    mTvTips.setText("体验购买任意基金领红包,快去体验吧~");
                    ViewUtils.setVisibility(mLayoutTips, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(mLayoutTips, View.GONE);
                }
            } else {
                mTvTips.setText("登录即可同步自选到云端~");
                ViewUtils.setVisibility(mLayoutTips, View.VISIBLE);
            }
        } else {
            ViewUtils.setVisibility(mLayoutTips, View.GONE);
        }
    }

    /**
     * Handles taps wired from layout XML. The close button hides the notice through the static
     * flag, the notice text opens login only when logged out, and the index strip logs an event
     * and refreshes unless the network is down. The base class still receives every tap.
     */
    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_notice_close) {
            noticeVisible = false;
            ViewUtils.setVisibility(mLayoutTips, View.GONE);
        } else if (id == R.id.tv_notice_message) {
            if (!UserManager.getInstance().isLogined()) {
                FundApp.getApp().getDecoupleHelper().launchLogin(this, null, 0, null, 64);
            }
        } else if (id == R.id.lay_home_stock_index) {
            GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), AnalyticsEvent.STOCK_INDEX_CLICK);
            if (FundApp.getApp().netError()) {
                showToast("无可用网络,刷新失败", false);
            } else {
                mStock.refresh(true);
            }
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving the pager index and the visited flag here is what lets the next initData restore
        // this tab; index polling also stops.
        if (mViewPager != null) {
            // 记录是基金、组合或者私募标签
            FundApp.getApp().getsF().edit().putInt(LAST_REMEMBER_KEY, mViewPager.getCurrentItem()).apply();
        }
        FundApp.getApp().getsF().edit().putBoolean("sFOptionalVisited", true).apply();
        mStock.setRefreshInterval(0);
    }

    /**
     * Moves the pager only when the chosen item differs from the current one, and always returns
     * false.
     */
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        if (mViewPager.getCurrentItem() != itemPosition) {
            mViewPager.setCurrentItem(itemPosition);
        }
        return false;
    }

    @Override
    public int initJoinPoints() {
        return 3;
    }

    /**
     * 设置编辑按钮的可见性
     */
    public void updateGmEditVisibility(List<NetWorthBean> fundDatas) {
        // Takes effect only while the fund list is the current child; INVISIBLE rather than GONE
        // keeps the icon's space in the toolbar, and a null list counts as empty.
        syncCurrentFragment();
        if (currentFrag == null || !(currentFrag instanceof FragOptionalGmList)) {
            return;
        }
        if (fundDatas != null && fundDatas.size() > 0) {
            mIvOptMenuEdit.setVisibility(View.VISIBLE);
        } else {
            mIvOptMenuEdit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置编辑按钮的可见性
     */
    public void updateGroupEditVisibility(List<UserCompositeListProto.UserCompositeInfo> dataList) {
        // Same rule for the portfolio page: it applies only while the group list is current, and a
        // null or empty list hides the icon.
        syncCurrentFragment();
        if (currentFrag == null || !(currentFrag instanceof FragOptionalGroupNew)) {
            return;
        }
        if (dataList != null && dataList.size() > 0) {
            mIvOptMenuEdit.setVisibility(View.VISIBLE);
        } else {
            mIvOptMenuEdit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a focusable wrap-content popup whose transparent background and outside touch let a
     * tap elsewhere dismiss it. Showing it is posted to the anchor's queue and placed 80 px right
     * and 20 px below the anchor.
     */
    private void showTipsPopup(View anchor) {
        if (!isAdded()) {
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_optional_tips, null);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_del);

        tipsPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tipsPopup.setBackgroundDrawable(new ColorDrawable(0));
        tipsPopup.setTouchable(true);
        tipsPopup.setOutsideTouchable(true);

        if (anchor != null) {
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    tipsPopup.showAsDropDown(anchor, 80, 20);
                }
            });
        }
        // The delete icon is the only path that stores SF_ZI_XUAN_TIPS_STATUS as false, which
        // stops showTipChoose from ever showing the tip again.
        imageView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (tipsPopup.isShowing()) {
                    FundApp.getApp().getsF().edit().putBoolean("SF_ZI_XUAN_TIPS_STATUS", false).apply();
                    tipsPopup.dismiss();
                }
            }
        });
        // Auto-dismisses after 10000 ms without touching the preference, so the tip can appear
        // again on a later visit.
        anchor.postDelayed(() -> {
            if (tipsPopup.isShowing()) tipsPopup.dismiss();
        }, 10000);
    }

    /**
     * Activity results go to the shared dispatcher first, then to the base handling.
     */
    @Override
    public boolean onResultReceived(int requestCode, int resultCode) {
        ActivityResultDispatcher.getInstance().dispatch(this, requestCode, resultCode);
        return super.onResultReceived(requestCode, resultCode);
    }

    @Override
    public boolean onEventReceived(int lifecycleEvent, Bundle bundle) {
        // Event 141 with a bundle whose IT_FROM is 2 switches to the portfolio page; any event 141
        // with a bundle is reported as handled, even when no switch happens.
        if (lifecycleEvent == 141 && bundle != null) {
            if (StringUtils.isEqual((Object) "2", (Object) bundle.getString("IT_FROM"))) {
                setCurrentTab(1);//切换到组合投资
            }
            return true;
        }
        return super.onEventReceived(lifecycleEvent, bundle);
    }

    @Override
    public boolean isEventRegistered() {
        return true;
    }
}
