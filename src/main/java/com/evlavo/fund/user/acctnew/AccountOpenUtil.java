/*
 * Answers account-opening questions from what UserCache holds, and pushes refreshes after a login
 * or a state change. The read checks treat a missing CustInf or card list as false, so each can be
 * called before any user data has loaded. refreshTradeUser and updateUserState both end by sending
 * the same two ReqOpt requests through the global service manager with no callback, so their
 * results are not observed here. Both read the hbone number from UserCache.getCurrentUser() at
 * call time.
 */
package com.evlavo.fund.user.acctnew;

import android.content.Context;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.StringUtils;

/**
 * 开户工具类
 */
public class AccountOpenUtil {

    public static final String CODE_A1200 = "A1200";
    public static final String CODE_A1205 = "A1205";
    public static final String CODE_A1202 = "A1202";
    public static final String CODE_A1602 = "A1602";
    public static final String USER_STATE_3 = "3";
    public static final String CODE_B016 = "B016";
    public static final String CODE_B017 = "B017";
    public static final String CODE_B018 = "B018";
    public static final String CODE_B399 = "B399";

    // 刷新trade user信息
    public static void refreshTradeUser(Context ctx, TradeUserInf inf, final String phoneNo, String passWord) {
        // The state passed on to refreshUserInfo is fixed as "0"; the other values come straight
        // from the caller.
        refreshTradeUserWithState(ctx, inf, phoneNo, passWord, "0");
    }

    private static void refreshTradeUserWithState(Context context, TradeUserInf tuInf, final String phoneNo, String password, String state) {
        tuInf.refreshUserInfo(phoneNo, password, state, "", 1);
        // The requests below read the hbone number from the current user only after this login
        // call, so they use the user as it stands once the login has run.
        LoginInfoManager.login(tuInf);
        ReqOpt optCust = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
        optCust.addFlag(288);
        FundApp.getApp().getGlobalServiceMger().request(optCust, null);
        ReqOpt optBank = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 14);
        FundApp.getApp().getGlobalServiceMger().request(optBank, null);
    }

    // 修改客户状态
    public static void updateUserState(String userState) {
        CustInf cif = new CustInf();
        cif.setUserState(userState);
        // The CustInf carries only the new user state; how it combines with the cached one is up
        // to UserCache.updateUserInf.
        UserCache.updateUserInf(cif, null);
        ReqOpt optCust = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
        optCust.addFlag(288);
        FundApp.getApp().getGlobalServiceMger().request(optCust, null);
        ReqOpt optBank = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 14);
        FundApp.getApp().getGlobalServiceMger().request(optBank, null);
    }

    // 是否已经开户
    public static boolean isAccountOpened() {
        return UserCache.getUserInf() != null && StringUtils.isEqual(USER_STATE_3, UserCache.getUserInf().getUserState());
    }

    // 是否已开户或预开户
    public static boolean hasOpenedOrPendingAccount() {
        CustInf cif = UserCache.getUserInf();
        // True for user state "2" or "3"; a null CustInf or any other state gives false.
        return cif != null && (StringUtils.isEqual("2", cif.getUserState()) || StringUtils.isEqual(USER_STATE_3, cif.getUserState()));
    }

    // accountState 为 "1"
    public static boolean isAccountStateOne() {
        CustInf cif = UserCache.getUserInf();
        return cif != null && StringUtils.isEqual("1", cif.accountState);
    }

    // accountState 为 "2"
    public static boolean isAccountStateTwo() {
        CustInf cif = UserCache.getUserInf();
        return cif != null && StringUtils.isEqual("2", cif.accountState);
    }

    // accountState 为 "3"
    public static boolean isAccountStateThree() {
        CustInf cif = UserCache.getUserInf();
        // Compares accountState, not user state, against the same "3" that isAccountOpened uses.
        return cif != null && StringUtils.isEqual(USER_STATE_3, cif.accountState);
    }

    // 是否已设置银行卡
    public static boolean hasBankCards() {
        CustCards cc = UserCache.getCards();
        // Both the holder and its list are checked for null, and an empty list counts as no cards.
        return cc != null && cc.getCustCards() != null && cc.getCustCards().size() > 0;
    }

    // 是否已设置支付密码
    public static boolean hasTxPassword() {
        CustInf cif = UserCache.getUserInf();
        return cif != null && StringUtils.isEqual("1", cif.getTxPasswordState());
    }

    // 是否已开户且设置了支付密码
    public static boolean hasAccountAndTxPassword() {
        return isAccountOpened() && hasTxPassword();
    }
}
