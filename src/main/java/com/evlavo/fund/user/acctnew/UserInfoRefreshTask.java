/*
 * Runnable that sends a ReqOpt for the current user's hbone number with no callback, leaving its
 * reply unobserved here.
 */
package com.evlavo.fund.user.acctnew;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.user.UserCache;

public class UserInfoRefreshTask implements Runnable {
    @Override
    public void run() {
        ReqOpt optCust = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
        FundApp.getApp().getGlobalServiceMger().request(optCust, null);
    }
}
