package com.evlavo.fund.init.home;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TabHost;

import androidx.fragment.app.FragmentTabHost;

/**
 * The main screen's tab host: each tab shows a fragment in the content container given to setup.
 */
public class HbFragmentTabHost extends FragmentTabHost {

    public HbFragmentTabHost(Context context) {
        super(context);
    }

    public HbFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFragmentTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        addTab(tabSpec, clss, args);
    }
}
