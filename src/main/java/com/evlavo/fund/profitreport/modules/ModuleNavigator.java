/*
 * Wires the report's tab strip to the scroll content, and recolours the tabs and the rectangle
 * indicator as the app bar collapses. setView looks up the views, attaches a TabLayoutNavigation
 * to the scroll view and registers the app-bar, position, tab-selection and layout listeners. Tab
 * selection collapses the app bar, moves the indicator and sends an analytics event chosen by
 * selectTab. The offset listener and the colour fields share currentColor, so each side of the
 * collapse threshold is painted only once.
 */
package com.evlavo.fund.profitreport.modules;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.navigation.CustomTabLayout;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.widgets.TabLayoutNavigation;
import com.evlavo.fund.widgets.indicator.RectangleIndicator;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * Owns the custom tab strip, app bar colour switching, and scroll tracking.
 *
 */
public class ModuleNavigator extends ContractAssetProfitOptionsReport.Module {

    private CustomTabLayout tabLayout;
    private RectangleIndicator indicator;

    /**
     * Set after the first layout pass sizes the indicator, so later layout changes keep the
     * margins already applied.
     */
    private boolean marginApplied = false;
    int whiteColor = ColorParser.parseColor("#ffffff");
    int darkColor = ColorParser.parseColor("#2a3050");
    int selectedColor = ColorParser.parseColor("#6172dc");
    /**
     * Starts dark because the app bar begins expanded, with its offset at 0, which is on the dark
     * side of the threshold.
     */
    int currentColor = darkColor;
    /**
     * Negative because AppBarLayout offsets run from 0 when expanded down to negative values as it
     * collapses; if dip2px turns 160dp into 480px, the threshold is -480.
     */
    int collapseThreshold = -DensityUtils.dip2px(160.0F);

    @Override
    protected void setView(ContractAssetProfitOptionsReport.View2 view) {
        View root = view.getFragment().getView();
        super.setView(view);

        NestedScrollView scrollView = root.findViewById(R.id.scroll);
        tabLayout = root.findViewById(R.id.tabs);
        AppBarLayout appBarLayout = root.findViewById(R.id.app_bar);

        TabLayoutNavigation nav = new TabLayoutNavigation(scrollView);
        nav.setOffset(DensityUtils.dip2px(8.0F));
        nav.attachTabLayout(tabLayout);

        observeAppBarOffset(appBarLayout);

        // The listeners below read indicator only when they fire, which happens after the last
        // line of setView has assigned it.
        nav.setPositionListener(itemScrolledTo -> {
            NestedScrollView v = scrollView;
            View cv = v.getChildAt(0);
            if (cv == null) return;
            // The scroll view is at its end when scrollY equals the child height minus the
            // viewport height; for example, 2400 - 1600 = 800.
            if (v.getScrollY() == (cv.getHeight() - v.getHeight())) {
                AppLog.logTagged("SilentTab", "bottom now");
                AnalyticsHelper.trackEventVarargs(tabLayout.getContext(), "81610");
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                appBarLayout.setExpanded(false, true);
                int pos = tab.getPosition();
                indicator.onPageSelected(pos);
                // Selections made while the tab layout is silent, such as those driven by
                // scrolling, are reported as non-user selections.
                boolean isUser = !tabLayout.isSilent();
                selectTab(pos, isUser);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                appBarLayout.setExpanded(false, true);
            }
        });

        tabLayout.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            if (marginApplied)
                return;

            // For example, a 1080px strip with 63dp = 189px gives (1080 - 189) / 6 = 148 after
            // integer division, used as both side margins and the indicator spacing.
            int itemWidth = (tabLayout.getMeasuredWidth() - DensityUtils.dip2px(63.0F)) / 6;

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) indicator.getLayoutParams();

            params.leftMargin = itemWidth;
            params.rightMargin = itemWidth;
            indicator.setLayoutParams(params);
            indicator.setIndicatorMargin(itemWidth);

            marginApplied = true;
        });

        indicator = root.findViewById(R.id.rectangle_indicator);
    }

    /**
     * Reports the tab selection; user taps and other selections use different event ids.
     */
    private void selectTab(int pos, boolean isUser) {
        String eventId = null;
        // If a user tap's position lies outside the first group, the else branch can still report
        // it from the second group. An out-of-range position in both groups leaves eventId null,
        // so nothing is sent.
        if (isUser && pos >= 0 && pos < AnalyticsHelper.codeGroup81550.length) {
            eventId = AnalyticsHelper.codeGroup81550[pos];
        } else if (pos >= 0 && pos < AnalyticsHelper.codeGroup81580.length) {
            eventId = AnalyticsHelper.codeGroup81580[pos];
        }
        if (StringUtils.isEmpty(eventId))
            return;
        AnalyticsHelper.trackEventVarargs(tabLayout.getContext(), eventId);
    }

    /**
     * Updates tab colors when scroll crosses the collapse threshold.
     */
    private void observeAppBarOffset(AppBarLayout appBarLayout) {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
                    // These two early returns skip repainting while the offset stays on the same
                    // side of the threshold as the current colour.
                    if (verticalOffset < collapseThreshold && currentColor == whiteColor) {
                        return;
                    }
                    // For example, with a threshold of -480, an offset of -200 while already dark
                    // returns here, and -600 while already white returns at the check above.
                    if (verticalOffset >= collapseThreshold && currentColor == darkColor) {
                        return;
                    }

                    if (verticalOffset < collapseThreshold) {
                        currentColor = whiteColor;
                        tabLayout.setTabTextColors(currentColor, currentColor);
                        indicator.setColorSelected(whiteColor);
                    } else {
                        currentColor = darkColor;
                        tabLayout.setTabTextColors(currentColor, currentColor);
                        indicator.setColorSelected(selectedColor);
                    }
                }
        );
    }
}
