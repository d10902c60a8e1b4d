/*
 * Looks up FragSmCollegeSubjectList's refresh layout and article list by id and assigns them to
 * its fields when constructed, and sets both back to null in unbind.
 */
package com.evlavo.fund.simu.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragSmCollegeSubjectList_ViewBinding implements Unbinder {
    private FragSmCollegeSubjectList target;

    @UiThread
    public FragSmCollegeSubjectList_ViewBinding(FragSmCollegeSubjectList target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // missing view fails at bind time.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRcvCollege = Utils.findRequiredViewAsType(source, R.id.rc_college, "field 'mRcvCollege'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSmCollegeSubjectList target = this.target;
        // Unbinding works once only; a second call throws since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's fields are null, so its code must not touch these views once
        // the bindings are cleared.
        target.mRefreshLayout = null;
        target.mRcvCollege = null;
    }
}
