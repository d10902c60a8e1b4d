/*
 * Binds four view fields of FragHbRecommendList to their ids inside source: the refresh layout,
 * the list, the empty view and the progress layout. Binding fails if any of these views is missing
 * or has another type. unbind nulls the same four fields and clears target, so calling it a second
 * time throws IllegalStateException.
 */
package com.evlavo.fund.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragHbRecommendList_ViewBinding implements Unbinder {
    private FragHbRecommendList target;

    @UiThread
    public FragHbRecommendList_ViewBinding(FragHbRecommendList target, View source) {
        this.target = target;

        target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip_recom, "field 'mSwipLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_recom, "field 'mListView'", ListView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyView'", LinearLayout.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mPb'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before this.target is cleared, so the fields can still be nulled
        // after the guard.
        FragHbRecommendList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipLayout = null;
        target.mListView = null;
        target.mEmptyView = null;
        target.mPb = null;
    }
}
