package com.evlavo.fund.init.researchreport;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.init.home.HbFragmentTabHost;
import com.evlavo.lib.adp.AbsFragPageAdp;

/**
 * The research report pages: public reports, then private reports (FragHbReport.TAB_TITLES), each
 * given the page's arguments. A list whose part is not in this build shows the pending page.
 */
public class ReportPagerAdapter extends AbsFragPageAdp {

    private static final String[] PAGES = new String[]{"com.evlavo.fund.researchreport.FragGmReportList",
            "com.evlavo.fund.researchreport.FragSmReportList"};

    private final Context context;
    private final Bundle args;

    public ReportPagerAdapter(FragmentManager fm, Context context, Bundle args) {
        super(fm);
        this.context = context;
        this.args = args;
    }

    @Override
    public Fragment createFragment(int position) {
        return Fragment.instantiate(context, HbFragmentTabHost.tabClass(PAGES[position]).getName(), args);
    }

    @Override
    protected String getTabTitle(int position) {
        return FragHbReport.TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }
}
