/*
 * ButterKnife binder for NjbYbHolder: the constructor looks up four views in the item view and
 * stores them in the holder's fields, and unbind clears them again, once per binding.
 */
package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class NjbYbHolder_ViewBinding implements Unbinder {
    private NjbYbHolder target;

    /**
     * Each lookup throws IllegalStateException if the id is missing or the view has another type,
     * naming the field in the message.
     */
    public NjbYbHolder_ViewBinding(NjbYbHolder target, View source) {
        this.target = target;

        target.mLayComItem = Utils.findRequiredViewAsType(source, R.id.layComItem, "field 'mLayComItem'", LinearLayout.class);
        target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tvStyle, "field 'mTvStyle'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'mTvDetail'", TextView.class);
        target.mTvDeviationTarget = Utils.findRequiredViewAsType(source, R.id.tv_deviationTarget, "field 'mTvDeviationTarget'", TextView.class);
    }

    @Override
    public void unbind() {
        NjbYbHolder target = this.target;
        // Clearing target first makes a second unbind fail fast instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayComItem = null;
        target.mTvStyle = null;
        target.mTvDetail = null;
        target.mTvDeviationTarget = null;
    }
}
