package com.evlavo.fund.property;

import androidx.viewpager.widget.ViewPager;

/** The analysis pager's page changes: the income page (0) shows the income rows, the assets page (1) the asset rows. */
public class ResultPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final FragPropertyAnalysis page;

    public ResultPageListener(FragPropertyAnalysis page) {
        this.page = page;
    }

    @Override
    public void onPageSelected(int position) {
        page.refreshModeViews(FragPropertyAnalysis.modeOfPage(position));
    }
}
