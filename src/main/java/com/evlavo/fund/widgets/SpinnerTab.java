package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A row of tabs with an overflow: the adapter's main tabs side by side and, when it has more,
 * a "更多" tab that drops down the rest. Choosing a tab highlights it and tells the listener its
 * position and whether it is a main tab (true) or one from the drop-down (false).
 */
public class SpinnerTab extends LinearLayout {

    /** The tab chosen: its position among the main tabs (main true) or the drop-down's. */
    public interface OnTabSelectListener {
        void onTabSelected(int position, boolean main);
    }

    /** The tabs' titles and items: main tabs in the row, more tabs in the drop-down. */
    public abstract static class TabAdapter {
        public abstract int getMainCount();

        public abstract int getMoreCount();

        public abstract String getMainTitle(int pos);

        public abstract String getMoreTitle(int pos);

        public abstract Object getMainItem(int pos);

        public abstract Object getMoreItem(int pos);
    }

    private static final int COLOR_NORMAL = 0xff666666;
    private static final int COLOR_SELECTED = 0xffff5736;

    private TabAdapter adapter;
    private OnTabSelectListener listener;
    private TextView moreTab;

    public SpinnerTab(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SpinnerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setAdp(TabAdapter adapter) {
        this.adapter = adapter;
    }

    /** Builds the row again from the adapter. */
    public void refreshTabs() {
        removeAllViews();
        moreTab = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getMainCount(); i++) {
            final int pos = i;
            TextView tab = newTab(adapter.getMainTitle(i));
            tab.setOnClickListener(v -> selectTab(pos));
            addView(tab);
        }
        if (adapter.getMoreCount() > 0) {
            moreTab = newTab("更多");
            moreTab.setOnClickListener(v -> showMore());
            addView(moreTab);
        }
    }

    /** Chooses the main tab at position. */
    public void selectTab(int position) {
        if (adapter == null || position < 0 || position >= adapter.getMainCount()) {
            return;
        }
        highlight(position);
        if (moreTab != null) {
            moreTab.setText("更多");
        }
        if (listener != null) {
            listener.onTabSelected(position, true);
        }
    }

    private void showMore() {
        PopupMenu menu = new PopupMenu(getContext(), moreTab);
        for (int i = 0; i < adapter.getMoreCount(); i++) {
            menu.getMenu().add(Menu.NONE, i, i, adapter.getMoreTitle(i));
        }
        menu.setOnMenuItemClickListener(item -> {
            int pos = item.getItemId();
            highlight(-1);
            moreTab.setText(adapter.getMoreTitle(pos));
            moreTab.setTextColor(COLOR_SELECTED);
            if (listener != null) {
                listener.onTabSelected(pos, false);
            }
            return true;
        });
        menu.show();
    }

    private void highlight(int mainPosition) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == mainPosition ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private TextView newTab(String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(COLOR_NORMAL);
        tab.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        tab.setLayoutParams(lp);
        return tab;
    }
}
