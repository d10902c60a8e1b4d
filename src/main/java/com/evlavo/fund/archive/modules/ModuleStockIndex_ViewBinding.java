/*
 * Binds and unbinds ModuleStockIndex's view fields; ButterKnife.bind(target, view) finds this
 * class through its name suffix. The constructor looks up each required view by id under source
 * and assigns it to the matching field on target, casting to LinearLayout or TextView where the
 * field needs it. unbind sets every one of those fields back to null and releases the target. A
 * second unbind call throws, so each binding can be cleared only once.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class ModuleStockIndex_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null after; unbind uses this to detect a
     * repeated call.
     */
    private ModuleStockIndex target;

    public ModuleStockIndex_ViewBinding(ModuleStockIndex target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field in the quoted text if the id is
        // missing or the view has the wrong type, so a layout change surfaces here at bind time.
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_gzzs = Utils.findRequiredViewAsType(source, R.id.ll_gzzs, "field 'll_gzzs'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        // view_1 and view_2 are declared as plain View, so they are looked up without a type cast.
        target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
        target.ll_zsgz = Utils.findRequiredViewAsType(source, R.id.ll_zsgz, "field 'll_zsgz'", LinearLayout.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_shdt = Utils.findRequiredViewAsType(source, R.id.tv_shdt, "field 'tv_shdt'", TextView.class);
        target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
        target.ll_zscb = Utils.findRequiredViewAsType(source, R.id.ll_zscb, "field 'll_zscb'", LinearLayout.class);
        target.tv_zscb_title = Utils.findRequiredViewAsType(source, R.id.tv_zscb_title, "field 'tv_zscb_title'", TextView.class);
        target.tv_income= Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);



    }

    @Override
    public void unbind() {
        ModuleStockIndex target = this.target;
        // Makes a second unbind fail fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Releases the target before its fields are nulled, so this binder holds no reference
        // afterwards.
        this.target = null;

        target.ll_1 = null;
        target.ll_gzzs = null;
        target.tv_title = null;
        target.tv_code = null;
        target.view_1 = null;
        target.ll_zsgz = null;
        target.tv_level = null;
        target.tv_shdt = null;
        target.view_2 = null;
        target.ll_zscb = null;
        target.tv_zscb_title = null;
        target.tv_income = null;


    }
}
