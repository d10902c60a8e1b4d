package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The bottom tab row of the theme fund page: an {@link ExpandTabLayout} whose selected tab is
 * shown in the accent colour and the others in grey.
 */
public class CustomExpandTabLayout extends ExpandTabLayout {

    public CustomExpandTabLayout(Context context) {
        super(context);
    }

    public CustomExpandTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TextView createTab(CharSequence text) {
        TextView tab = super.createTab(text);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tab;
    }

    @Override
    protected void styleTab(TextView tab, boolean selected) {
        tab.setTextColor(selected ? Color.parseColor("#ff5736") : Color.parseColor("#4b4e61"));
    }
}
