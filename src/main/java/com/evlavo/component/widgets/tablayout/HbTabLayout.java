package com.evlavo.component.widgets.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip: material's TabLayout, set up with a ViewPager.
 */
public class HbTabLayout extends TabLayout {

    public HbTabLayout(Context context) {
        super(context);
    }

    public HbTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
