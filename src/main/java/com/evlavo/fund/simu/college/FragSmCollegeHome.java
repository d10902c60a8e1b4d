/*
 * Shows a scrollable tab strip over a ViewPager whose pages are built from a tab list loaded from
 * the network, and keeps track of the chosen tab by its code. initData seeds tabCode from the
 * IT_FROM argument or, failing that, from the value saved in shared preferences. initView sends
 * the tab-list request and makes every page change record the new code and report a page view.
 * When the response arrives, the pager gets an adapter, is moved to the tab matching tabCode, and
 * is linked to the tab strip. tabCode is saved to preferences in onDestroy and passed as IT_ID to
 * the search screen.
 */
package com.evlavo.fund.simu.college;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmCollegeHomeBody;
import com.evlavo.fund.simu.entity.SmTabInfo;
import com.evlavo.fund.simu.search.sub.FragSmCollegeSearch;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 说明: 大学页面
 */
public class FragSmCollegeHome extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle type attached to the tab-list request; onReqNetFinished ignores responses carrying
     * any other type.
     */
    private static final int REQ_TABS_TYPE = 1;

    @BindView(R.id.tab_college)
    TabLayout mTab;
    @BindView(R.id.vp_college)
    ViewPager mViewpager;


    /**
     * Code of the selected tab. It is seeded in initData, updated on each page selection, and
     * persisted in onDestroy. It stays null when neither the arguments nor preferences supply one
     * and no tab list has loaded.
     */
    private String tabCode;
    /**
     * Tabs from the last successful response, and the source of the pager's pages. It is null
     * until then, so selectInitialTab and selectTabByCode check it before use.
     */
    private List<SmTabInfo> tabList;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_college_home_layout;
    }

    @Override
    protected void initView(View parent, Bundle state) {
        // The reply comes back asynchronously in onReqNetFinished, tagged with REQ_TABS_TYPE.
        SimuRequests.getCollegeHome(UserCache.getCustNo(), REQ_TABS_TYPE, this);

        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page's code so that onDestroy saves it and the search menu passes it
                // on, then reports the page view for it.
                tabCode = tabList.get(position).getTabCode();
                selectTabByCode();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        // A non-empty IT_FROM argument wins; only an empty one falls back to the last tab saved in
        // preferences. Without a bundle, tabCode is left as it is.
        if (bundle != null) {
            tabCode = bundle.getString("IT_FROM");
            if (StringUtils.isEmpty(tabCode)) {
                tabCode = GlobalApp.getApp().getsF().getString("SF_SM_COLLEGE_LAST_TAB", null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the current tab's page view on every resume. Before the tab list has loaded,
        // selectTabByCode does nothing.
        selectTabByCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the last tab so that a later instance opened without IT_FROM starts on it. apply()
        // writes the preference asynchronously.
        GlobalApp.getApp().getsF().edit().putString("SF_SM_COLLEGE_LAST_TAB", tabCode).apply();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_black, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_search_black) {
            // Opens the search fragment inside AtyEmpty with IT_FROM set to 2 and the current tab
            // code as IT_ID. The item still goes on to the superclass's handler afterwards.
            ActivityLauncher.startActivityForResult(FragSmCollegeHome.this,
                    AtyEmpty.class, FragSmCollegeSearch.class.getName(),
                    ActivityLauncher.bundleOf("", "IT_FROM", 2, "IT_ID", tabCode), 0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        // Drops replies that arrive once the host activity is gone or finishing, before any view
        // is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (response.mReqOpt.getHandleType() == REQ_TABS_TYPE) {
            if (response.isSuccess()) {
                if (response.mData != null) {
                    SmCollegeHomeBody basic = (SmCollegeHomeBody) response.mData;
                    tabList = basic.getTabList();
                    // Pages are created through the child fragment manager, so they belong to this
                    // fragment.
                    CollegeTabAdapter adapter = new CollegeTabAdapter(getChildFragmentManager(), tabList);
                    mViewpager.setAdapter(adapter);
                    selectInitialTab();
                    mTab.setupWithViewPager(mViewpager);
                }
            }
        }
    }

    /**
     * Moves the pager to the tab whose code equals tabCode and makes the strip visible. If that
     * changes the page, onPageSelected has already recorded the code and reported it, so the
     * method returns. Example: the pager is on 0 and the match is at 2, so setCurrentItem(2) fires
     * the callback and the method returns. If the match is at 0, no callback fires, so
     * selectTabByCode reports here. If nothing matches, the pager stays where it is and no page
     * view is reported.
     */
    private void selectInitialTab() {
        if (!FormatUtils.isEmpty(tabList)) {
            ViewUtils.setVisibility(mTab, View.VISIBLE);
            for (int i = 0; i < tabList.size(); i++) {
                if (StringUtils.equals(tabList.get(i).getTabCode(), tabCode)) {
                    boolean moved = i != mViewpager.getCurrentItem();
                    mViewpager.setCurrentItem(i);
                    if (moved) {
                        // onPageSelected has already reported the page.
                        return;
                    }
                    break;
                }
            }
            selectTabByCode();
            // An empty tabCode falls back to the first tab's code, so onDestroy and the search
            // menu have a value. selectTabByCode has already reported index 0 for this case.
            if (StringUtils.isEmpty(tabCode) && !FormatUtils.isEmpty(tabList)) {
                tabCode = tabList.get(0).getTabCode();
            }
        }
    }

    public boolean isAutoRefresh() {
        return false;
    }

    /**
     * Reports the page view for the tab whose code equals tabCode, or for the first tab when
     * tabCode is empty. A code that matches no tab reports nothing.
     */
    private void selectTabByCode() {
        if (!FormatUtils.isEmpty(tabList)) {
            if (!StringUtils.isEmpty(tabCode)) {
                for (int i = 0; i < tabList.size(); i++) {
                    if (tabList.get(i).getTabCode().equals(tabCode)) {
                        openTabList(i);
                        return;
                    }
                }
            } else {
                openTabList(0);
            }
        }
    }

    /**
     * 埋点取tabCode对应的页面
     */
    private void openTabList(int index) {
        // Callers pass an index inside tabList. An empty list, a null entry or an empty code skips
        // the report.
        if (FormatUtils.isEmpty(tabList) || tabList.get(index) == null || StringUtils.isEmpty(tabList.get(index).getTabCode())) {
            return;
        }
        String sTabCode = tabList.get(index).getTabCode();
        String fragName = "";
        // Maps the four known tab codes to page names. Any other code is reported with an empty
        // name.
        if ("ZCPZ".equals(sTabCode)) {
            fragName = "FragSmCollegeList1";
        } else if ("SMGQ".equals(sTabCode)) {
            fragName = "FragSmCollegeList2";
        } else if ("SMZQ".equals(sTabCode)) {
            fragName = "FragSmCollegeList3";
        } else if ("SMRM".equals(sTabCode)) {
            fragName = "FragSmCollegeList4";
        }

        AnalyticsHelper.trackPage(getActivity(), fragName);

    }
}
