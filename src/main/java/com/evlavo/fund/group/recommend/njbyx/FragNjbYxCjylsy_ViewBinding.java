/*
 * Connects each view field of FragNjbYxCjylsy to its view under a given layout root, then clears
 * those fields again. The constructor looks up every id under source through ButterKnife's Utils,
 * which throws if an id is absent or the view has an unexpected type, so a layout that does not
 * match the fields fails at bind time rather than later. unbind is meant to follow the constructor
 * exactly once.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragNjbYxCjylsy_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment's fields; set to null by unbind, which marks this
     * binding as cleared.
     */
    private FragNjbYxCjylsy target;

    public FragNjbYxCjylsy_ViewBinding(FragNjbYxCjylsy target, View source) {
        this.target = target;

        // The quoted string names the field in the exception message thrown when
        // R.id.njbYxZstChart is missing or is not an NjbYxZstChart.
        target.njbYxZstChart = Utils.findRequiredViewAsType(source, R.id.njbYxZstChart, "field 'njbYxZstChart'", NjbYxZstChart.class);
        target.kLineChart = Utils.findRequiredViewAsType(source, R.id.kLineChart, "field 'kLineChart'", KLineChart.class);
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.tv_1_label = Utils.findRequiredViewAsType(source, R.id.tv_1_label, "field 'tv_1_label'", TextView.class);
        target.tv_1_value = Utils.findRequiredViewAsType(source, R.id.tv_1_value, "field 'tv_1_value'", TextView.class);
        target.tv_2_label = Utils.findRequiredViewAsType(source, R.id.tv_2_label, "field 'tv_2_label'", TextView.class);
        target.tv_2_value = Utils.findRequiredViewAsType(source, R.id.tv_2_value, "field 'tv_2_value'", TextView.class);
        target.tv_3_label = Utils.findRequiredViewAsType(source, R.id.tv_3_label, "field 'tv_3_label'", TextView.class);
        target.tv_3_value = Utils.findRequiredViewAsType(source, R.id.tv_3_value, "field 'tv_3_value'", TextView.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.tv_sxsj = Utils.findRequiredViewAsType(source, R.id.tv_sxsj, "field 'tv_sxsj'", TextView.class);
        target.tv_bzh = Utils.findRequiredViewAsType(source, R.id.tv_bzh, "field 'tv_bzh'", TextView.class);
        target.tv_bjjz = Utils.findRequiredViewAsType(source, R.id.tv_bjjz, "field 'tv_bjjz'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // view1 is looked up as a plain View, so no type check is done for it, only presence.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    }

    @Override
    public void unbind() {
        FragNjbYxCjylsy target = this.target;
        // A second unbind call finds target already null and throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this object no longer holds
        // the fragment once unbind returns.
        this.target = null;

        target.njbYxZstChart = null;
        target.kLineChart = null;
        target.ll_1 = null;
        target.tv_1_label = null;
        target.tv_1_value = null;
        target.tv_2_label = null;
        target.tv_2_value = null;
        target.tv_3_label = null;
        target.tv_3_value = null;
        target.ll_2 = null;
        target.tv_sxsj = null;
        target.tv_bzh = null;
        target.tv_bjjz = null;
        target.tv_desc = null;
        target.view1 = null;
    }
}
