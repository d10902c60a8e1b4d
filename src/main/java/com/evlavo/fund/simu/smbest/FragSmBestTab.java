/*
 * Shows the 私募优选 categories as tabbed pages. parseArgs keeps the requested category code, and
 * initViews, which runs later, builds the pager and tabs and then moves to the page whose code
 * matches.
 */
package com.evlavo.fund.simu.smbest;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.simu.R;

/**
 * 私募优选: one {@link FragSmBestList} page per category of {@link AdpSmBestPager#tabs}; an
 * "IT_ID" argument holding a category code (e.g. "dcx") opens on that page.
 */
public class FragSmBestTab extends AbsHbFrag {

    private String tabCode;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_best_tab;
    }

    @Override
    protected void parseArgs(Bundle bundle) {
        super.parseArgs(bundle);
        if (bundle != null) {
            // Stays null when there is no bundle or no such key; then no tab matches and the pager
            // stays on its first page.
            tabCode = bundle.getString("IT_ID");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        viewPager.setAdapter(new AdpSmBestPager(getChildFragmentManager()));
        // Keeps every category page alive, so switching tabs never rebuilds a list.
        viewPager.setOffscreenPageLimit(AdpSmBestPager.tabs.length);
        tabLayout.setupWithViewPager(viewPager);
        // Column 1 of each tabs row holds the category code that is compared with tabCode; if two
        // rows match, the later one is the page shown.
        for (int i = 0; i < AdpSmBestPager.tabs.length; i++) {
            if (AdpSmBestPager.tabs[i][1].equals(tabCode)) {
                viewPager.setCurrentItem(i);
            }
        }
    }
}
