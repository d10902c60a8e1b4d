/*
 * Wires the three widget fields of an AssetsRatioHolder to views found under a source view, and
 * nulls them again in unbind. The constructor has to run before the holder's bindData touches
 * those fields, and unbind is allowed only once per instance.
 */
package com.evlavo.fund.archive.heavy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpAssetAllocation$AssetsRatioHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it becomes null after unbind, which is what the repeat-call guard
     * checks.
     */
    private AdpAssetAllocation.AssetsRatioHolder target;

    @UiThread
    public AdpAssetAllocation$AssetsRatioHolder_ViewBinding(AdpAssetAllocation.AssetsRatioHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is another class, and the quoted
        // field name appears in that error.
        target.ivAssetsTag = Utils.findRequiredViewAsType(source, R.id.iv_assets_tag, "field 'ivAssetsTag'", ImageView.class);
        target.tvFund = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFund'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpAssetAllocation.AssetsRatioHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before resetting fields makes any second unbind fail at the guard
        // above.
        this.target = null;

        target.ivAssetsTag = null;
        target.tvFund = null;
        target.tvValue = null;
    }
}
