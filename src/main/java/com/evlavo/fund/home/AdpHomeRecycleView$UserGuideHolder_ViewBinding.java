/*
 * Connects a UserGuideHolder to its row by finding the guide ImageView under the given root.
 * unbind drops that reference and the stored holder.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpHomeRecycleView$UserGuideHolder_ViewBinding implements Unbinder {
    private AdpHomeRecycleView.UserGuideHolder target;

    @UiThread
    public AdpHomeRecycleView$UserGuideHolder_ViewBinding(AdpHomeRecycleView.UserGuideHolder target, View source) {
        this.target = target;

        target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_user_guide, "field 'mIvGuide'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpHomeRecycleView.UserGuideHolder target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGuide = null;
    }
}
