/*
 * Supplies the chart pager: one FragMonthKeyChartPort per entry of
 * MonthKeyRecommendPresenter.RANGE_TITLES. Each page gets its position as IT_VALUE_1 and is titled
 * and tagged by its range's title.
 */
package com.evlavo.fund.monthkeyrecommend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evlavo.lib.adapter.AbsFragPagerAdapter;

/** The month's key recommendations' chart pages, one a range (IT_VALUE_1: the range's index). */
public class MonthKeyPagerAdapter extends AbsFragPagerAdapter {

    private final FragMonthKeyRecommendFund page;

    public MonthKeyPagerAdapter(FragMonthKeyRecommendFund page) {
        // Using the child fragment manager ties the chart pages to the host fragment's lifecycle.
        super(page.getChildFragmentManager());
        this.page = page;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        args.putInt("IT_VALUE_1", position);
        // Needs the host attached so that getActivity() is non-null. For example, position 2
        // creates the page for the third title, 近1年.
        return Fragment.instantiate(page.getActivity(), FragMonthKeyChartPort.class.getName(), args);
    }

    @Override
    public int getCount() {
        return MonthKeyRecommendPresenter.RANGE_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MonthKeyRecommendPresenter.RANGE_TITLES[position];
    }

    @Override
    protected String getFragmentTag(int position) {
        // The titles double as fragment tags, so they must stay distinct.
        return MonthKeyRecommendPresenter.RANGE_TITLES[position];
    }
}
