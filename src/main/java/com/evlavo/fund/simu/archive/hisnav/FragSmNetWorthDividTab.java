/*
 * Hosts a tab pager for a fund's history, picking the starting tab from the "IT_FROM" argument and
 * logging a page view whenever a tab is shown. initView must run before initData, because initData
 * uses the ViewPager found there. Events sent to this fragment are forwarded to all of its child
 * fragments.
 */
package com.evlavo.fund.simu.archive.hisnav;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.aty.AbsFrag;

import java.util.List;

/**
 * 基金---》基金信息-----》历史净值
 * 基金--->基金详情--->基金净值历史
 */
public class FragSmNetWorthDividTab extends AbsHbFrag {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    /**
     * Looked up by hand in initView rather than bound, so it is set only after initView runs.
     */
    private ViewPager viewPager;
    private NetWorthDividAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_networth_list_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            // The selected page index goes to trackTabSelected; the other two callbacks do nothing.
            @Override
            public void onPageSelected(int arg0) {
                trackTabSelected(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    @Override
    protected void initData(Bundle parames) {
        // The same arguments bundle goes to the adapter; it must be non-null here, since getInt is
        // called on it next.
        adapter = new NetWorthDividAdapter(getActivity(), getChildFragmentManager(), parames);
        viewPager.setAdapter(adapter);
        int type = parames.getInt("IT_FROM", 0);
        // Captured before setCurrentItem, so the code can tell whether the selection will change.
        int shown = viewPager.getCurrentItem();
        // With IT_FROM 1 and a fresh pager at 0, this fires onPageSelected(1), which logs the
        // second page name.
        viewPager.setCurrentItem(type);
        mTabLayout.setupWithViewPager(viewPager);

        // The page-selected listener logs the page only when the item actually changes.
        if(shown==type){
            trackTabSelected(type);
        }
    }

    @Override
    public boolean dispatchChildEvent(int cmdId, int result) {
        // Every child fragment must be an AbsFrag or the cast throws; null entries are skipped.
        List<Fragment> childList = getChildFragmentManager().getFragments();
        int size = childList == null ? 0 : childList.size();
        AbsFrag childFrag = null;
        for (int i = 0; i < size; i++) {
            childFrag = (AbsFrag) childList.get(i);
            if (childFrag != null)
                childFrag.dispatchChildEvent(cmdId, result);
        }
        // Returns true whatever the children return.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false.
        return false;
    }

    /**
     * Position 0 logs the name ending in _netWorth, and any other position logs the name ending in
     * _div.
     */
    private void trackTabSelected(int position) {
        if(position == 0){
            AnalyticsHelper.trackPage(getActivity(), "FragNetWorthDividTab_netWorth");
        }else{
            AnalyticsHelper.trackPage(getActivity(), "FragNetWorthDividTab_div");
        }

    }
}
