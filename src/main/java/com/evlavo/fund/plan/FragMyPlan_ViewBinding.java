/*
 * Connects FragMyPlan's mListView field to the lv_plan view in the inflated layout, and clears
 * that field again on unbind.
 */
package com.evlavo.fund.plan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.MoreItemLayout;

public class FragMyPlan_ViewBinding implements Unbinder {
    private FragMyPlan mTarget;

    public FragMyPlan_ViewBinding(FragMyPlan target, View source) {
        this.mTarget = target;

        // This throws if lv_plan is missing or is not a MoreItemLayout; the quoted field name goes
        // into that error message.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_plan, "field 'mListView'", MoreItemLayout.class);
    }

    @Override
    public void unbind() {
        FragMyPlan target = this.mTarget;
        // A second unbind call fails here, because mTarget was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.mTarget = null;

        target.mListView = null;
    }
}
