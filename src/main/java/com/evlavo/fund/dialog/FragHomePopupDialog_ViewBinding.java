/*
 * Looks up FragHomePopupDialog's picture and close views in the given source view and stores them
 * in its fields. unbind clears them again, and no click listeners are set here.
 */
package com.evlavo.fund.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragHomePopupDialog_ViewBinding implements Unbinder {
    private FragHomePopupDialog target;

    @UiThread
    public FragHomePopupDialog_ViewBinding(FragHomePopupDialog target, View source) {
        this.target = target;

        // The required lookup throws when the id is absent from the source layout.
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, evlavo.android.palmfund.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragHomePopupDialog target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPic = null;
        target.mIvClose = null;
    }
}
