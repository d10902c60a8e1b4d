/*
 * Serves two fragment tabs by class name: the history list at position 0 and the dividend page at
 * every other position, with titles and count both taken from TITLES.
 */
package com.evlavo.fund.simu.archive.hisnav;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adapter.AbsFragPageAdapter;

/**
 * The private fund's NAV history and dividend pages as tabs, each given the tab page's arguments.
 */
public class NetWorthDividAdapter extends AbsFragPageAdapter {

    /**
     * The tab count is this array's length, so adding a title here also needs a branch in getItem.
     */
    private static final String[] TITLES = {"历史净值", "分红拆分"};

    private final Context context;
    private final Bundle args;

    public NetWorthDividAdapter(Context context, FragmentManager fm, Bundle args) {
        super(fm);
        this.context = context;
        this.args = args;
    }

    @Override
    public Fragment getItem(int position) {
        String name = position == 0 ? FragSmHistoryNetworthList.class.getName() : FragSmDividendSplit.class.getName();
        // Each fragment gets its own Bundle copy of args, so one tab's changes to its arguments do
        // not reach the other tab or this adapter.
        return Fragment.instantiate(context, name, args == null ? null : new Bundle(args));
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
