/*
 * Binds each view field of HolderRecommendHistoryFund to the view with the matching id in the row
 * layout. unbind nulls those fields again.
 */
package com.evlavo.fund.group.recommend.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderRecommendHistoryFund_ViewBinding implements Unbinder {
    private HolderRecommendHistoryFund target;

    /**
     * A lookup throws if the id is absent from the layout, or if the found view is not of the
     * requested type. A layout change that drops or retypes one of these views therefore fails
     * when the holder is created.
     */
    public HolderRecommendHistoryFund_ViewBinding(HolderRecommendHistoryFund target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.tvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_fund_code, "field 'tvFundCode'", TextView.class);
        target.mTvPrePercent = Utils.findRequiredViewAsType(source, R.id.tv_pre_percent, "field 'mTvPrePercent'", TextView.class);
        target.mTvAfterPercent = Utils.findRequiredViewAsType(source, R.id.tv_after_percent, "field 'mTvAfterPercent'", TextView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        // These two fields are typed as plain View, so they are looked up without a type check.
        target.mLayContent = Utils.findRequiredView(source, R.id.lay_content, "field 'mLayContent'");
        target.lineItemDescription = Utils.findRequiredView(source, R.id.line_item_description, "field 'lineItemDescription'");
        target.mTvItemDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'mTvItemDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        HolderRecommendHistoryFund target = this.target;
        // unbind may run only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means this binding no longer references the holder.
        this.target = null;

        // Nulling each field releases the holder's references to the views.
        target.mTvName = null;
        target.tvFundCode = null;
        target.mTvPrePercent = null;
        target.mTvAfterPercent = null;
        target.mIvStatus = null;
        target.mIvArrow = null;
        target.mLayContent = null;
        target.lineItemDescription = null;
        target.mTvItemDescription = null;
    }
}
