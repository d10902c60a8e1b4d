/*
 * Finds the four text views of a comment-notification row by id, checks that each is a TextView
 * and assigns it to an AdpMsgCommentList.MsgListHolder. unbind then sets the same four fields to
 * null.
 */
package com.evlavo.fund.user.setting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class AdpMsgCommentList$MsgListHolder_ViewBinding implements Unbinder {
    private AdpMsgCommentList.MsgListHolder target;

    /**
     * A missing id or a view that is not a TextView throws an exception naming the field, so a
     * layout that does not match fails on the first bind.
     */
    public AdpMsgCommentList$MsgListHolder_ViewBinding(AdpMsgCommentList.MsgListHolder target, View source) {
        this.target = target;

        target.mTvName =  Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDate =  Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvDesc =  Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvContent =  Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AdpMsgCommentList.MsgListHolder target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvDate = null;
        target.mTvDesc = null;
        target.mTvContent = null;
    }
}
