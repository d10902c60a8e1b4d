/*
 * Looks up FragSmCollegeList's refresh layout, article list and progress bar by id and assigns
 * them to its fields when constructed, and sets all three back to null in unbind.
 */
package com.evlavo.fund.simu.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragSmCollegeList_ViewBinding implements Unbinder {
    private FragSmCollegeList target;

    @UiThread
    public FragSmCollegeList_ViewBinding(FragSmCollegeList target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type. A
        // layout that drops one of these views fails when it is bound, not later in the fragment.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRcvCollege = Utils.findRequiredViewAsType(source, R.id.rc_college, "field 'mRcvCollege'", RecyclerView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_college, "field 'mPb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSmCollegeList target = this.target;
        // Unbinding works once only; a second call throws because target was set to null on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's fields are null, so its code must not touch these views once
        // the bindings are cleared.
        target.mRefreshLayout = null;
        target.mRcvCollege = null;
        target.mPb = null;
    }
}
