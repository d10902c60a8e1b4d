/*
 * Feeds the college home's pager: one article list page per tab, with each page's title taken from
 * the tab's name. A fresh page is built each time the pager asks for one, and its arguments carry
 * the position and tab code.
 */
package com.evlavo.fund.simu.college;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evlavo.fund.simu.entity.SmTabInfo;

import java.util.List;

/** The college home's tabs: one article list per tab, given its position (IT_ID) and tab code (IT_TYPE). */
public class CollegeTabAdapter extends FragmentStatePagerAdapter {

    private final List<SmTabInfo> tabs;

    public CollegeTabAdapter(FragmentManager fm, List<SmTabInfo> tabs) {
        super(fm);
        // The list is held as given, so its size decides the page count, and a null list gives no
        // pages.
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        FragSmCollegeList page = new FragSmCollegeList();
        Bundle args = new Bundle();
        args.putInt("IT_ID", position);
        // The tab code is stored in the page's arguments, so a page the state adapter rebuilds
        // still knows which list to show.
        args.putString("IT_TYPE", tabs.get(position).getTabCode());
        page.setArguments(args);
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabName();
    }

    @Override
    public int getCount() {
        // When tabs are null the count is 0, so the pager asks for no pages or titles.
        return tabs == null ? 0 : tabs.size();
    }
}
