/*
 * Lets the list measure itself at the height of all its rows while expanded, rather than at the
 * height its parent offers.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that, expanded, is as tall as all its rows (for a list inside a scroll view).
 */
public class CustmonListView extends ListView {

    private boolean expanded = true;

    public CustmonListView(Context context) {
        super(context);
    }

    public CustmonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }

    public void setExpandAll(boolean expandAll) {
        setExpanded(expandAll);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // Under AT_MOST with a huge bound, ListView measures all its rows; shifting by 2 keeps
            // the size within the 30 bits a MeasureSpec holds, since its top two bits carry the
            // mode.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
