/*
 * Binds the notice row: finds the container, message text and close button by id in the source
 * view, casts them and stores them in a NoticeHolder. Unbind nulls the same three fields and
 * clears target, so it can be called only once without throwing.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSimuHomeRecView$NoticeHolder_ViewBinding implements Unbinder {
    private AdpSimuHomeRecView.NoticeHolder target;

    @UiThread
    public AdpSimuHomeRecView$NoticeHolder_ViewBinding(AdpSimuHomeRecView.NoticeHolder target, View source) {
        this.target = target;

        target.mNoticeLl = Utils.findRequiredViewAsType(source, R.id.lay_notice, "field 'mNoticeLl'", LinearLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_notice_message, "field 'tvMsg'", TextView.class);
        // The close control is cast to ImageButton, so the layout must use that type there.
        target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_notice_close, "field 'ibClose'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSimuHomeRecView.NoticeHolder target = this.target;
        // Throws on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoticeLl = null;
        target.tvMsg = null;
        target.ibClose = null;
    }
}
