/*
 * Hosts the watchlist screen's three pages (fund, group and simu) in a CanScrollViewPager driven
 * by a segmented radio group, with a right-side filter drawer, a notice bar and a stock index
 * strip. The link runs both ways: checking a radio button sets the pager page, and the pager
 * listener's callback checks the button that matches its position. Both paths re-sync currentFrag,
 * smMode and the drawer menu. Toolbar buttons act on the child fragment held in currentFrag, so
 * syncCurrentFragment runs before each use. onStop saves the page to preferences and onInitData
 * restores it, while a first visit picks a page from the simu count.
 */
package com.evlavo.fund.optional;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.router.PageRouter;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.event.EventDispatcher;
import com.evlavo.fund.login.LoginActionHelper;
import com.evlavo.fund.core.CoreConstants;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.home.AbsTabHbFrag;
import com.evlavo.fund.home.TrialRedPacketHelper;
import com.evlavo.fund.simu.archive.mask.GuideMaskController;
import com.evlavo.fund.simu.archive.mask.GuideMaskHelper;
import com.evlavo.fund.simu.archive.mask.GuideMaskListener;
import com.evlavo.fund.simu.archive.mask.GuideMaskBuilder;
import com.evlavo.fund.simu.optional.FragOptionalSmList;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.widgets.HomeStockLayout;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.widgets.CanScrollViewPager;
import com.evlavo.component.widgets.SegmentedGroup;

import evlavo.android.palmfund.R;

/**
 * 开放式基金和私募基金 自选tab
 */

public class FragOptional extends AbsTabHbFrag implements ActionBar.OnNavigationListener {

    /**
     * Preference key for the pager page that onStop saves and onInitData reads back once the
     * screen has been visited.
     */
    private static final String LAST_REMEMBER_KEY = "SfLastRember";
    /**
     * Static, so once the notice close button clears it, the notice stays hidden for every
     * instance of this fragment for as long as the class stays loaded.
     */
    private static boolean tipsVisible = true;

    /**
     * Three titles in the same order as the pager indices 0, 1 and 2 that currentPage and the
     * branches below use.
     */
    public static final String[] TAB_TITLES = new String[]{"基金", "组合", "私募"};

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.lv_optional_filter)
    ListView mDrawerList;
    @BindView(R.id.right_drawer)
    ViewGroup mDrawerRight;
    @BindView(com.evlavo.fund.chart.R.id.viewpager)
    CanScrollViewPager mViewPager;
    @BindView(com.evlavo.fund.base.R.id.lay_notice)
    LinearLayout mLayoutTips;
    @BindView(com.evlavo.fund.base.R.id.tv_notice_message)
    TextView mTvTips;

    @BindView(R.id.lay_stock_view)
    View mLayStockView;

    @BindView(R.id.lay_home_stock_index)
    HomeStockLayout mStock;
    @BindView(R.id.pb_home_stock)
    View mStockProgress;
    @BindView(R.id.iv_optional_search)
    ImageView mIvOptionalSearch;
    @BindView(R.id.iv_optional_menu)
    ImageView mIvOptionalMenu;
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

    private DrawerMenuAdapter drawerAdapter;
    private OptionalPagerAdapter pagerAdapter;

    private GuideMaskController guideMask;//引导浮层帮助类
    private GuideMaskHelper guideHelper;

    /**
     * Drawer menu position remembered for the fund filter list, used when the pager is on index 0.
     */
    private int gmSelectItem;
    /**
     * Drawer menu position remembered for the simu filter list, used on every other index.
     */
    private int smSelectItem;
    /**
     * True only while the simu page (index 2) is current; it picks the drawer menu array and the
     * analytics page name.
     */
    private boolean smMode;
    /**
     * Child fragment of the pager's current page, set by syncCurrentFragment; it can be null, so
     * every user checks it first.
     */
    private AbsHbFrag currentFrag;
    private int currentPage; //当前页选

    @Override
    protected int getLayoutId() {
        return R.layout.frag_optional_pager;
    }


    @Override
    protected void onInitView(View contentView, Bundle savedInstanceState) {
        initListeners();
        mStock.setProgress(mStockProgress);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        //自选fragment缓存所有页面
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new OptionalPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The listener's callback maps a position to the mode and radio button: 0 is fund, 1 is
        // group and any other index is simu, and only the last sets smMode.
        mViewPager.a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void b(int position) {
                currentPage = position;
                if (position == 0) {
                    smMode = false;
                    // Checking a button runs checkedListener when its state changes, and that is
                    // what updates the toolbar icons and the stock strip for the position passed
                    // in.
                    mRbtFund.setChecked(true);
                } else if (position == 1) {
                    smMode = false;
                    mRbtGroup.setChecked(true);
                } else {
                    smMode = true;
                    mRbtSimu.setChecked(true);
                }
                // refreshDrawerMenu reads resources, which needs the fragment to be attached, so
                // while detached the drawer update is skipped.
                if (isAdded()) {
                    refreshDrawerMenu();
                    // The group page has no filter list (its menu button adds an item instead), so
                    // the drawer is locked closed there and unlocked on the other pages.
                    mDrawerLayout.setDrawerLockMode(currentPage == 1 ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout
                            .LOCK_MODE_UNLOCKED);
                }
                syncCurrentFragment();
            }
        });
        updateNoticeTips();

        //配置引导气泡
        guideMask = GuideMaskBuilder.with(getActivity()).setCancelable(false)
                .setKey("smOptList")
                .setLayout(com.evlavo.fund.simu.R.layout.com_details_sm_optional_list_guide_float_view, com.evlavo.fund.simu.R.id.lay_optioan_list1, com.evlavo.fund.simu.R.id.lay_optioan_list2, com.evlavo.fund.simu.R.id.lay_optioan_list3)
                .setListener(new GuideMaskListener() {
                    @Override
                    public void onViewCreated(View contentView, int[] viewIds) {
                        setupGuideViews(contentView, viewIds);
                    }
                });
    }

    /**
     * Shows the guide overlay only when the app's version name starts with the prefix tested here;
     * otherwise guideHelper keeps its earlier value, which may be null.
     */
    public void refreshCurrentTab() {

        String versionName = SysUtils.getVersionName(getActivity());
        if (null != versionName && versionName.startsWith("6.0.3")) {
            guideHelper = guideMask.show();
        }
    }

    private void initListeners() {
        setActionBarVisible(false);
        mSegmentOptional.updateBackground();
        // checkedListener is a field initialised when the object is built, so it is already
        // non-null here.
        mSegmentOptional.setOnCheckedChangeListener(checkedListener);
        //搜索
        mIvOptionalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the current child before acting, because the page may have changed
                // since currentFrag was last set.
                syncCurrentFragment();
                if (currentFrag == null) {
                    return;
                }
                // Pages 0 and 2 check the child's type before casting it; page 1 opens a router
                // page and does not use the child.
                if (currentPage == 0 && currentFrag instanceof FragOptionalGmList) {//开放式自选
                    ((FragOptionalGmList) currentFrag).startSearch();
                } else if (currentPage == 1) { //组合
                    PageRouter.open(getActivity(), 1, 0, null, "");
                } else if (currentPage == 2 && currentFrag instanceof FragOptionalSmList) {//私募自选
                    ((FragOptionalSmList) currentFrag).startSearch();
                }
            }
        });
        //管理自选
        mIvOptMenuEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncCurrentFragment();
                // Managing is offered only on the simu page, the only page where checkedListener
                // makes this button visible.
                if (currentFrag == null || currentPage != 2 || !(currentFrag instanceof FragOptionalSmList)) {
                    return;
                }
                //管理自选
                ((FragOptionalSmList) currentFrag).startManage();
            }

        });
        //筛选
        mIvOptionalMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncCurrentFragment();
                if (currentFrag == null) {
                    return;
                }
                // On the group page this button shows the add icon, so it forwards to the child's
                // add action instead of opening the filter drawer.
                if (currentPage != 1) {// 0,2 (基金、 私募）
                    refreshDrawerSelection(currentPage);
                    openDrawer();
                } else if (currentFrag instanceof FragOptionalGroupNew) {
                    ((FragOptionalGroupNew) currentFrag).onAddClick();
                }
            }
        });
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // Filter positions come back from these preference keys; the defaults are 1 for the fund
        // menu and 2 for the simu menu.
        gmSelectItem = GlobalApp.getApp().getPrefs().getInt("popLastSelectItemId", 1);
        smSelectItem = GlobalApp.getApp().getPrefs().getInt("popLastSelectSmItemId", 2);
        // The toggle adds one behaviour: whenever the drawer opens, it re-marks the remembered
        // filter item. The activity must be an AtyEmpty, or the cast throws ClassCastException.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, ((AtyEmpty) getActivity
                ()).getToolbar(), 0, 0) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // mViewPager becomes null once the bindings are cleared, hence the check in this
                // late callback.
                if (null != mViewPager) {
                    refreshDrawerSelection(mViewPager.getCurrentItem());
                }
            }
        };
        mDrawerLayout.a(actionBarDrawerToggle);

        // onStop writes the visited flag, so only the very first open goes through
        // selectInitialPage.
        if (GlobalApp.getApp().getPrefs().getBoolean("sFOptionalVisited", false)) {
            // 不是第一次进入改变选择判断上一次打开选择的是那一个
            restorePage(GlobalApp.getApp().getPrefs().getInt(LAST_REMEMBER_KEY, 0));
        } else {
            selectInitialPage();
        }
    }

    private void selectInitialPage() {
        //第一次进入默认页面是否存在私募自选
        Object smCountObj = GlobalApp.getApp().getGlobalMap().get("SMCOUNT");
        // The global map value must be an Integer or null; for example, a count of 3 opens page 2,
        // and a missing or zero count opens page 0.
        int smCount = smCountObj == null ? 0 : (int) smCountObj;
        int selectPage = smCount > 0 ? 2 : 0;
        restorePage(selectPage);
    }

    private void reportPageView() {
        // Skipped while hidden; the group page reports under the fund name because smMode is false
        // there.
        if (isHidden()) {
            return;
        }
        Analytics.onPageView(getActivity(), smMode ? "FragOptional_sm" : "FragOptional_gm");
    }

    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each case sets smMode and the page, then the toolbar: the filter icon on the fund
            // and simu pages, the add icon on the group page, and the edit button and hidden stock
            // strip only on the simu page.
            switch (checkedId) {
                case R.id.rbt_fund:
                    smMode = false;
                    setCurrentPage(0);
                    ViewUtils.setVisibility(mIvOptionalMenu, View.VISIBLE);
                    ViewUtils.setVisibility(mIvOptMenuEdit, View.GONE);
                    mIvOptionalMenu.setImageResource(com.evlavo.fund.simu.R.drawable.icon_screen);
                    ViewUtils.setVisibility(mLayStockView, View.VISIBLE);
                    break;
                case R.id.rbt_group:
                    smMode = false;
                    setCurrentPage(1);
                    ViewUtils.setVisibility(mIvOptionalMenu, View.VISIBLE);
                    ViewUtils.setVisibility(mIvOptMenuEdit, View.GONE);
                    mIvOptionalMenu.setImageResource(com.evlavo.fund.base.R.drawable.icon_navbar_add);
                    ViewUtils.setVisibility(mLayStockView, View.VISIBLE);
                    break;
                case R.id.rbt_simu:
                    smMode = true;
                    setCurrentPage(2);
                    ViewUtils.setVisibility(mIvOptionalMenu, View.VISIBLE);
                    ViewUtils.setVisibility(mIvOptMenuEdit, View.VISIBLE);
                    mIvOptionalMenu.setImageResource(com.evlavo.fund.simu.R.drawable.icon_screen);
                    ViewUtils.setVisibility(mLayStockView, View.GONE);
                    //按版本显示私募自选引导浮层
                    refreshCurrentTab();
                    break;
                default:
                    break;
            }
            // Runs after every check change, including changes caused by the pager listener or by
            // restorePage.
            reportPageView();
        }
    };

    /**
     * Order matters: the pager moves first so that syncCurrentFragment picks up the new page's
     * child, then the drawer menu is rebuilt for the smMode the caller already set, then
     * closeDrawerIfOpen runs.
     */
    private void setCurrentPage(int position) {
        if (null != mViewPager)
            mViewPager.setCurrentItem(position);
        syncCurrentFragment();
        refreshDrawerMenu();
        closeDrawerIfOpen();
    }

    /**
     * Returns true only when the branch on mDrawerRight is taken; setCurrentPage ignores the
     * result.
     */
    private boolean closeDrawerIfOpen() {
        if (mDrawerLayout.j(mDrawerRight)) {
            mDrawerLayout.i(mDrawerRight);
            return true;
        }
        return false;
    }

    /**
     * Builds a new adapter each time from the menu array for the current mode, so the group page
     * (smMode false) gets the fund menu; the saved position for that mode is marked and scrolled
     * to.
     */
    private void refreshDrawerMenu() {
        if (smMode) {
            drawerAdapter = new DrawerMenuAdapter(getActivity(), getResources().getStringArray(com.evlavo.fund.chart.R.array
                    .sm_optional_pop_fund_menu));
            drawerAdapter.setSelectedPosition(smSelectItem);
            // mDrawerList is null after unbinding, but the adapter is still replaced, so
            // drawerAdapter is non-null after this method runs.
            if (mDrawerList != null) {
                mDrawerList.setAdapter(drawerAdapter);
                mDrawerList.setSelection(smSelectItem);
            }
        } else {
            drawerAdapter = new DrawerMenuAdapter(getActivity(), getResources().getStringArray(R.array
                    .gm_optional_pop_fund_menu));
            drawerAdapter.setSelectedPosition(gmSelectItem);
            if (mDrawerList != null) {
                mDrawerList.setAdapter(drawerAdapter);
                mDrawerList.setSelection(gmSelectItem);
            }
        }
        drawerAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {// 页面该可见时
            reportPageView();
            setActionBarVisible(false);
        }
        // Forwards the hidden state to the current child according to its concrete type; a child
        // of any other type is not told.
        if (currentFrag != null) {
            if (currentFrag instanceof FragOptionalGmList) {
                ((FragOptionalGmList) currentFrag).onHiddenChanged(hidden);
            } else if (currentFrag instanceof FragOptionalGroupNew) {
                ((FragOptionalGroupNew) currentFrag).onHiddenChanged(hidden);
            } else if (currentFrag instanceof FragOptionalSmList) {
                ((FragOptionalSmList) currentFrag).onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public int getTabIndex() {
        return 3;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public boolean isTabMode() {
        return true;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        reportPageView();
    }

    /**
     * Casts the adapter's current fragment to AbsHbFrag; if no adapter exists yet, currentFrag
     * keeps its old value.
     */
    private void syncCurrentFragment() {
        if (pagerAdapter != null)
            currentFrag = (AbsHbFrag) pagerAdapter.getCurrentFragment();
    }

    /**
     * Unlocks first so that the group page's locked-closed mode cannot block the drawer, then
     * makes mDrawerRight visible before the branch on it.
     */
    private void openDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawerRight.setVisibility(View.VISIBLE);
        if (mDrawerLayout.j(mDrawerRight)) {
            mDrawerLayout.i(mDrawerRight);
        } else {
            mDrawerLayout.h(mDrawerRight);
        }
    }

    /**
     * Moves the pager without animation and checks the matching button; any index other than 0 or
     * 1 counts as simu. If that button was already checked, no change event fires and
     * checkedListener does not run.
     */
    private void restorePage(int position) {
        mViewPager.setCurrentItem(position, false);
        if (position == 0)
            mRbtFund.setChecked(true);
        else if (position == 1)
            mRbtGroup.setChecked(true);
        else
            mRbtSimu.setChecked(true);
        syncCurrentFragment();
    }

    /**
     * Index 0 uses the fund position, and every other index, including the group page, uses the
     * simu one. Any exception, for example from an adapter not yet built, is printed and
     * swallowed.
     */
    private void refreshDrawerSelection(int position) {
        try {
            if (position == 0) {
                mDrawerList.setSelection(gmSelectItem);
                drawerAdapter.setSelectedPosition(gmSelectItem);
            } else {
                mDrawerList.setSelection(smSelectItem);
                drawerAdapter.setSelectedPosition(smSelectItem);
            }
            drawerAdapter.notifyDataSetInvalidated();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNoticeTips();
        // Pairs with onStop, which sets the interval back to 0 while the screen is stopped.
        mStock.setRefreshInterval(5000);
    }

    /**
     * Checks run in this order: a closed notice stays hidden; a logged-out user sees the login
     * prompt; a logged-in user sees the red packet text only when the helper is enabled and the
     * preference flag is "1", and its default "0" hides it.
     */
    private void updateNoticeTips() {
        if (tipsVisible) {
            if (UserManager.getInstance().isLogined()) {
                if (TrialRedPacketHelper.isEnabled() && StringUtils.isEqual("1", GlobalApp.getApp().getPrefs()
                        .getString("ZSJJ_XIAOSHI_FLAG", "0"))) {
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

    @Override
    public boolean onXmlBtClick(View view) {
        // After handling, it always returns the superclass result, so the host still sees every
        // click.
        switch (view.getId()) {
            case com.evlavo.fund.base.R.id.tv_notice_message:
                if (!UserManager.getInstance().isLogined())
                    LoginActionHelper.with(this).login(64);
                break;
            case com.evlavo.fund.base.R.id.ib_notice_close:
                // Clearing the static flag also stops updateNoticeTips from showing the bar again
                // on later resumes.
                tipsVisible = false;
                ViewUtils.setVisibility(mLayoutTips, View.GONE);
                break;
            case R.id.lay_home_stock_index:
                GlobalApp.getApp().getTracker().onEvent(getActivity(), CoreConstants.EVENT_HOME_STOCK_INDEX);
                if (GlobalApp.getApp().isNetworkUnavailable()) {//没网络
                    showMessage("无可用网络,刷新失败", false);
                } else
                    mStock.refresh(true);
                break;
        }
        return super.onXmlBtClick(view);
    }

    @Override
    public void onStop() {
        super.onStop();

        // mViewPager may already be null if the bindings were cleared; the visited flag is written
        // either way, so the next start restores the saved page.
        if (null != mViewPager) {
            GlobalApp.getApp().getPrefs().edit().putInt(LAST_REMEMBER_KEY, mViewPager.getCurrentItem()).apply();
        }
        GlobalApp.getApp().getPrefs().edit().putBoolean("sFOptionalVisited", true).apply();
        mStock.setRefreshInterval(0);
    }

    /**
     * Moves the pager only when the index differs, and returns false so the selection is not
     * reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        if (mViewPager.getCurrentItem() != itemPosition)
            mViewPager.setCurrentItem(itemPosition);
        return false;
    }

    /**
     * drawerMenu的item点击事件
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                if (mViewPager.getCurrentItem() == 0) {
                    gmSelectItem = position;
                } else {
                    smSelectItem = position;
                }
                mDrawerList.setSelection(position);
                drawerAdapter.setSelectedPosition(position);
                drawerAdapter.notifyDataSetInvalidated();
                openDrawer();
                if (currentFrag != null) {
                    if (currentFrag instanceof FragOptionalGmList) {
                        ((FragOptionalGmList) currentFrag).onFilterSelected(position);
                    } else if (currentFrag instanceof FragOptionalSmList) {
                        ((FragOptionalSmList) currentFrag).onFilterSelected(position);
                    }
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Passes the flag straight to the pager; the segment buttons are handled separately by
     * setSegmentEnabled.
     */
    public void setHorizontalScrollEnabled(boolean enable) {
        mViewPager.setCanHScroll(enable);
    }

    /**
     * Sets the enabled state of each child view of the segment group in turn.
     */
    public void setSegmentEnabled(boolean enable) {
        for (int i = 0; i < mSegmentOptional.getChildCount(); i++) {
            mSegmentOptional.getChildAt(i).setEnabled(enable);
        }
    }

    @Override
    public boolean dispatchMessage(int arg0, int arg1) {
        // The event dispatcher sees the message before the superclass, and the superclass's result
        // is returned.
        EventDispatcher.getInstance().dispatch(this, arg0, arg1);
        return super.dispatchMessage(arg0, arg1);
    }

    @Override
    public boolean handleEvent(int eventType, Bundle bundle) {
        // For event 141 with a bundle, an IT_FROM of "2" opens the group page. The event counts as
        // handled whenever the bundle is present, while a null bundle falls through to the
        // superclass.
        if (eventType == 141) {
            if (null != bundle) {
                String from = bundle.getString("IT_FROM");
                if (StringUtils.isEqual("2", from)) {
                    restorePage(1);
                }
                return true;
            }
        }
        return super.handleEvent(eventType, bundle);
    }

    /**
     * 配置气泡
     *
     * @param cosntentView
     */
    private void setupGuideViews(View cosntentView, int[] viewIds) {
        // viewIds must hold at least three ids. Only the first view starts visible, and each click
        // reveals the next one in order.
        final View first = cosntentView.findViewById(viewIds[0]);
        final View second = cosntentView.findViewById(viewIds[1]);
        final View third = cosntentView.findViewById(viewIds[2]);

        ViewUtils.setVisibility(first, View.VISIBLE);
        ViewUtils.setVisibility(second, View.GONE);
        ViewUtils.setVisibility(third, View.GONE);

        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setVisibility(first, View.GONE);
                ViewUtils.setVisibility(second, View.VISIBLE);
                ViewUtils.setVisibility(third, View.GONE);
            }

        });

        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setVisibility(first, View.GONE);
                ViewUtils.setVisibility(second, View.GONE);
                ViewUtils.setVisibility(third, View.VISIBLE);
            }
        });

        third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // guideHelper comes from refreshCurrentTab showing the mask; the last step
                // dismisses it.
                if (null != guideHelper)
                    guideHelper.dismiss();
            }
        });
    }
}
