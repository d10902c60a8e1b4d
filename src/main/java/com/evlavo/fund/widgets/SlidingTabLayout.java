/*
 * setViewPager builds one TextView tab for each title, or for each pager page when no titles are
 * set. refreshTabs then recolours every tab after any change to the disabled positions, the pager,
 * the chosen tab or the page. pageOf and tabOf map between tab and page indexes. setTitles must
 * come before setViewPager, as tabs are built only there.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs over a ViewPager (the group chart pager's cycles): one tab a title, the
 * current page's tab marked, a tap turns the pager. Disabled positions are shown grey and do not
 * react to taps; the pager holds pages for the enabled tabs only, in order, so tab i shows page
 * i less the disabled tabs before it.
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = 0xFFF14A51;
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_DISABLED = 0xFFBBBBBB;

    private ViewPager viewPager;
    private String[] titles;
    /**
     * Holds tab indexes, not page indexes; contains matches boxed ints by value.
     */
    private final List<Integer> disablePositions = new ArrayList<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDisablePositions(List<Integer> positions) {
        disablePositions.clear();
        if (positions != null) {
            disablePositions.addAll(positions);
        }
        // The tabs are recoloured at once, but the pager's page is not moved.
        refreshTabs();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        removeAllViews();
        // A null pager is allowed when titles are set; then the tabs only show titles.
        int pages = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // Titles win over the page count, so there can be more tabs than pages, the extra ones
        // being the disabled tabs. The getPageTitle branch below runs only when titles is null.
        int count = titles != null ? titles.length : pages;
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, pad, 0, pad);
            tab.setText(titles != null && i < titles.length ? titles[i] : String.valueOf(pager.getAdapter().getPageTitle(i)));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!disablePositions.contains(position)) {
                        setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (pager != null) {
            pager.addOnPageChangeListener(this);
        }
        refreshTabs();
    }

    /** Selects the tab at position (its page, when the tab is enabled). */
    public void setCurrentItem(int position) {
        if (viewPager != null && !disablePositions.contains(position)) {
            // Jumps without animation. Example: with tab 1 disabled, tab 3 opens page 2.
            viewPager.setCurrentItem(pageOf(position), false);
        }
        refreshTabs();
    }

    private int pageOf(int tab) {
        // Example: with tabs 0 and 2 disabled, tab 3 maps to page 1. Disabled tab 2 would also map
        // to 1, which is why callers check disabled tabs first.
        int page = tab;
        for (Integer disabled : disablePositions) {
            if (disabled != null && disabled < tab) {
                page--;
            }
        }
        return page;
    }

    /**
     * Returns -1 when no enabled tab maps to the page, and then no tab is marked.
     */
    private int tabOf(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            if (!disablePositions.contains(i) && pageOf(i) == page) {
                return i;
            }
        }
        return -1;
    }

    private void refreshTabs() {
        // The current tab is read back from the pager, so taps and swipes are shown the same way.
        int current = viewPager == null ? -1 : tabOf(viewPager.getCurrentItem());
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean disabled = disablePositions.contains(i);
            tab.setEnabled(!disabled);
            tab.setTextColor(disabled ? COLOR_DISABLED : i == current ? COLOR_SELECTED : COLOR_NORMAL);
            // The current tab gets a faint tint of the selected colour (alpha 0x14).
            tab.setBackgroundColor(i == current && !disabled ? 0x14F14A51 : Color.TRANSPARENT);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes reach refreshTabs only through this callback.
        refreshTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
