/*
 * ButterKnife view binding for FragNjbYxHcylsy: the constructor looks up each annotated view in
 * the given root by id and assigns it to the fragment's field, and unbind later clears those same
 * fields. The pager and chartModel fields are not touched here.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragNjbYxHcylsy_ViewBinding implements Unbinder {
    private FragNjbYxHcylsy target;

    /**
     * Each required lookup throws when the id is missing from the root or the view has a different
     * type, so the layout must contain all sixteen views.
     */
    public FragNjbYxHcylsy_ViewBinding(FragNjbYxHcylsy target, View source) {
        this.target = target;

        target.njbYxHcylsyChart = Utils.findRequiredViewAsType(source, R.id.njbYxHcyl, "field 'njbYxHcylsyChart'", NjbYxHcylsyChart.class);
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
        target.tv_bzh = Utils.findRequiredViewAsType(source, R.id.tv_bzh, "field 'tv_bzh'", TextView.class);
        target.tv_bjjz = Utils.findRequiredViewAsType(source, R.id.tv_bjjz, "field 'tv_bjjz'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // view_3 is declared as a plain View, so no type check is needed.
        target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
        target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragNjbYxHcylsy target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the bound views are released even if
        // the binding object itself is kept.
        this.target = null;

        target.njbYxHcylsyChart = null;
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
        target.tv_bzh = null;
        target.tv_bjjz = null;
        target.tv_desc = null;
        target.view_3 = null;
        target.ll_3 = null;
    }
}
