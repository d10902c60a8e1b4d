/*
 * Puts the five views of one message-type row into an AdpHbMessage.MsgHolder, and unbind clears
 * them again. ButterKnife.bind in the holder creates this binding. The constructor looks up each
 * view by id in the row view, checks its class and assigns it, and unbind sets the same fields
 * back to null.
 */
package com.evlavo.fund.user.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.BubbleTextView;
import com.evlavo.fund.user.R;

public class AdpHbMessage$MsgHolder_ViewBinding implements Unbinder {
    private AdpHbMessage.MsgHolder target;

    /**
     * Each lookup throws if the id is not in source or the view has a different class. The
     * exception message names the holder field, so a layout that does not match fails when the row
     * is bound, not later.
     */
    public AdpHbMessage$MsgHolder_ViewBinding(AdpHbMessage.MsgHolder target, View source) {
        this.target = target;

        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIconMsg, "field 'mIvIcon'", ImageView.class);
        target.mTvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'mTvNoticeNum'", BubbleTextView.class);
        target.mTvMsgName = Utils.findRequiredViewAsType(source, R.id.tvMsgName, "field 'mTvMsgName'", TextView.class);
        target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tvMsgTime, "field 'mTvMsgTime'", TextView.class);
        target.mTvMsgDetail = Utils.findRequiredViewAsType(source, R.id.tvMsgDetail, "field 'mTvMsgDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        AdpHbMessage.MsgHolder target = this.target;
        // A binding can be cleared only once. The first unbind sets target to null, so a second
        // call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvNoticeNum = null;
        target.mTvMsgName = null;
        target.mTvMsgTime = null;
        target.mTvMsgDetail = null;
    }
}
