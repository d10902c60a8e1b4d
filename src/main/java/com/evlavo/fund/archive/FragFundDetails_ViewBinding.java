/*
 * Binds the fund detail fragment's chart layout and calculator text to their views by id, failing
 * if either is missing. unbind clears both fields.
 */
package com.evlavo.fund.archive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.tendcy.widget.HbGmChartPortLayout;

public class FragFundDetails_ViewBinding implements Unbinder {
    private FragFundDetails target;

    public FragFundDetails_ViewBinding(FragFundDetails target, View source) {
        this.target = target;

        target.mLayHbChart = Utils.findRequiredViewAsType(source, R.id.lay_hb_chart, "field 'mLayHbChart'", HbGmChartPortLayout.class);
        target.mLlFundCalculator = Utils.findRequiredViewAsType(source, R.id.ll_fund_calculator, "field 'mLlFundCalculator'", TextView.class);
    }

    @Override
    public void unbind() {
        FragFundDetails target = this.target;
        // A second unbind throws instead of passing silently, since target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayHbChart = null;
        target.mLlFundCalculator = null;
    }
}
