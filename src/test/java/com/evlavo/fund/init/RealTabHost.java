package com.evlavo.fund.init;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the real TabHost run: Robolectric's default shadow adds a tab's indicator to the TabHost
 * instead of its TabWidget, where AtyTbMain looks for it.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
