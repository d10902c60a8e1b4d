/*
 * Pager adapter that serves fragments and their titles from two lists by position, with the
 * position itself used as the fragment id.
 */
package com.evlavo.fund.business;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.List;

/**
 *
 * <p>描述：商学院首页Adapter</p>
 *
 */
public class AdpBusinessPager extends AbsFragPageAdp {

    private List<String> pageTitles;
    private List<Fragment> pageFragments;


    public AdpBusinessPager(FragmentManager fm, List<String> list, List<Fragment> fragments) {
        super(fm);
        this.pageTitles = list;
        this.pageFragments = fragments;

    }

    @Override
    public Fragment getFragmentAt(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= pageFragments.size()) {
            return null;
        }
        return pageFragments.get(position);
    }

    @Override
    protected String getFragmentTag(int position) {
        // No range check here, unlike getFragmentAt, so the position must be valid.
        return pageFragments.get(position).getTag();
    }


    @Override public CharSequence getPageTitle(int position) {
        // The range is checked against the fragment list, so the title list must be at least as
        // long as the fragment list.
        if (position < 0 || position >= pageFragments.size()) {
            return null;
        }
        return pageTitles.get(position);
    }

    @Override
    public int getCount() {
        return pageFragments.size();
    }

    @Override
    public long getFragmentId(int position) {
        return position;
    }
}
