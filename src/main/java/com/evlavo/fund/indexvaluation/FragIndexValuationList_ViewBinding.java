/*
 * Binds the fragment's refresh layout, list view, progress view and empty view from its layout by
 * id, and clears them again in unbind.
 */
package com.evlavo.fund.indexvaluation;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragIndexValuationList_ViewBinding implements Unbinder {
    private FragIndexValuationList target;

    /**
     * Each lookup is a required one, so a missing id or a wrong view type fails here at binding
     * time instead of later as a null field.
     */
    public FragIndexValuationList_ViewBinding(FragIndexValuationList target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.mLayProgress = Utils.findRequiredView(source, R.id.lay_progress, "field 'mLayProgress'");
        target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
    }

    @Override
    public void unbind() {
        FragIndexValuationList target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mListView = null;
        target.mLayProgress = null;
        target.mCommonExceptionEmptyView = null;
    }
}
