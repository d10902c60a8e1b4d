/*
 * Message adapter for the robot chat. It ignores history items, so only messages added live are
 * listed, and it shows the app's own icon as the agent avatar.
 */
package com.evlavo.fund.setting.customerservice;

import android.app.Activity;

import cn.udesk.activity.MessageAdatper;

import com.evlavo.fund.setting.R;

import udesk.core.model.MessageInfo;

public class TinyAiMessageAdapter extends MessageAdatper {

    public TinyAiMessageAdapter(Activity activity) {
        super(activity);

    }

    @Override
    public void addItem(MessageInfo info, boolean isHistory) {
        // History items are dropped, which keeps the list to the current session.
        if (!isHistory) {
            super.addItem(info, isHistory);
        }
    }

    @Override
    protected int getAgentAvatarDrawableRes() {
        return R.drawable.icon_evlavo;
    }
}
