package com.evlavo.fund.init.search.common;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.common.search.FragCommonSearchList;
import com.evlavo.fund.search.FragGmSearchList;
import com.evlavo.lib.adp.AbsFragPageAdp;

/**
 * The search page's result tabs: public funds (FragGmSearchList, the keyword list the presenter drives; the
 * route "/gm/FragGmSearchList" names the shorter list other pages embed) and private funds
 * ("/sm/FragSmSearchList"), each tagged with its {@link FragTabSearch#FRAGMENT_TAGS} name. With the
 * tabs hidden (a fund transfer) only the public-fund list is shown. Each list gets the search type.
 */
public class AdpSearchPager extends AbsFragPageAdp {

    private static final String[] PATHS = {"/gm/FragGmSearchList", "/sm/FragSmSearchList"};

    private final Context context;
    private final boolean hideTabs;
    private final int searchType;

    public AdpSearchPager(Context context, FragmentManager fm, boolean hideTabs, int searchType) {
        super(fm);
        this.context = context;
        this.hideTabs = hideTabs;
        this.searchType = searchType;
    }

    @Override
    public int getCount() {
        return hideTabs ? 1 : PATHS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FragTabSearch.FRAGMENT_TAGS[position];
    }

    @Override
    protected String getTitleText(int position) {
        return FragTabSearch.FRAGMENT_TAGS[position];
    }

    @Override
    public Fragment getPageFragment(int position) {
        Bundle args = new Bundle();
        args.putInt("IT_TYPE", searchType);
        if (position == 0) {
            Fragment list = new FragGmSearchList();
            list.setArguments(args);
            return list;
        }
        return (Fragment) ARouter.getInstance().build(PATHS[position]).with(args).navigation(context);
    }

    /** The shown list when it is a keyword list page, else null. */
    public FragCommonSearchList getCommonSearchList() {
        Fragment current = getCurrentFragment();
        return current instanceof FragCommonSearchList ? (FragCommonSearchList) current : null;
    }
}
