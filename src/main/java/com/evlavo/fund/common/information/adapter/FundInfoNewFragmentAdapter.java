/*
 * Supplies a pager with three tab pages titled for popular, public and private funds, each a new
 * InfoListNewFragment instance. createFragment hands the page index to the fragment in a Bundle,
 * and the single titles array fixes both the page count and every tab title.
 */
package com.evlavo.fund.common.information.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.common.information.InfoListNewFragment;
import com.evlavo.lib.adp.AbsFragPageAdp;

/**
 * 热门、公募、私募
 */
public class FundInfoNewFragmentAdapter extends AbsFragPageAdp {

    private static final String[] TAB_TITLES = new String[]{"热门", "公募", "私募"};
    private FragmentActivity activity;

    public FundInfoNewFragmentAdapter(FragmentManager fm, FragmentActivity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int pos) {
        Bundle bundle = new Bundle();
        // The index 0, 1 or 2 under "IT_ID" is the only thing that differs between the three
        // pages.
        bundle.putInt("IT_ID", pos);
        return Fragment.instantiate(activity, InfoListNewFragment.class.getName(), bundle);
    }

    @Override
    protected String getTabTitle(int position) {
        // An index beyond 2 throws ArrayIndexOutOfBoundsException; getCount keeps the pager within
        // range.
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }
}
