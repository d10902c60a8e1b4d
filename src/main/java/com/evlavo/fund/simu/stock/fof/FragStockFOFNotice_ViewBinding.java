/*
 * Sets FragStockFOFNotice's notice text view and empty-state image from the ids
 * tv_stock_fof_notice and iv_stock_fof_trade_notice under the source view. unbind sets both back
 * to null. Both views are required with exactly these types, or construction throws. A second
 * unbind throws IllegalStateException.
 */
package com.evlavo.fund.simu.stock.fof;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragStockFOFNotice_ViewBinding implements Unbinder {
    private FragStockFOFNotice mTarget;

    @UiThread
    public FragStockFOFNotice_ViewBinding(FragStockFOFNotice target, View source) {
        mTarget = target;

        target.mTvFOFNotice = Utils.findRequiredViewAsType(source, R.id.tv_stock_fof_notice, "field 'mTvFOFNotice'",
                TextView.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_stock_fof_trade_notice, "field 'mIvEmpty'",
                ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FragStockFOFNotice target = mTarget;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target first means any later unbind call reaches the exception above.
        mTarget = null;
        target.mTvFOFNotice = null;
        target.mIvEmpty = null;
    }
}
