/*
 * Connects an AdvTextHint holder to its row. The constructor finds the hint TextView under the
 * given root view and stores it on the holder. unbind later clears that field and the stored
 * holder.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.R;

public class AdpHomeRecycleView$AdvTextHint_ViewBinding implements Unbinder {
    private AdpHomeRecycleView.AdvTextHint target;

    @UiThread
    public AdpHomeRecycleView$AdvTextHint_ViewBinding(AdpHomeRecycleView.AdvTextHint target, View source) {
        this.target = target;

        target.mTextHint = Utils.findRequiredViewAsType(source, R.id.tv_tb_home_hint, "field 'mTextHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpHomeRecycleView.AdvTextHint target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextHint = null;
    }
}
