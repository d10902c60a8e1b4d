/*
 * Page adapter that serves two FragAssetRatioList pages. Only the second page gets a Bundle, with
 * NATIONAL_ARG set to true. Each page's title and fragment tag come from the same TITLES entry, so
 * the two strings must stay distinct.
 */
package com.evlavo.fund.profitreport.modules.assetstruct;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;

public class AdpAssetsStructPage extends AbsFragPageAdp {
    private static final String[] TITLES={"国内","海外"};
    private final Fragment[] fragments=new Fragment[2];
    public AdpAssetsStructPage(FragmentManager fm){
        super(fm);
        fragments[0]=new FragAssetRatioList();
        fragments[1]=new FragAssetRatioList();
        Bundle bundle=new Bundle();
        bundle.putBoolean(FragAssetRatioList.NATIONAL_ARG,true);
        fragments[1].setArguments(bundle);
    }
    @Override
    public Fragment getPageFragment(int pos) {
        // Positions outside 0..1 yield null rather than throwing. getPageTitle and getFragmentTag
        // have no such guard and index TITLES directly.
        return pos>=0&&pos<fragments.length?fragments[pos]:null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    protected String getFragmentTag(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
