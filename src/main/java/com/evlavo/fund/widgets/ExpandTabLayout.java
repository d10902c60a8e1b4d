package com.evlavo.fund.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of equal tabs, given by a {@link TabAdapter}, optionally closed by an "expand" tab that
 * opens more choices (a dialog) instead of selecting itself. A tap on a tab selects it and calls
 * the {@link OnTabSelectListener}; a tap on the expand tab calls the {@link ExpandAction}, and the
 * page then either marks a choice on it ({@link #clearSelection} and
 * {@link #setExpandTabSelectedText}) or puts back the tab selected before ({@link #restoreSelection}).
 */
public class ExpandTabLayout extends LinearLayout {

    public interface TabAdapter<T> {
        int getTabCount();

        String getTabText(int pos);

        boolean hasExpandTab();
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position, boolean isTab);
    }

    public interface ExpandAction {
        void onExpand();
    }

    private TabAdapter<?> adapter;
    private OnTabSelectListener tabSelectListener;
    private ExpandAction actionExpand;
    private TextView expandTab;
    private int selected = -1;
    private int lastSelected = -1;

    public ExpandTabLayout(Context context) {
        this(context, null);
    }

    public ExpandTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdp(TabAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getTabCount(); i++) {
            final int pos = i;
            TextView tab = createTab(adapter.getTabText(i));
            tab.setOnClickListener(v -> {
                selectTab(pos);
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelected(pos, true);
                }
            });
            addView(tab);
        }
        expandTab = null;
        if (adapter.hasExpandTab()) {
            expandTab = createTab(buildExpandText(null, false));
            expandTab.setOnClickListener(v -> {
                if (actionExpand != null) {
                    actionExpand.onExpand();
                }
            });
            addView(expandTab);
        }
        applySelection();
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setActionExpand(ExpandAction action) {
        this.actionExpand = action;
    }

    /** Marks the tab at pos as selected (no listener call). */
    public void selectTab(int pos) {
        selected = pos;
        lastSelected = pos;
        if (expandTab != null) {
            expandTab.setText(buildExpandText(null, false));
        }
        applySelection();
    }

    /** Deselects the normal tabs, remembering the selected one for {@link #restoreSelection}. */
    public void clearSelection() {
        if (selected >= 0) {
            lastSelected = selected;
        }
        selected = -1;
        applySelection();
    }

    /** Shows a choice made through the expand tab on it, selected. */
    public void setExpandTabSelectedText(CharSequence text) {
        if (expandTab == null) {
            return;
        }
        expandTab.setText(text);
        expandTab.setSelected(true);
        styleTab(expandTab, true);
    }

    /** Selects again the tab selected before the expand tab was used. */
    public void restoreSelection() {
        selectTab(lastSelected < 0 ? 0 : lastSelected);
    }

    /** The expand tab's text: the chosen label (or "更多") with an arrow up when open, down when closed. */
    public String buildExpandText(String label, boolean expanded) {
        return (label == null || label.isEmpty() ? "更多" : label) + (expanded ? "▴" : "▾");
    }

    public int getSelectedPosition() {
        return selected;
    }

    protected TextView createTab(CharSequence text) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setText(text);
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    /** Styles a tab as selected or not; subclasses give the colours. */
    protected void styleTab(TextView tab, boolean selected) {
        tab.setAlpha(selected ? 1f : 0.6f);
    }

    private void applySelection() {
        int count = adapter == null ? 0 : adapter.getTabCount();
        for (int i = 0; i < count && i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == selected);
            styleTab((TextView) child, i == selected);
        }
        if (expandTab != null && selected >= 0) {
            expandTab.setSelected(false);
            styleTab(expandTab, false);
        }
    }
}
