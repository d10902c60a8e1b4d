/*
 * Declares the data contract for the account-opening screens: reference lists, trade users by id
 * type, global config requests and the stored list of recent logins. Rx return types mark deferred
 * operations, while the plain boolean and list methods run synchronously on the caller's thread.
 */
package com.evlavo.fund.user.account.data;

import com.evlavo.fund.user.account.change.AccountLogin;
import com.evlavo.fund.user.account.dialog.entity.AnnualEarning;
import com.evlavo.fund.user.account.dialog.entity.Occupation;
import com.evlavo.fund.user.entity.TradeUserInf;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:开通账户数据源
 */
public interface AccountDataSource {
    /**
     * 根据职业编码获取职业名称
     */
    Single<String> getOccupationName(String code);

    Single<List<Occupation>> loadOccupations();

    Observable<ArrayList<TradeUserInf>> loadTradeUsers();

    Observable<List<TradeUserInf>> loadTradeUsersOf(String idType);

    Observable<ArrayList<TradeUserInf>> loadDefaultTradeUsers();


    void requestGlobalConfigs();

    List<AnnualEarning> getAnnualEarnings();

    AnnualEarning findAnnualEarning(String code, List<AnnualEarning> annualEarnings);

    /**
     * When isNeedTheCurrent is true, the logged-in user is added to the result if absent from the
     * stored list.
     */
    Single<List<AccountLogin>> loadAccountLogins(boolean isNeedTheCurrent);

    Single<Boolean> saveAccountLogins(List<AccountLogin> users);

    /**
     * True only when a matching entry was found and the rewritten list was committed.
     */
    boolean updateAccountUserId(String userId, String userType, String newName);

    boolean updateLoginTime(AccountLogin currentUser);
//    删除最近登录的客户
    Single<Boolean> removeAccountLogin(AccountLogin login);

//    保存最近登录的客户
    Single<Boolean> saveAccountLogin(AccountLogin login);
}
