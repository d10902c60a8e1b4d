/*
 * Connects FragSmHeadNewsList to its layout. The constructor finds the empty-state panel, progress
 * panel, swipe-refresh wrapper and news list by ID under the given root view, checks each one's
 * type and stores it in the fragment's fields. unbind clears those fields again, and a view that
 * is missing or of the wrong type makes the lookup fail.
 */
package com.evlavo.fund.simu.headline;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.simu.R;

public class FragSmHeadNewsList_ViewBinding implements Unbinder {
    private FragSmHeadNewsList target;

    public FragSmHeadNewsList_ViewBinding(FragSmHeadNewsList target, View source) {
        this.target = target;

        target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
        target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressRl'",
                RelativeLayout.class);
        target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip, "field 'mSwipLayout'",
                HbSwipeRefreshLayout.class);
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mNewsLv'", ListView.class);
    }

    @Override
    public void unbind() {
        FragSmHeadNewsList target = this.target;
        // Binding is single-use, so a second unbind fails here because the target was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyRl = null;
        target.mProgressRl = null;
        target.mSwipLayout = null;
        target.mNewsLv = null;
    }
}
