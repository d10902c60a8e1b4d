package com.evlavo.fund.cxg;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.user.account.RemoteAccountHelper;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * The piggy bank's (储蓄罐) first-deposit promotion, read from the piggy app's account as the app shares it
 * (RemoteAccountHelper, "QUERY_FLAG"): shown while that account has no income yet, with the larger gift
 * while the account is less than 24 hours old.
 */
public class CxgStatusMgr {

    private static final String QUERY_FLAG = "QUERY_FLAG";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static RemoteAccountHelper.RemoteAccountInfo account() {
        return RemoteAccountHelper.queryRemoteAccount(FundApp.getApp(), QUERY_FLAG);
    }

    /** Reads the account again and tells the caller. */
    public static void refresh(ICallable callback) {
        account();
        if (callback != null) {
            callback.onCall(0);
        }
    }

    public static boolean showPromotion() {
        RemoteAccountHelper.RemoteAccountInfo info = account();
        return info != null && !StringUtils.isEmpty(info.getCustNo()) && StringUtils.isEmpty(info.getIncome());
    }

    public static boolean isWithin24Hours() {
        RemoteAccountHelper.RemoteAccountInfo info = account();
        if (info == null || StringUtils.isEmpty(info.getRegisterDate())) {
            return false;
        }
        long registered = DateUtils.parseTime(info.getRegisterDate(), "yyyyMMddHHmmss");
        return registered > 0 && System.currentTimeMillis() - registered < DAY_MILLIS;
    }
}
