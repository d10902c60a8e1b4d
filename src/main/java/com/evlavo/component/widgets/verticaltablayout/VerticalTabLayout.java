/*
 * Holds tabs in a vertical strip inside a scroll view and keeps one of them checked. A tap on a
 * tab and setTabSelected both go through the same selection path, which moves the check, scrolls
 * the tab towards the centre and tells every listener. The first tab added becomes checked without
 * any listener being told.
 */
package com.evlavo.component.widgets.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evlavo.component.widgets.verticaltablayout.widget.TabView;

import java.util.ArrayList;
import java.util.List;

/** A column of tabs; one is selected at a time, by a tap or by setTabSelected. */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private TabView selectedTab;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(final TabView tab) {
        tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The index is looked up at tap time, so it stays right if the strip's children change.
        tab.setOnClickListener(v -> setTabSelected(tabStrip.indexOfChild(tab)));
        if (selectedTab == null) {
            tab.setChecked(true);
            selectedTab = tab;
        }
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : tabStrip.indexOfChild(selectedTab);
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        // An index outside the strip gives no child, and the call does nothing.
        if (tab == null) {
            return;
        }
        boolean reselected = tab == selectedTab;
        if (!reselected) {
            if (selectedTab != null) {
                selectedTab.setChecked(false);
            }
            tab.setChecked(true);
            selectedTab = tab;
            final TabView shown = tab;
            // Posted so that heights are known; the offset centres the tab, so a tab with top 400
            // and height 100 in a 500 px view scrolls to 200.
            post(() -> smoothScrollTo(0, shown.getTop() - (getHeight() - shown.getHeight()) / 2));
        }
        // A copy is walked so a listener may add or remove listeners during the callback;
        // reselecting the checked tab still reaches the listeners, through onTabReselected.
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (reselected) {
                l.onTabReselected(tab, position);
            } else {
                l.onTabSelected(tab, position);
            }
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }
}
