/*
 * Shows a tab bar over a pager of per-tab news lists, or a full-height empty block. initData first
 * sends one request tagged REQ_TAB for page "1" of size "20" with empty filters. It then attaches
 * an initially empty pager adapter to the pager and links the tab bar to it. When the reply
 * carries tabs, it is handed to the adapter and the tab bar is shown. With no tabs or a failed
 * reply, the tab bar is hidden and the empty block is shown.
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
import com.evlavo.fund.simu.news.adapter.SmNewsPagerAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * <p>
 * 资讯
 *
 */
public class FragTabSmNewsChild extends AbsHbFrag implements IReqNetFinished {

    @BindView(R.id.tab_select)
    TabLayout mTabLayout;
    @BindView(R.id.vp_detail)
    ViewPager mDetailVp;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyRl;
    /**
     * Handle type attached to the tab request; onReqNetFinished ignores replies with any other
     * tag.
     */
    private static final int REQ_TAB = 1;

    /**
     * Gets its data only through setFundInfo in onReqNetFinished.
     */
    SmNewsPagerAdapter pagerAdapter;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_new_fund_detail_info;
    }


    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The empty block's height is screen height minus status bar minus 88dp. For example, a
        // 1920 px screen with a 60 px status bar at density 3 gives 1920 - 60 - 264 = 1596 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SysUtils.getHeight(getActivity()) - SysUtils.getStatusBarHeight(getActivity()) - DensityUtils.dip2px(88));
        mEmptyRl.setLayoutParams(params);

        // Fixed mode spreads the tabs over the bar's width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SimuRequests.getOpinionList(UserCache.getUserInfo() == null ? "" : UserCache.getUserInfo().getHboneNo(), "", "", "", "", "1", "20", REQ_TAB, this);

        pagerAdapter = new SmNewsPagerAdapter(getChildFragmentManager());
        mDetailVp.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mDetailVp);
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        if (null == getActivity()) {
            return;
        }
        // Only the tab request's reply is handled here.
        if (1 == response.mReqOpt.getHandleType()) {
            if (response.isSuccess() && response.mData != null) {
                SmFundInfo mData = (SmFundInfo) response.mData;
                List<SmFundTabItem> tabList = mData.getTabList();
                // A null or empty tab list is treated like a failed reply, so the empty block
                // shows instead of the tabs.
                if (tabList == null || tabList.size() == 0) {
                    ViewUtils.setVisibility(mTabLayout, View.GONE);
                    ViewUtils.setVisibility(mEmptyRl, View.VISIBLE);
                } else {
                    pagerAdapter.setFundInfo(mData);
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
