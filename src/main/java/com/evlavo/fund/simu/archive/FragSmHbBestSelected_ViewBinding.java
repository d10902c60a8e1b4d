/*
 * Binds the five FragSmHbBestSelected fields to views found by id in the source view; the four
 * text fields are checked as TextView. unbind nulls them all and detaches the target, so it works
 * only once.
 */
package com.evlavo.fund.simu.archive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmHbBestSelected_ViewBinding implements Unbinder {
    private FragSmHbBestSelected target;

    public FragSmHbBestSelected_ViewBinding(FragSmHbBestSelected target, View source) {
        this.target = target;

        target.mLaySelect = Utils.findRequiredView(source, R.id.rl_hb_best_selected, "field 'mLaySelect'");
        target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
        target.tvFundTag1 = Utils.findRequiredViewAsType(source, R.id.tv_fund_tag1, "field 'tvFundTag1'", TextView.class);
        target.tvFundTag2 = Utils.findRequiredViewAsType(source, R.id.tv_fund_tag2, "field 'tvFundTag2'", TextView.class);
        target.tvFundSummary = Utils.findRequiredViewAsType(source, R.id.tv_fund_summary, "field 'tvFundSummary'", TextView.class);
    }

    @Override
    public void unbind() {
        FragSmHbBestSelected target = this.target;
        // Calling unbind again after a successful unbind throws IllegalStateException instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLaySelect = null;
        target.tvFundName = null;
        target.tvFundTag1 = null;
        target.tvFundTag2 = null;
        target.tvFundSummary = null;
    }
}
