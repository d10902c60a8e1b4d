/*
 * Binds FragOcrBase's ten view fields to views in the inflated layout and clears them on unbind,
 * matching the @BindView ids declared on those fields. Each instance binds once at construction
 * and can be unbound once.
 */
package com.evlavo.fund.user.account.idcardscan.mvp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragOcrBase_ViewBinding implements Unbinder {
    private FragOcrBase target;

    @UiThread
    public FragOcrBase_ViewBinding(FragOcrBase target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw with the quoted field
        // name in the message, so a layout lacking any of these ten views fails at bind time
        // rather than later.
        target.mIvFrontEmpty = Utils.findRequiredViewAsType(source, R.id.iv_front_empty, "field 'mIvFrontEmpty'", ImageView.class);
        target.mIvFrontCamera = Utils.findRequiredViewAsType(source, R.id.iv_front_camera, "field 'mIvFrontCamera'", ImageView.class);
        target.mLayFrontCamera = Utils.findRequiredViewAsType(source, R.id.lay_front_camera, "field 'mLayFrontCamera'", FrameLayout.class);
        target.mIbScanFront = Utils.findRequiredViewAsType(source, R.id.ib_scan_front, "field 'mIbScanFront'", ImageButton.class);
        target.mIvBackEmpty = Utils.findRequiredViewAsType(source, R.id.iv_back_empty, "field 'mIvBackEmpty'", ImageView.class);
        target.mIvBackCamera = Utils.findRequiredViewAsType(source, R.id.iv_back_camera, "field 'mIvBackCamera'", ImageView.class);
        target.mLayBackCamera = Utils.findRequiredViewAsType(source, R.id.lay_back_camera, "field 'mLayBackCamera'", FrameLayout.class);
        target.mIbScanBack = Utils.findRequiredViewAsType(source, R.id.ib_scan_back, "field 'mIbScanBack'", ImageButton.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mTvNoIdCard = Utils.findRequiredViewAsType(source, R.id.tv_no_idcard, "field 'mTvNoIdCard'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragOcrBase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind throw at the check above.
        this.target = null;

        // Only the fragment's references are nulled; the views themselves and the fragment are
        // left as they are.
        target.mIvFrontEmpty = null;
        target.mIvFrontCamera = null;
        target.mLayFrontCamera = null;
        target.mIbScanFront = null;
        target.mIvBackEmpty = null;
        target.mIvBackCamera = null;
        target.mLayBackCamera = null;
        target.mIbScanBack = null;
        target.mTvSubmit = null;
        target.mTvNoIdCard = null;
    }
}
