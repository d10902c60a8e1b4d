/*
 * Sets up a two-page pager for domestic and overseas holding detail. Both fragments are created
 * once in the constructor. Fragments and titles are looked up by the same position. The page count
 * comes from the titles array, so the fragment list must stay in the same order and length.
 */
package com.evlavo.fund.property.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.property.FragGnAssetsHoldDetail;
import com.evlavo.fund.property.FragGwAssetsHoldDetail;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.ArrayList;
import java.util.List;

public class AdpAssetsAnalysisFragPage extends AbsFragPageAdp {
    /**
     * Index 0 is the domestic page and index 1 is the overseas page; this order must match the
     * order fragments are added below.
     */
    private static final String[] pageTitles = new String[]{"国内", "海外"};
    private List<Fragment> fragments;

    public AdpAssetsAnalysisFragPage(FragmentManager fm) {
        super(fm);
        FragGnAssetsHoldDetail gnFrag = new FragGnAssetsHoldDetail();
        FragGwAssetsHoldDetail gwFrag = new FragGwAssetsHoldDetail();

        fragments = new ArrayList<>();
        fragments.add(gnFrag);
        fragments.add(gwFrag);
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        // The count uses the titles, not the fragments list; a position past either one throws.
        return pageTitles.length;
    }

    @Override
    protected String getPageName(int position) {
        return pageTitles[position];
    }
}
