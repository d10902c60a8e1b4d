/*
 * ButterKnife binder that fills TradeRecordHolder's three view fields from the row view and nulls
 * them on unbind, after which the holder must not use those fields.
 */
package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class TradeRecordHolder_ViewBinding implements Unbinder {
    private TradeRecordHolder target;

    public TradeRecordHolder_ViewBinding(TradeRecordHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks this id or the view is not the
        // requested type.
        target.mLayComItem = Utils.findRequiredViewAsType(source, R.id.layComItem, "field 'mLayComItem'", LinearLayout.class);
        target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tvStyle, "field 'mTvStyle'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'mTvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        TradeRecordHolder target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayComItem = null;
        target.mTvStyle = null;
        target.mTvDetail = null;
    }
}
