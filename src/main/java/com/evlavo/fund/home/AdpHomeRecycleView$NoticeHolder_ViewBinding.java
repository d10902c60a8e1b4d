/*
 * Connects a NoticeHolder to its notice row. The constructor finds the message TextView and the
 * close ImageButton under the given root and stores both on the holder, and unbind clears them.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.R;

public class AdpHomeRecycleView$NoticeHolder_ViewBinding implements Unbinder {
    private AdpHomeRecycleView.NoticeHolder target;

    @UiThread
    public AdpHomeRecycleView$NoticeHolder_ViewBinding(AdpHomeRecycleView.NoticeHolder target, View source) {
        this.target = target;

        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_notice_message, "field 'tvMsg'", TextView.class);
        // Both lookups are required, so a layout missing either view fails at construction rather
        // than at bind time.
        target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_notice_close, "field 'ibClose'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpHomeRecycleView.NoticeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.ibClose = null;
    }
}
