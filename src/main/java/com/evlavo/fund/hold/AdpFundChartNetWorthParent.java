/*
 * Pager adapter with two FragFinancialChart pages for one fund. Each page gets its index under
 * IT_ID and the fund code under IT_TYPE. Page count, titles and tags all come from the titles
 * array, so fragments must stay in the same order as titles.
 */
package com.evlavo.fund.hold;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.ArrayList;
import java.util.List;

public class AdpFundChartNetWorthParent extends AbsFragPageAdp {
    private List<Fragment> fragments;
    private static final String[] titles = {"七日年化", "万份收益"};

    /**
     * Both fragments are built once here, so the pager reuses the same two instances.
     */
    AdpFundChartNetWorthParent(FragmentManager fm, String fundCode) {
        super(fm);

        FragFinancialChart financialChart0 = new FragFinancialChart();
        Bundle args0 = new Bundle();
        args0.putInt("IT_ID", 0);
        args0.putString("IT_TYPE", fundCode);
        financialChart0.setArguments(args0);

        FragFinancialChart financialChart1 = new FragFinancialChart();
        Bundle args1 = new Bundle();
        args1.putInt("IT_ID", 1);
        args1.putString("IT_TYPE", fundCode);
        financialChart1.setArguments(args1);

        fragments = new ArrayList<>();
        fragments.add(financialChart0);
        fragments.add(financialChart1);
    }

    @Override
    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
}

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Tags are the titles, so each page's tag is unique as long as the titles differ.
     */
    @Override
    protected String getPageTag(int page) {
        return titles[page];
    }
}
