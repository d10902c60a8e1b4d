package com.evlavo.fund.setting;

import android.app.Activity;
import android.app.ProgressDialog;

import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.lib.compont.GlobalApp;

/**
 * {@link FragModifyMgr}'s logout, off the main thread: the user is logged out (the logged-out state saved), then
 * the dialog closes and the page ends without RESULT_OK, which its opener reads as a logout. Written from its
 * caller.
 */
class LogoutTask implements Runnable {
    private final FragModifyMgr frag;
    private final ProgressDialog dialog;

    LogoutTask(FragModifyMgr frag, ProgressDialog dialog) {
        this.frag = frag;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        LoginInfoManager.loginOut(true);
        GlobalApp.getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Activity activity = frag.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }
}
