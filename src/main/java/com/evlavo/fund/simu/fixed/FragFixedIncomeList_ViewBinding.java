/*
 * Connects FragFixedIncomeList's product list, empty view and subscribe banner to views in the
 * inflated layout by id, and clears them again in unbind.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragFixedIncomeList_ViewBinding implements Unbinder {
    private FragFixedIncomeList target;

    public FragFixedIncomeList_ViewBinding(FragFixedIncomeList target, View source) {
        this.target = target;

        target.mRcyView = Utils.findRequiredViewAsType(source, R.id.rcv_stock, "field 'mRcyView'", RecyclerView.class);
        // The empty view and the banner are fetched as plain View with no type check. Only the
        // list is checked to be a RecyclerView.
        target.mEmptyView = Utils.findRequiredView(source, R.id.tv_simu_empty, "field 'mEmptyView'");
        target.mLaySubscribe = Utils.findRequiredView(source, R.id.lay_subscribe, "field 'mLaySubscribe'");
    }

    @Override
    public void unbind() {
        FragFixedIncomeList target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcyView = null;
        target.mEmptyView = null;
        target.mLaySubscribe = null;
    }
}
