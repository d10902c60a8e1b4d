/*
 * Gives the tab pager exactly one page, FragHistoryPerformence, built by class name through
 * Fragment.instantiate with the stored context and arguments. The title is a fixed string for that
 * single tab, so any position asked for gets the same page and title.
 */
package com.evlavo.fund.simu.archive.performence;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adapter.AbsFragPageAdapter;

/**
 * The private fund's performance page as the tab page's one tab, given the tab page's arguments.
 */
public class PerformPagerAdapter extends AbsFragPageAdapter {

    private final Context context;
    private final Bundle args;

    public PerformPagerAdapter(Context context, FragmentManager fm, Bundle args) {
        super(fm);
        this.context = context;
        this.args = args;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call passes a fresh Bundle copied from args, so the page never holds the adapter's
        // own Bundle; null args give the page null arguments, not an empty Bundle.
        return Fragment.instantiate(context, FragHistoryPerformence.class.getName(), args == null ? null : new Bundle(args));
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "历史业绩";
    }
}
