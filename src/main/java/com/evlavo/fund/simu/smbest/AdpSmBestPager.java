/*
 * Serves four fixed tabs, each one a pair of a display label and a request key, as pages of
 * FragSmBestList. createFragment passes the whole pair in the IT_ENTITY bundle entry, so the
 * fragment can read the key it queries. The label doubles as the fragment tag and as the page
 * title, and the page count follows the length of the array.
 */
package com.evlavo.fund.simu.smbest;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.compont.GlobalApp;

public class AdpSmBestPager extends AbsFragPageAdp {


    /**
     * Index 0 of each pair is the label shown on the tab; index 1 is the key that FragSmBestList
     * sends with its list request.
     */
    public static String[][] tabs = new String[][]{{"股票型", "gpx"}, {"对冲型", "dcx"}, {"股权型", "gqx"}, {"类固收", "lgs"}};


    public AdpSmBestPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment createFragment(int iPos) {
        Bundle bundle = new Bundle();
        // FragSmBestList.parseArgs reads this exact key; renaming it on one side leaves listParams
        // null in the fragment.
        bundle.putStringArray("IT_ENTITY", tabs[iPos]);
        String className = FragSmBestList.class.getName();
        // 拼接参数并创建fragment
        return Fragment.instantiate(GlobalApp.getApp(), className, bundle);
    }

    @Override
    protected String getFragmentTag(int iPos) {
        // Labels are unique across the four tabs, so each page gets a distinct tag.
        return tabs[iPos][0];
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position][0];
    }
}
