/*
 * Binds TextBranchItemLay's fields: the constructor looks up each id in the source view and
 * assigns the matching field on the target, and unbind nulls those fields again. The one-argument
 * constructor uses the target as its own source, which is how a view binds its own children.
 */
package com.evlavo.fund.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.R;

public class TextBranchItemLay_ViewBinding implements Unbinder {
    private TextBranchItemLay target;

    public TextBranchItemLay_ViewBinding(TextBranchItemLay target) {
        this(target, target);
    }

    /**
     * findRequiredViewAsType throws when an id is missing or the view has another type, naming the
     * quoted field in the message. A layout lacking any of these nine ids therefore fails at bind
     * time, not at first use.
     */
    public TextBranchItemLay_ViewBinding(TextBranchItemLay target, View source) {
        this.target = target;

        target.mLayContent1 = Utils.findRequiredViewAsType(source, R.id.layContent1, "field 'mLayContent1'", LinearLayout.class);
        target.mLayContent2 = Utils.findRequiredViewAsType(source, R.id.layContent2, "field 'mLayContent2'", LinearLayout.class);
        target.mTvItemDetail = Utils.findRequiredViewAsType(source, R.id.tvDetailType, "field 'mTvItemDetail'", TextView.class);
        target.mTvItemDetail1 = Utils.findRequiredViewAsType(source, R.id.tvDetailType1, "field 'mTvItemDetail1'", TextView.class);
        target.mTvItemValue = Utils.findRequiredViewAsType(source, R.id.tvDetailValue, "field 'mTvItemValue'", TextView.class);
        target.mTvItemValue1 = Utils.findRequiredViewAsType(source, R.id.tvDetailValue1, "field 'mTvItemValue1'", TextView.class);
        target.mIvValue = Utils.findRequiredViewAsType(source, R.id.iv_value, "field 'mIvValue'", ImageView.class);
        target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.ivMoreArrow, "field 'mIvArrow'", ImageView.class);
    }

    /**
     * May run only once: the target reference is cleared first, so a second call finds it null and
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        TextBranchItemLay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayContent1 = null;
        target.mLayContent2 = null;
        target.mTvItemDetail = null;
        target.mTvItemDetail1 = null;
        target.mTvItemValue = null;
        target.mTvItemValue1 = null;
        target.mIvValue = null;
        target.mIvType = null;
        target.mIvArrow = null;
    }
}
