package com.evlavo.fund.setting;

import android.app.Activity;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * The user's record asked again after {@link FragPhoneModify} bound a number: once it is in, the page closes.
 * Written from its caller.
 */
class BindInfoQueryCallback implements IReqNetFinished {
    private final FragPhoneModify frag;

    BindInfoQueryCallback(FragPhoneModify frag) {
        this.frag = frag;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
        Activity activity = frag.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
