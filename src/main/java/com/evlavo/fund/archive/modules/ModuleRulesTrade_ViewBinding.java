/*
 * Fills every @BindView field of ModuleRulesTrade from the source view when constructed, and
 * clears them again in unbind. Each lookup throws if its id is missing from the source, and the
 * typed lookups also throw if the view is not of the expected class. The source is the view passed
 * to ButterKnife.bind, so all the ids have to live inside that section's layout. unbind nulls
 * every field it set so the module stops holding the views. unbind may run once per binding: the
 * target reference is cleared first, so a second call throws IllegalStateException.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class ModuleRulesTrade_ViewBinding implements Unbinder {
    private ModuleRulesTrade target;

    public ModuleRulesTrade_ViewBinding(ModuleRulesTrade target, View source) {
        this.target = target;

        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        // view_2 is declared as a plain View, so it uses the untyped lookup and needs no cast.
        target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
        target.mBuyTimeValue = Utils.findRequiredViewAsType(source, R.id.buy_time_value, "field 'mBuyTimeValue'", TextView.class);
        target.mBuyTimeValue2 = Utils.findRequiredViewAsType(source, R.id.buy_time_value2, "field 'mBuyTimeValue2'", TextView.class);
        target.mConfirmTimeValue = Utils.findRequiredViewAsType(source, R.id.confirm_time_value, "field 'mConfirmTimeValue'", TextView.class);
        target.mProfitTimeValue = Utils.findRequiredViewAsType(source, R.id.profit_time_value, "field 'mProfitTimeValue'", TextView.class);
        target.mProfitTimeValue2 = Utils.findRequiredViewAsType(source, R.id.profit_time_value2, "field 'mProfitTimeValue2'", TextView.class);
        target.tv_fof_lock_ack = Utils.findRequiredViewAsType(source, R.id.tv_fof_lock_ack, "field 'tv_fof_lock_ack'", TextView.class);
        target.tv_label_1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tv_label_1'", TextView.class);
        target.tv_label_2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tv_label_2'", TextView.class);
        target.tv_label_3 = Utils.findRequiredViewAsType(source, R.id.tv_label_3, "field 'tv_label_3'", TextView.class);
    }

    @Override
    public void unbind() {
        ModuleRulesTrade target = this.target;
        // A null target means unbind already ran for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even a repeated call during this one fails on
        // the check above.
        this.target = null;

        target.ll_1 = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.view_2 = null;
        target.mBuyTimeValue = null;
        target.mBuyTimeValue2 = null;
        target.mConfirmTimeValue = null;
        target.mProfitTimeValue = null;
        target.mProfitTimeValue2 = null;
        target.tv_fof_lock_ack = null;
        target.tv_label_1 = null;
        target.tv_label_2 = null;
        target.tv_label_3 = null;
    }
}
