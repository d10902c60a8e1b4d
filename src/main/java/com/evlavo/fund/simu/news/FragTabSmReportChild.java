/*
 * Shows a tab bar over a pager of report lists, or a full-height empty block. initData requests
 * the first PAGE_SIZE entries of kind "opinion", tagged REQ_TAB. It then attaches a pager adapter
 * built with the saved-state bundle and links the tab bar to it. A reply with tabs is handed to
 * that adapter and the tab bar is shown. A reply with no tabs, or a failed reply, hides the bar
 * and shows the empty block.
 */
package com.evlavo.fund.simu.news;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.entity.SmFundTabItem;
import com.evlavo.fund.simu.news.adapter.SmReportPagerAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragTabSmReportChild extends AbsHbFrag implements IReqNetFinished {

    @BindView(R.id.tab_select)
    TabLayout mTabLayout;
    @BindView(R.id.vp_detail)
    ViewPager mDetailVp;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyRl;
    /**
     * Handle type of the tab request; onReqNetFinished handles only replies tagged with it.
     */
    private static final int REQ_TAB = 1;
    public static final int PAGE_SIZE = 20;

    private SmReportPagerAdapter reportAdapter;
    /**
     * Nothing here changes it, so the request always asks for page 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_report;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // The empty block's height is screen height minus status bar minus 88dp. For example, 1920
        // - 60 - 264 = 1596 px at density 3.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SysUtils.getHeight(getActivity()) - SysUtils.getStatusBarHeight(getActivity()) - DensityUtils.dip2px(88));
        mEmptyRl.setLayoutParams(params);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SimuRequests.getOpinionList(UserCache.getUserInfo() == null ? "" : UserCache.getUserInfo().getHboneNo(), "opinion", "", "", "", String.valueOf(pageIndex), String.valueOf(PAGE_SIZE), REQ_TAB, this);

        // The saved-state bundle is passed on and is null on first creation; the adapter only gets
        // its data later through setFundInfo.
        reportAdapter = new SmReportPagerAdapter(getChildFragmentManager(), savedInstanceState);
        mDetailVp.setAdapter(reportAdapter);
        mTabLayout.setupWithViewPager(mDetailVp);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        if (null == getActivity()) {
            return;
        }
        if (REQ_TAB == response.mReqOpt.getHandleType()) {
            if (response.isSuccess() && response.mData != null) {
                SmFundInfo mData = (SmFundInfo) response.mData;

                List<SmFundTabItem> tabList = mData.getTabList();
                // A null or empty tab list is treated like a failed reply: the tab bar is hidden
                // and the empty block is shown.
                if (tabList == null || tabList.size() == 0) {
                    ViewUtils.setVisibility(mTabLayout, View.GONE);
                    ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
                } else {
                    reportAdapter.setFundInfo(mData);
                    ViewUtils.setVisibility(mTabLayout, View.VISIBLE);
                    ViewUtils.setVisibility(mEmptyRl, View.GONE);
                }
            } else {
                ViewUtils.setVisibility(mTabLayout, View.GONE);
                ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
            }
        }
    }
}
