/*
 * Connects FragGroupBuyResult's three view fields to the inflated layout. The constructor looks up
 * each view by id and type and fails if a required view is absent or of another class, and unbind
 * nulls the fields again. unbind may run only once, because a second call finds target already
 * cleared and throws.
 */
package com.evlavo.fund.group.buy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragGroupBuyResult_ViewBinding implements Unbinder {
    private FragGroupBuyResult target;

    public FragGroupBuyResult_ViewBinding(FragGroupBuyResult target, View source) {
        this.target = target;

        target.mLayResultInfo = Utils.findRequiredViewAsType(source, R.id.rl_result_info, "field 'mLayResultInfo'", RelativeLayout.class);
        target.mLayResultNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_result_error_info, "field 'mLayResultNoInfo'", LinearLayout.class);
        target.mTvCanSellDate = Utils.findRequiredViewAsType(source, R.id.tv_can_sell_date, "field 'mTvCanSellDate'", TextView.class);
    }

    @Override
    public void unbind() {
        FragGroupBuyResult target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayResultInfo = null;
        target.mLayResultNoInfo = null;
        target.mTvCanSellDate = null;
    }
}
