package com.evlavo.fund.simu.archive.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The part of the folding calendar under the grid: it holds the event list.
 */
public class ChildLayout extends FrameLayout {

    public ChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
