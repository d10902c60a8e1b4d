/*
 * Attaches the empty panel, progress panel, swipe wrapper and list of FragSmHeadReportList by
 * looking each one up by ID under the root view and checking its type. unbind nulls the same four
 * fields. A lookup fails when the view is missing or has a different type.
 */
package com.evlavo.fund.simu.headline;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.simu.R;

public class FragSmHeadReportList_ViewBinding implements Unbinder {
    private FragSmHeadReportList target;

    public FragSmHeadReportList_ViewBinding(FragSmHeadReportList target, View source) {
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
        FragSmHeadReportList target = this.target;
        // Once unbind has run, the target is gone, and a repeated call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyRl = null;
        target.mProgressRl = null;
        target.mSwipLayout = null;
        target.mNewsLv = null;
    }
}
