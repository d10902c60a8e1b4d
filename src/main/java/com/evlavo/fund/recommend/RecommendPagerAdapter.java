/*
 * Creates the tab's pages by class name: position 0 is the month's key recommendations, and every
 * other position is the all-funds page. The number of pages, their titles and their fragment tags
 * all come from TAB_TITLES.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.monthkeyrecommend.FragMonthKeyRecommendFund;
import com.evlavo.lib.adapter.AbsFragPagerAdapter;

/**
 * The two pages of the fund recommendation tab (FragTabHbFundRecommend.TAB_TITLES): the month's key
 * recommendations, and all recommended funds by asset type, each given the tab's arguments.
 */
public class RecommendPagerAdapter extends AbsFragPagerAdapter {

    private final FragmentActivity activity;
    private final Bundle args;

    public RecommendPagerAdapter(FragmentActivity activity, FragmentManager fm, Bundle args) {
        super(fm);
        this.activity = activity;
        this.args = args;
    }

    @Override
    public Fragment createFragment(int position) {
        String page = position == 0 ? FragMonthKeyRecommendFund.class.getName() : FragHbRecommend61Fund.class.getName();
        // Each page receives its own copy of the arguments, so one page changing its bundle leaves
        // the other's untouched; null arguments become an empty bundle.
        return Fragment.instantiate(activity, page, args == null ? new Bundle() : new Bundle(args));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FragTabHbFundRecommend.TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return FragTabHbFundRecommend.TAB_TITLES.length;
    }

    @Override
    protected String getFragmentTag(int position) {
        // The tag is the same string that getPageTitle returns for this position.
        return FragTabHbFundRecommend.TAB_TITLES[position];
    }
}
