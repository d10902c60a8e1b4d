/*
 * Builds one FragSmReportList page per tab of the current SmFundInfo and discards and rebuilds all
 * of them each time setFundInfo is called.
 */
package com.evlavo.fund.simu.news.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.evlavo.fund.simu.entity.SmFundInfo;
import com.evlavo.fund.simu.news.FragSmReportList;

/**
 * The research-report tabs of the private-fund news page: one FragSmReportList per tab of the reply, given the tab's
 * position (IT_ID) and the reply (IT_ENTITY).
 */
public class SmReportPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * While this is null, getCount returns zero and no page is built.
     */
    private SmFundInfo fundInfo;

    public SmReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The saved state is ignored, and construction is the same as with the manager alone.
     */
    public SmReportPagerAdapter(FragmentManager fm, Bundle savedState) {
        this(fm);
    }

    public void setFundInfo(SmFundInfo fundInfo) {
        this.fundInfo = fundInfo;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The page receives its index and the full SmFundInfo rather than only its own tab entry.
        args.putInt("IT_ID", position);
        args.putParcelable("IT_ENTITY", fundInfo);
        FragSmReportList page = new FragSmReportList();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemPosition(Object object) {
        // Because no page ever keeps its position, notifyDataSetChanged drops every existing page,
        // so the pages never show a stale SmFundInfo.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reached only for indexes below getCount, and that count is non-zero only once fundInfo
        // and its tab list exist.
        return fundInfo.getTabList().get(position).getTabName();
    }

    @Override
    public int getCount() {
        return fundInfo == null || fundInfo.getTabList() == null ? 0 : fundInfo.getTabList().size();
    }
}
