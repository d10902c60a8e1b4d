package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.lib.utils.ViewUtils;

/**
 * A list that shows a folded {@link BaseListAdapter} and, under it, a line and a toggle that opens
 * and folds the list ("expand" text and icon while folded rows are hidden, "collapse" text and
 * icon while open). The list is as tall as its rows, for pages that scroll as a whole.
 */
public class SmExpandListViewLayout extends LinearLayout {

    private final ListView listView;
    private final View line;
    private final TextView toggle;
    private String expandText = "展开";
    private String collapseText = "收起";
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    private int drawableGravity = 2;
    private BaseListAdapter<?> adapter;

    public SmExpandListViewLayout(Context context) {
        this(context, null);
    }

    public SmExpandListViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        line = new View(context);
        line.setBackgroundColor(0xffeeeeee);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        toggle = new TextView(context);
        toggle.setGravity(Gravity.CENTER);
        toggle.setTextColor(0xff666666);
        toggle.setTextSize(13);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        toggle.setPadding(pad, pad, pad, pad);
        toggle.setCompoundDrawablePadding(pad / 2);
        addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.setExpanded(!adapter.isExpand(), true);
                    ViewUtils.getListViewHeight(listView);
                    refreshToggle(true);
                }
            }
        });
        refreshToggle(false);
    }

    public ListView getListView() {
        return listView;
    }

    public void setExpandAndCollapseText(String expand, String collapse) {
        expandText = expand;
        collapseText = collapse;
        refreshToggle(adapter != null && adapter.isExpand());
    }

    /** The toggle's icons; gravity 0 puts them left of the text, 1 above, 2 right, 3 below. */
    public void setExpandAndCollapseDrawable(Drawable expand, Drawable collapse, int gravity) {
        expandDrawable = expand;
        collapseDrawable = collapse;
        drawableGravity = gravity;
        refreshToggle(adapter != null && adapter.isExpand());
    }

    public void setLineVisiable(boolean visible) {
        line.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAdapter(BaseListAdapter<?> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
        ViewUtils.getListViewHeight(listView);
        refreshToggle(false);
    }

    /** Shows the toggle while rows are folded away, or after the user opened the list. */
    private void refreshToggle(boolean opened) {
        boolean folded = adapter != null && !adapter.isExpand() && adapter.getItems() != null
                && adapter.getItems().size() > adapter.getCount();
        boolean show = folded || (opened && adapter != null && adapter.isExpand());
        toggle.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            return;
        }
        toggle.setText(folded ? expandText : collapseText);
        Drawable d = folded ? expandDrawable : collapseDrawable;
        if (d != null) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        toggle.setCompoundDrawables(drawableGravity == 0 ? d : null, drawableGravity == 1 ? d : null,
                drawableGravity == 2 ? d : null, drawableGravity == 3 ? d : null);
    }
}
