package com.evlavo.fund.simu.sound;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlavo.component.widgets.CustomViewPager;

/**
 * The two tabs under an audio programme: its introduction and the list of its topic's programmes. Both pages
 * report their height to the pager, which sizes itself to the page shown.
 */
public class AdpSoundDetailsPager extends FragmentPagerAdapter {

    private static final String[] TITLES = {"节目简介", "节目列表"};
    private final Fragment[] pages = new Fragment[2];

    public AdpSoundDetailsPager(FragmentManager fm, CustomViewPager pager) {
        super(fm);
        FragSoundDetailsChild0 intro = new FragSoundDetailsChild0();
        intro.setViewPager(pager);
        FragSoundDetailsChild1 list = new FragSoundDetailsChild1();
        list.setViewPager(pager);
        pages[0] = intro;
        pages[1] = list;
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
