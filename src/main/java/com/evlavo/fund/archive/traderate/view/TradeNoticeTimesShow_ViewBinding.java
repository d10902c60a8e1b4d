/*
 * Wires each TextView field of TradeNoticeTimesShow to the child view with the matching id and
 * clears those fields again on unbind. findRequiredViewAsType fails at construction if an id is
 * absent or of another type. The name string passed with each lookup identifies the field in that
 * failure message.
 */
package com.evlavo.fund.archive.traderate.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class TradeNoticeTimesShow_ViewBinding implements Unbinder {
    private TradeNoticeTimesShow target;

    public TradeNoticeTimesShow_ViewBinding(TradeNoticeTimesShow target) {
        // The view itself serves as the root searched for its children.
        this(target, target);
    }

    public TradeNoticeTimesShow_ViewBinding(TradeNoticeTimesShow target, View source) {
        this.target = target;

        target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'mTvLabel1'", TextView.class);
        target.mTvlabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'mTvlabel2'", TextView.class);
        target.mTvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'mTvLabel3'", TextView.class);
        target.mBuyTimeValue = Utils.findRequiredViewAsType(source, R.id.buy_time_value, "field 'mBuyTimeValue'", TextView.class);
        target.mBuyTimeValue2 = Utils.findRequiredViewAsType(source, R.id.buy_time_value2, "field 'mBuyTimeValue2'", TextView.class);
        target.mConfirmTimeValue = Utils.findRequiredViewAsType(source, R.id.confirm_time_value, "field 'mConfirmTimeValue'", TextView.class);
        target.mProfitTimeValue = Utils.findRequiredViewAsType(source, R.id.profit_time_value, "field 'mProfitTimeValue'", TextView.class);
        target.mProfitTimeValue2 = Utils.findRequiredViewAsType(source, R.id.profit_time_value2, "field 'mProfitTimeValue2'", TextView.class);
    }

    @Override
    public void unbind() {
        TradeNoticeTimesShow target = this.target;
        // Unbinding is allowed once; target is nulled right after this check, so a second call
        // reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the references to the child views, so any later bind call on
        // the view would hit null fields.
        target.mTvLabel1 = null;
        target.mTvlabel2 = null;
        target.mTvLabel3 = null;
        target.mBuyTimeValue = null;
        target.mBuyTimeValue2 = null;
        target.mConfirmTimeValue = null;
        target.mProfitTimeValue = null;
        target.mProfitTimeValue2 = null;
    }
}
