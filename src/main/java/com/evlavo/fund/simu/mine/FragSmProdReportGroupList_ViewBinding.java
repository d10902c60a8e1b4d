/*
 * Looks up the fragment's list, empty view and progress bar by id in the inflated layout and
 * stores them in its fields; Butter Knife's findRequired calls throw if an id is missing. unbind
 * clears the same fields and may run only once.
 */
package com.evlavo.fund.simu.mine;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmProdReportGroupList_ViewBinding implements Unbinder {
    private FragSmProdReportGroupList target;

    public FragSmProdReportGroupList_ViewBinding(FragSmProdReportGroupList target, View source) {
        this.target = target;

        target.mRcyViewStock = Utils.findRequiredViewAsType(source, R.id.rcv_report, "field 'mRcyViewStock'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.lay_simu_empty, "field 'mEmptyView'");
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_simu, "field 'mPb'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FragSmProdReportGroupList target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcyViewStock = null;
        target.mEmptyView = null;
        target.mPb = null;
    }
}
