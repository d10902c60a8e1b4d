package com.evlavo.component.widgets.verticaltablayout.widget;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/** One tab of the vertical tab layout: checked while it is the selected one. */
public abstract class TabView extends FrameLayout implements ITabView, Checkable {

    public TabView(Context context) {
        super(context);
    }

    @Override
    public abstract TabView setIcon(TabIcon icon);

    @Override
    public abstract TabView setTitle(TabTitle title);

    @Override
    public abstract TabView setBadge(TabBadge badge);
}
