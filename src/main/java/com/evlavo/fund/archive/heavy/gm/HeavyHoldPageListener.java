/*
 * Follows FragHeavyHoldTab's pager and writes the selected page back into the tab's state and
 * title drop-down.
 */
package com.evlavo.fund.archive.heavy.gm;

import androidx.viewpager.widget.ViewPager;

/** Keeps FragHeavyHoldTab's title drop-down on the page swiped to. */
public class HeavyHoldPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final FragHeavyHoldTab tab;

    public HeavyHoldPageListener(FragHeavyHoldTab tab) {
        this.tab = tab;
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex is updated even when the spinner does not exist yet, so the tab's state
        // still follows swipes.
        tab.currentIndex = position;
        if (tab.spinner != null) {
            tab.spinner.setSelection(position);
        }
    }
}
