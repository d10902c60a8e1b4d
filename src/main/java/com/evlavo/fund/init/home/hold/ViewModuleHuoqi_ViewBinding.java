/*
 * Assigns ViewModuleHuoqi's five public TextView fields from a source view on construction and
 * sets them back to null on unbind.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.init.R;

public class ViewModuleHuoqi_ViewBinding implements Unbinder {
    private ViewModuleHuoqi target;

    public ViewModuleHuoqi_ViewBinding(ViewModuleHuoqi target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and be a TextView; the string names the field in
        // the error raised otherwise.
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", TextView.class);
        target.btnSell = Utils.findRequiredViewAsType(source, R.id.btnSell, "field 'btnSell'", TextView.class);
        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
        target.tvItemIncome = Utils.findRequiredViewAsType(source, R.id.tv_item_income, "field 'tvItemIncome'", TextView.class);
        target.tvItemTotalamt = Utils.findRequiredViewAsType(source, R.id.tv_item_totalamt, "field 'tvItemTotalamt'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewModuleHuoqi target = this.target;
        if (target == null) {
            // unbind works once per instance; a second call finds target null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnBuy = null;
        target.btnSell = null;
        target.tvItemTitle = null;
        target.tvItemIncome = null;
        target.tvItemTotalamt = null;
    }
}
