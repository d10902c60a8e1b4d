/*
 * Connects a CustomTabLayout to a NestedScrollView through the NavigationScroll base class.
 * attachTabLayout installs a Navigator that reads and sets the selected tab, reports the scroll
 * offset, and rebuilds one tab per anchor whenever the anchors change. Selecting a tab scrolls to
 * the anchor at the same index. Each position update is passed to an optional PositionListener.
 * attachTabLayout must run before rebuildTabs or onPositionUpdated, since both dereference
 * tabLayout.
 */
package com.evlavo.fund.widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.archive.navigation.CustomTabLayout;
import com.evlavo.fund.archive.navigation.NavigationAnchor;

/**
 * 类描述：导航容器，配合 {@link NavigationAnchor} 使用，可实现滚动定位<br>
 */
public class TabLayoutNavigation extends NavigationScroll {

    /**
     * Creates and attaches a navigation without returning it, so callers of this helper cannot set
     * an offset (it stays 0) or a PositionListener.
     */
    public static void attach(NestedScrollView scrollView, CustomTabLayout tabLayout) {
        TabLayoutNavigation nav = new TabLayoutNavigation(scrollView);
        nav.attachTabLayout(tabLayout);
    }

    private CustomTabLayout tabLayout;
    private PositionListener positionListener;

    /**
     * Extra pixels added to the tab bar's height and top in getScrollOffset; defaults to 0.
     */
    private int offset;

    public TabLayoutNavigation(NestedScrollView scrollView) {
        super(scrollView);
    }

    /**
     * 设置额外偏移量，计算导航位置时叠加在tab高度之上
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void attachTabLayout(final CustomTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        super.setNavigator(new NavigationScroll.Navigator() {
            @Override
            public int getCurrentPosition() {
                return tabLayout.getSelectedTabPosition();
            }

            @Override
            public void setCurrentPosition(int position) {
                // Any exception thrown while selecting is caught and dropped, so a position update
                // never throws out of the navigator.
                try {
                    tabLayout.selectSilently(position);
                } catch (Exception e) {
                    // 选中失败时忽略
                }
            }

            @Override
            public int getScrollOffset() {
                // Example: a tab bar 120 px tall at top 0 with offset 20 gives a scroll offset of
                // 140.
                return tabLayout.getMeasuredHeight() + NavigationScroll.getViewTop(tabLayout) + offset;
            }

            @Override
            public void onAnchorsChanged() {
                rebuildTabs();
            }
        });
    }

    public PositionListener getPositionListener() {
        return positionListener;
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    private final TabLayout.BaseOnTabSelectedListener tabSelectedListener = new TabSelectedAdapter() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // Tab positions outside the anchor list are ignored, so a mismatch between tabs and
            // anchors cannot reach scrollToAnchor with a bad index.
            if (position >= 0 && position < TabLayoutNavigation.this.anchors.size()) {
                TabLayoutNavigation.this.scrollToAnchor(position);
            }
        }
    };

    private void rebuildTabs() {
        // The selection listener is detached first, so removing and adding tabs cannot trigger
        // scrollToAnchor. If either early return below is taken, the tabs stay empty and the
        // listener is not added back.
        this.tabLayout.removeSelectionListener(tabSelectedListener);
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }
        View someView = scrollView.getChildAt(0);
        if (!(someView instanceof ViewGroup)) {
            return;
        }

        ViewGroup container = ((ViewGroup) someView);
        if (container.getChildCount() <= 0) {
            return;
        }

        for (NavigationAnchor anchor : anchors) {
            String tabText = anchor.getTabText();
            // An anchor without text still gets a tab, labelled with an empty string, so tab
            // indexes stay aligned with anchor indexes.
            if (tabText == null) {
                tabText = "";
            }
            int count = tabLayout.getTabCount();
            // Each tab is appended at the current end with setSelected false, so building the tabs
            // selects none of them.
            tabLayout.addTab(tabLayout.newTab().setText(tabText), count, false);
        }
        this.tabLayout.addSelectionListener(tabSelectedListener);
    }

    /**
     * 位置更新后，通知监听者当前选中的tab位置
     */
    @Override
    protected void onPositionUpdated() {
        super.onPositionUpdated();
        if (positionListener != null) {
            // Runs after the base update so the listener receives the tab position as it stands
            // after that update.
            positionListener.onPositionChanged(tabLayout.getSelectedPosition());
        }
    }

    /**
     * Empty reselect and unselect handlers, so subclasses only need to override onTabSelected.
     */
    private static abstract class TabSelectedAdapter implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    }

    public interface PositionListener {
        void onPositionChanged(int position);
    }
}
