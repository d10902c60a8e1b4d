/*
 * Connects a FragCardUpgrade to its layout by finding seven views under source and storing them in
 * the fragment's fields, then sets those fields to null in unbind. unbind works only once; a
 * second call throws because target has already been cleared.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.user.R;

public class FragCardUpgrade_ViewBinding implements Unbinder {
    private FragCardUpgrade target;

    public FragCardUpgrade_ViewBinding(FragCardUpgrade target, View source) {
        this.target = target;

        target.mIvCardLogo = Utils.findRequiredViewAsType(source, R.id.iv_bankcard_icon, "field 'mIvCardLogo'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_name, "field 'mTvName'", TextView.class);
        // The view under iv_bankcard_acct is read as a TextView; the lookup fails at construction
        // if it is of another class.
        target.mTvAcctSuffix = Utils.findRequiredViewAsType(source, R.id.iv_bankcard_acct, "field 'mTvAcctSuffix'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_tip, "field 'mTvTip'", TextView.class);
        target.mItemContain = Utils.findRequiredViewAsType(source, R.id.lay_item_contain, "field 'mItemContain'", LinearLayout.class);
        target.mTipsCover = Utils.findRequiredViewAsType(source, R.id.tips_cover, "field 'mTipsCover'", LinearLayout.class);
        // The view under surfaceView must be a SimpleDraweeView, because FragCardUpgrade loads its
        // local loading image into it.
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        FragCardUpgrade target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the null check above catches any repeated unbind call.
        this.target = null;

        target.mIvCardLogo = null;
        target.mTvName = null;
        target.mTvAcctSuffix = null;
        target.mTvTip = null;
        target.mItemContain = null;
        target.mTipsCover = null;
        target.simpleDraweeView = null;
    }
}
