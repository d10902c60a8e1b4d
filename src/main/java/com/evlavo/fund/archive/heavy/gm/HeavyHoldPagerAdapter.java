/*
 * Supplies FragHeavyHoldTab's pager: the page count and titles come from the tab's titles array,
 * and each page fragment receives the Bundle given at construction.
 */
package com.evlavo.fund.archive.heavy.gm;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlavo.fund.archive.heavy.FragAssetAllocation;
import com.evlavo.fund.archive.heavy.FragGMHeavyHold;

/** FragHeavyHoldTab's two pages, in its titles' order: the top stock holdings and the asset allocation, each given the tab's arguments. */
public class HeavyHoldPagerAdapter extends FragmentPagerAdapter {

    private final Bundle args;

    public HeavyHoldPagerAdapter(Context context, FragmentManager fm, Bundle args) {
        super(fm);
        this.args = args;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the allocation page, so if titles held more than two
        // entries the extra positions would also show it.
        Fragment page = position == 0 ? new FragGMHeavyHold() : new FragAssetAllocation();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        // Page count and titles both come from titles, keeping getPageTitle's index within the
        // array.
        return FragHeavyHoldTab.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FragHeavyHoldTab.titles[position];
    }
}
