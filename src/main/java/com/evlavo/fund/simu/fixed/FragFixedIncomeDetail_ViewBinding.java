/*
 * Connects FragFixedIncomeDetail's view fields to an inflated layout by id and clears them in
 * unbind. These fields are the content and empty containers, a recycler list, the buy-or-reserve
 * button, the optional flag text and icon, the comment count and the empty-state phone text. The
 * lookups are required, so binding fails on any missing id.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragFixedIncomeDetail_ViewBinding implements Unbinder {
    private FragFixedIncomeDetail target;

    public FragFixedIncomeDetail_ViewBinding(FragFixedIncomeDetail target, View source) {
        this.target = target;

        // The two containers are fetched without a type check and kept as plain View, while the
        // other fields are cast to RecyclerView, TextView or ImageView.
        target.mLayContent = Utils.findRequiredView(source, R.id.lay_view, "field 'mLayContent'");
        target.mLayEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'mLayEmpty'");
        target.mRcySmFixed = Utils.findRequiredViewAsType(source, R.id.rcy_sm_fixed_details, "field 'mRcySmFixed'", RecyclerView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_reserve, "field 'mRightBtn'", TextView.class);
        target.tvOptionalFlag = Utils.findRequiredViewAsType(source, R.id.tv_optional_flag, "field 'tvOptionalFlag'", TextView.class);
        target.ivOptionalFlag = Utils.findRequiredViewAsType(source, R.id.iv_optional_flag, "field 'ivOptionalFlag'", ImageView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        target.mTvEmptyPhone = Utils.findRequiredViewAsType(source, R.id.tv_empty_phone, "field 'mTvEmptyPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        FragFixedIncomeDetail target = this.target;
        // A second unbind finds the target already null and throws, because the reference is
        // cleared before the fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayContent = null;
        target.mLayEmpty = null;
        target.mRcySmFixed = null;
        target.mRightBtn = null;
        target.tvOptionalFlag = null;
        target.ivOptionalFlag = null;
        target.mTvCommentCount = null;
        target.mTvEmptyPhone = null;
    }
}
