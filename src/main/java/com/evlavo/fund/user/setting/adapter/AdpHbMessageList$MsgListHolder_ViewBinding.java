/*
 * Looks up the six views of a message-list row by id and stores them in an
 * AdpHbMessageList.MsgListHolder, and unbind clears them again. view_read is fetched with
 * findRequiredView and no class check, because the holder field is a plain View. The other five
 * views are checked against their declared classes when they are found.
 */
package com.evlavo.fund.user.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class AdpHbMessageList$MsgListHolder_ViewBinding implements Unbinder {
    private AdpHbMessageList.MsgListHolder target;

    public AdpHbMessageList$MsgListHolder_ViewBinding(AdpHbMessageList.MsgListHolder target,
                                                      View source) {
        this.target = target;

        target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg_pic, "field 'mIvMsg'", ImageView.class);
        target.mTvmsgItem = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvmsgItem'", TextView.class);
        target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
        target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
        // Only its presence is checked here. The holder uses it just for its background and
        // visibility.
        target.mViewRead = Utils.findRequiredView(source, R.id.view_read, "field 'mViewRead'");
        target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AdpHbMessageList.MsgListHolder target = this.target;
        // unbind works once per binding. A second call finds target already null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMsg = null;
        target.mTvmsgItem = null;
        target.mTvMsgContent = null;
        target.mTvMsgTime = null;
        target.mViewRead = null;
        target.constraint1 = null;
    }
}
