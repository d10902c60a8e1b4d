/*
 * Connects the @BindView fields of FragStockProductDetail to views found under a source view, and
 * clears them again on unbind. The constructor looks up each id with Butter Knife's required
 * lookups, and unbind sets every bound field back to null and drops the target. Each instance
 * binds once; a second unbind throws.
 */
package com.evlavo.fund.simu.stock.fof;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragStockProductDetail_ViewBinding implements Unbinder {
    private FragStockProductDetail target;

    /**
     * Each lookup is required: an absent id, or a view of another type for the typed lookups,
     * makes Butter Knife throw with the quoted field name.
     */
    @UiThread
    public FragStockProductDetail_ViewBinding(FragStockProductDetail target, View source) {
        this.target = target;

        target.mLayContent = Utils.findRequiredView(source, R.id.lay_view, "field 'mLayContent'");
        target.mLayEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'mLayEmpty'");
        target.mRcProduct = Utils.findRequiredViewAsType(source, R.id.rc_product, "field 'mRcProduct'", RecyclerView.class);
        target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
        target.tvOptionalFlag = Utils.findRequiredViewAsType(source, R.id.tv_optional_flag, "field 'tvOptionalFlag'", TextView.class);
        target.ivOptionalFlag = Utils.findRequiredViewAsType(source, R.id.iv_optional_flag, "field 'ivOptionalFlag'", ImageView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_reserve, "field 'mRightBtn'", TextView.class);
        target.mTvEmptyPhone = Utils.findRequiredViewAsType(source, R.id.tv_empty_phone, "field 'mTvEmptyPhone'", TextView.class);
    }

    /**
     * After this runs every bound field is null, so the fragment must not touch those views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragStockProductDetail target = this.target;
        // target is cleared on the first call, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayContent = null;
        target.mLayEmpty = null;
        target.mRcProduct = null;
        target.mLayBottom = null;
        target.tvOptionalFlag = null;
        target.ivOptionalFlag = null;
        target.mTvCommentCount = null;
        target.mRightBtn = null;
        target.mTvEmptyPhone = null;
    }
}
