package com.evlavo.fund.base.widget.expandableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list whose rows open and close: a row click shows or hides the row's part with the id
 * {@code expandable_content} (a row without one only takes the click).
 */
public class ExpandableLayoutListView extends ListView {

    public ExpandableLayoutListView(Context context) {
        this(context, null);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performItemClick(android.view.View view, int position, long id) {
        if (view != null) {
            android.view.View part = view.findViewById(com.evlavo.fund.R.id.expandable_content);
            if (part != null) {
                part.setVisibility(part.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        }
        return super.performItemClick(view, position, id);
    }
}
