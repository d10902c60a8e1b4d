/*
 * Fetches the list of top-rank types once and turns it into a tab bar over a ViewPager of rank
 * pages, with a right arrow that steps to the next tab. Tabs, pager, empty image and arrow are
 * shown or hidden together, by updateTabs and by the failure branch of onReqNetFinished.
 * currentTab follows both the pager listener and the arrow, and it decides whether the arrow is
 * enabled and which type code trackTab reports. Loaded data is kept in topRankHome, so a later
 * initArgs rebuilds the tabs from it without a new request.
 */
package com.evlavo.fund.simu.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavo.component.widgets.tablayout.HbTabLayout;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmTopRankHome;
import com.evlavo.fund.simu.entity.SmTopRankTabItem;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragTabSmTopRankChild extends AbsHbFrag implements IReqNetFinished {
    private static final int reqHandleType = 1;
    AdpSmTopRankPager pagerAdapter;
    @BindView(R.id.tab_layout)
    HbTabLayout mTabLayout;
    @BindView(R.id.vp_detail)
    ViewPager mDetailVp;
    @BindView(R.id.iv_right)
    ImageView mRightIv;
    @BindView(R.id.empty_rl)
    ImageView mEmptyRl;
    @BindView(R.id.progress_lay)
    ProgressBar mProgressLay;
    /**
     * Null until the first successful response; updateTabs and trackTab both treat null as no
     * data.
     */
    private SmTopRankHome topRankHome;
    private int currentTab = 0;
    /**
     * Number of types in the last applied list, 0 when the list is empty. The arrow is disabled on
     * index tabCount - 1.
     */
    private int tabCount;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_top_bank;
    }

    @Override
    protected void initViews(View v, Bundle bundle) {
        mTabLayout.setTabMode(0);
        // The arrow stays hidden until tabs exist.
        ViewUtils.setVisibilityIfChanged(mRightIv, View.GONE);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        ViewUtils.setVisibilityIfChanged(mProgressLay, View.VISIBLE);
        // The request is sent only when no data is cached yet.
        if (topRankHome == null) {
            SimuRequests.getDefaultTopZtRank("", reqHandleType, this);
        } else {
            updateTabs();
        }
        mDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Example: with 4 tabs, selecting index 3 disables the arrow, and any other index
                // enables it.
                if (position == (tabCount - 1)) {
                    mRightIv.setEnabled(false);
                } else {
                    mRightIv.setEnabled(true);
                }
                trackTab(currentTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Before data arrives this call returns at once; onReqNetFinished then tracks tab 0 for
        // that case.
        trackTab(currentTab);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }
        if (result.mReqOpt.getHandleType() == reqHandleType) {
            ViewUtils.setVisibilityIfChanged(mProgressLay, View.GONE);
            if (result.isSuccess() && result.mData != null) {
                topRankHome = (SmTopRankHome) result.mData;
                updateTabs();
                // Makes up for the tracking that the early trackTab call skipped while the user is
                // still on the first tab.
                if (currentTab == 0) {
                    trackTab(0);
                }
            } else {
                ViewUtils.setVisibilityIfChanged(mTabLayout, View.GONE);
                ViewUtils.setVisibilityIfChanged(mEmptyRl, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mRightIv, View.GONE);
            }
        }
    }

    private void updateTabs() {
        if (topRankHome != null) {
            List<SmTopRankTabItem> tabList = topRankHome.getZtTypeList();
            tabCount = tabList == null ? 0 : tabList.size();
            if (FormatUtils.isEmpty(tabList)) {
                ViewUtils.setVisibilityIfChanged(mTabLayout, View.GONE);
                ViewUtils.setVisibilityIfChanged(mEmptyRl, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mRightIv, View.GONE);
            } else {
                // The adapter is built from the first list only and reused afterwards, while
                // tabCount always comes from the current list.
                if (pagerAdapter == null) {
                    pagerAdapter = new AdpSmTopRankPager(getChildFragmentManager(), tabList);
                }
                mDetailVp.setAdapter(pagerAdapter);
                mTabLayout.setupWithViewPager(mDetailVp);
                ViewUtils.setVisibilityIfChanged(mTabLayout, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mEmptyRl, View.GONE);
                ViewUtils.setVisibilityIfChanged(mRightIv, View.VISIBLE);
                // Example: with 3 tabs and currentTab 2, the check 2 < 2 is false, so the arrow is
                // disabled.
                mRightIv.setEnabled(currentTab < tabCount - 1);
            }
        } else {
            ViewUtils.setVisibilityIfChanged(mTabLayout, View.GONE);
            ViewUtils.setVisibilityIfChanged(mEmptyRl, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mRightIv, View.GONE);
        }
        ViewUtils.setVisibilityIfChanged(mProgressLay, View.GONE);
    }

    @OnClick({R.id.iv_right})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_right) {
            // An offset of 1 moves the indicator a full tab past currentTab, onto the next tab,
            // before the index is advanced.
            mTabLayout.setScrollPosition(currentTab, 1f, true);
            currentTab += 1;
            if (currentTab == (tabCount - 1)) {
                mRightIv.setEnabled(false);
            } else {
                mRightIv.setEnabled(true);
            }
            // This fires onPageSelected, which sets currentTab to the same value and tracks the
            // new tab.
            mDetailVp.setCurrentItem(currentTab);
        }
    }

    private void trackTab(int position) {
        if (topRankHome == null) {
            return;
        }
        List<SmTopRankTabItem> tabList = topRankHome.getZtTypeList();
        int size = tabList == null ? 0 : tabList.size();
        if (size == 0) return;
        String code = tabList.get(position).getZtTypeCode();
        // Each of the six known type codes reports its own page name; any other code reports
        // nothing.
        if (StringUtils.isEqual("401001", code)) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmTopRankList1");
        } else if (StringUtils.isEqual("401002", code)) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmTopRankList2");
        } else if (StringUtils.isEqual("401003", code)) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmTopRankList3");
        } else if (StringUtils.isEqual("401004", code)) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmTopRankList4");
        } else if (StringUtils.isEqual("401005", code)) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmTopRankList5");
        } else if (StringUtils.isEqual("401006", code)) {
            AnalyticsHelper.trackPage(getActivity(), "FragSmTopRankList6");
        }
    }

    public boolean isLazyLoad() {
        return false;
    }

}
