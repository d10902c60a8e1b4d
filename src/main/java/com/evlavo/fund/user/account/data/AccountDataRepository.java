/*
 * Supplies the account-opening screens with reference lists, trade users and a locally kept list
 * of recent logins. Occupation and annual-earning lists are parsed from JSON in the preference
 * store returned by getsF(), and trade users come from UserDataDao. The login list is JSON
 * encrypted with DesCipher under the key accountLoginList. Every login read goes through
 * readAccountLoginJson and decryptText, and every write goes through persistAccountLoginJson and
 * encryptText, so all of them share one stored string and each write replaces the whole list.
 * updateLoginTime, updateAccountUserId and getAnnualEarnings run on the caller's thread, while the
 * Rx methods defer their work until subscription.
 */
package com.evlavo.fund.user.account.data;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.change.AccountLogin;
import com.evlavo.fund.user.account.dialog.entity.AnnualEarning;
import com.evlavo.fund.user.account.dialog.entity.Occupation;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DesCipher;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 提供开通账户页面所需要的数据
 *
 */
public class AccountDataRepository implements AccountDataSource {

    /**
     * Cache set by getAnnualEarnings once it reaches the parse step. While it is non-null it is
     * returned without rereading preferences, so later changes to the stored JSON are not seen.
     */
    private List<AnnualEarning> annualEarnings;

    @Override
    public Single<String> getOccupationName(final String code) {
        // Scans the whole occupation list for the code. A null list or no match gives an empty
        // string rather than an error; for example, code X against a list holding only code A
        // yields "". Threads are chosen here because loadOccupations sets none.
        return loadOccupations()
                .flatMap(new Function<List<Occupation>, SingleSource<? extends String>>() {
                    @Override
                    public SingleSource<? extends String> apply(List<Occupation> occupations) throws Exception {
                        if (occupations == null) {
                            return Single.just("");
                        }
                        for (Occupation occupation : occupations) {
                            if (StringUtils.isEqual(code, occupation.code)) {
                                return Single.just(occupation.name);
                            }
                        }
                        return Single.just("");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Single<List<Occupation>> loadOccupations() {
        // Reads the ZYXX preference only at subscription. A missing or empty value gives an empty
        // mutable list, but nothing here catches exceptions from GsonUtils.toObj, so any thrown
        // during parsing reach the subscriber as an error.
        return Single.fromCallable(new Callable<List<Occupation>>() {
            @Override
            public List<Occupation> call() throws Exception {
                String stringJson = GlobalApp.getApp().getsF().getString("ZYXX", "");
                if (StringUtils.isEmpty(stringJson)) {
                    return new LinkedList<>();
                }
                return  GsonUtils.toObj(stringJson,new TypeToken<List<Occupation>>(){}.getType());
            }
        });
    }

    @Override
    public Observable<ArrayList<TradeUserInf>> loadTradeUsers() {
        // Runs the DAO query at subscription, with threads chosen by
        // SchedulerTransformers.ioMainTransformer().
        return Observable.fromCallable(new Callable<ArrayList<TradeUserInf>>(){
            @Override
            public ArrayList<TradeUserInf> call() throws Exception {
                return UserDataDao.queryUsers(true);
            }
        }).compose(SchedulerTransformers.ioMainTransformer());

    }

    @Override
    public Observable<List<TradeUserInf>> loadTradeUsersOf(final String idType) {
        // Same as loadTradeUsers, except the query is filtered by idType, which is passed to the
        // DAO unchanged.
        return Observable.fromCallable(new Callable<List<TradeUserInf>>() {
            @Override
            public List<TradeUserInf> call() throws Exception {
                return UserDataDao.queryUsersByIdType(idType);
            }
        }).compose(SchedulerTransformers.ioMainTransformer());
    }

    @Override
    public Observable<ArrayList<TradeUserInf>> loadDefaultTradeUsers() {
        // Fixed id type "0"; it matches loadTradeUsersOf("0") apart from the declared ArrayList
        // result type.
        return Observable.fromCallable(new Callable<ArrayList<TradeUserInf>>() {
            @Override
            public ArrayList<TradeUserInf> call() throws Exception {
                return UserDataDao.queryUsersByIdType("0");
            }
        }).compose(SchedulerTransformers.ioMainTransformer());
    }

    @Override
    public List<AnnualEarning> getAnnualEarnings() {
        // Once the cache is set, the same list instance is returned on every call, so a caller
        // that edits it changes the cached copy.
        if(annualEarnings!=null){
            return annualEarnings;
        }
        String annualJson = GlobalApp.getApp().getsF().getString("GRNSS", "");
        // An empty stored value returns a fresh empty list without setting the cache, so the next
        // call reads the preference again.
        if (StringUtils.isEmpty(annualJson)) {
            return  new LinkedList<>();
        }
        List<AnnualEarning> annualEarnings;
        Type type = new TypeToken<List<AnnualEarning>>() {
        }.getType();
        // A parse failure is logged and yields null, which is both stored and returned. The cache
        // check skips only when the field is non-null, so the next call parses again.
        try {
            annualEarnings = GsonUtils.toObj(annualJson, type);
        } catch (Exception e) {
            annualEarnings = null;
            e.printStackTrace();
        }
        // The local list shadows the field, so this assignment is what fills the cache.
        this.annualEarnings = annualEarnings;
        return annualEarnings;
    }

    @Override
    public AnnualEarning findAnnualEarning(String code, List<AnnualEarning> annualEarnings) {
        // Looks only at the list passed in. It returns null for an empty code, a null list or no
        // match, and when codes repeat the first match wins.
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        if (annualEarnings == null) {
            return null;
        }
        for (AnnualEarning earning : annualEarnings) {
            if (StringUtils.isEqual(code, earning.code)) {
                return earning;
            }
        }
        return null;
    }

    @Override
    public Single<List<AccountLogin>> loadAccountLogins(final boolean isNeedTheCurrent) {
        // Builds the list at subscription without choosing threads. saveAccountLogin and
        // removeAccountLogin reuse it with isNeedTheCurrent false, so the current user is not
        // written back unless already stored.
        return Single.fromCallable(new Callable<List<AccountLogin>>() {
            @Override
            public List<AccountLogin> call() throws Exception {
                return queryAccountLogins();
            }

            public List<AccountLogin> queryAccountLogins() throws Exception {
                // Starting from an empty list means a missing, undecryptable or unparsable stored
                // value gives an empty result, not an error.
                List<AccountLogin> userInfos = new LinkedList<>();
                String userInfosString = readAccountLoginJson();
                if (!StringUtils.isEmpty(userInfosString)) {
                    try {
                        Type type = new TypeToken<List<AccountLogin>>() {
                        }.getType();
                        List<AccountLogin> temp = GsonUtils.toObj(userInfosString, type);
                        if (!(temp == null || temp.isEmpty())) {
                            userInfos.addAll(temp);
                        }
                    } catch (Exception e) {
                        AppLog.logTagged("AccountList", "account list json parse failed");
                        e.printStackTrace();
                    }
                }else{
                    AppLog.logTagged("AccountList", "account list json is empty");
                }
                // The current user is matched on card id and card type, the same userId and
                // userType pair that removeAccountLogin and updateLoginTime use as the account
                // key.
                if(isNeedTheCurrent) {
                    //                  当前登录账户不在列表中时加入列表
                    TradeUserInf user = UserCache.getCurrentUser();
                    if (user != null && user.isLogined()) {
                        boolean newAccount = true;
                        for (AccountLogin account : userInfos) {
                            if (StringUtils.isEqual(account.userId, user.getCardId())
                                    && StringUtils.isEqual(account.userType, user.getCardType())) {
                                newAccount = false;
                                break;
                            }
                        }
                        if (newAccount) {
                            // The added entry exists only in this result and is not persisted
                            // here.
                            userInfos.add(new AccountLogin(user.getHboneNo(), user.getCardId(), user.getCardType(), user.getTimeLogin()));
                        }
                    }
                }

                if (!userInfos.isEmpty()) {
                    // Sorts newest first by timStampLogin; for example, stamps 100, 300 and 200
                    // become 300, 200 and 100. Long.compare avoids the overflow a subtraction
                    // could hit, and because Collections.sort is stable, equal stamps keep their
                    // stored order.
                    Collections.sort(userInfos, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareByTimeDesc((AccountLogin) o1, (AccountLogin) o2);
                        }

                        //                      按上次登录时间降序
                        private int compareByTimeDesc(AccountLogin userInfo1, AccountLogin userInfo2) {
                            return Long.compare(userInfo2.timStampLogin, userInfo1.timStampLogin);
                        }
                    });
                }
                AppLog.logTagged("AccountList", "account list size: " + userInfos.size());
                return userInfos;
            }
        });
    }

    private String readAccountLoginJson() {
        // A missing value comes back as "", and a present value that fails to decrypt also becomes
        // "" in decryptText, so callers cannot tell the two cases apart.
        String userInfosString = GlobalApp.getApp().getsF().getString("accountLoginList", "");
        if (!StringUtils.isEmpty(userInfosString)) {
            userInfosString = decryptText(userInfosString);
        }
        return userInfosString;
    }

    @Override
    public Single<Boolean> saveAccountLogins(final List<AccountLogin> accountLoginList) {
        // Overwrites the stored list with exactly the given list, with no merging or sorting. The
        // Boolean is the result of commit(), or false when encryption produced nothing.
        return Single.just(accountLoginList)
                .flatMap(new Function<List<AccountLogin>, SingleSource<? extends Boolean>>() {
                    @Override
                    public SingleSource<? extends Boolean> apply(List<AccountLogin> accountLoginList) throws Exception {
                        String accountLoginJson = GsonUtils.toJson(accountLoginList);
                        boolean result = persistAccountLoginJson(accountLoginJson);
                        AppLog.logTagged("AccountLogin", "refresh login account list, result: " + result);
                        return Single.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    private boolean persistAccountLoginJson(String accountLoginJson) {
        // encryptText returns empty input unchanged and turns failures into "", so both cases take
        // the false branch and nothing is written.
        accountLoginJson = encryptText(accountLoginJson);
        if (StringUtils.isEmpty(accountLoginJson)) {
            return false;
        }
        // commit() writes synchronously and returns whether the write succeeded; that boolean is
        // what every save, remove and update method here reports.
        return GlobalApp.getApp().getsF().edit().putString("accountLoginList", accountLoginJson).commit();
    }

    @Override
    public Single<Boolean> saveAccountLogin(final AccountLogin newLogin) {
        // Merges one login into the stored list, keyed by hboneNo. An entry with the same hboneNo
        // takes the new userId, userType and login time; otherwise the new login is appended.
        return loadAccountLogins(false)
                .flatMap(new Function<List<AccountLogin>, SingleSource<? extends List<AccountLogin>>>() {
                    @Override
                    public SingleSource<? extends List<AccountLogin>> apply(List<AccountLogin> accountLogins) throws Exception {
//                        防止出现两个相同的账户，但用户名修改过，不同的一个账户，
//                        存在则修改关联的用户和时间，不存在加入到原来的列表中
                        Map<String, AccountLogin> map = new HashMap<>();
                        boolean isFind = false;
                        // Only the first entry per hboneNo is kept, and later duplicates are
                        // skipped before the match check. For example, stored A(h1), B(h1), C(h2)
                        // with a new login for h2 leaves A and C, with C updated.
                        for (AccountLogin login : accountLogins) {
                            if (map.containsKey(login.hboneNo)) {
                                continue;
                            }
                            if (StringUtils.isEqual(newLogin.hboneNo, login.hboneNo)) {
                                //找到账号，使用新的关联用户
                                isFind = true;
                                login.userId = newLogin.userId;
                                login.userType = newLogin.userType;
                                login.timStampLogin = newLogin.timStampLogin;
                                AppLog.logTagged("AccountList", "one account found, with same hboneNo, different userId or type:"
                                        + login.userId + ", userType:" + login.userType);
                            }
                            map.put(login.hboneNo, login);
                        }

                        // HashMap.values() has no defined order, so the saved order is arbitrary;
                        // loadAccountLogins sorts by time again on the next read.
                        List<AccountLogin> list = new LinkedList<>();
                        list.addAll(map.values());
                        if (!isFind) {
                            list.add(newLogin);
                        }
                        return Single.just(list);
                    }
                }).flatMap(new Function<List<AccountLogin>, SingleSource<? extends Boolean>>() {
                    @Override
                    public SingleSource<? extends Boolean> apply(List<AccountLogin> accountLogins) throws Exception {
                        if (accountLogins.isEmpty()) {
                            return Single.just(false);
                        }
                        String accountLoginString = GsonUtils.toJson(accountLogins);
                        boolean result = persistAccountLoginJson(accountLoginString);
                        AppLog.logTagged("AccountLogin", "refresh login account list, result: " + result);
                        return Single.just(result);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Boolean> removeAccountLogin(final AccountLogin login) {
        // Removes the first entry whose userId and userType both equal the given login's, then
        // rewrites the list.
        return loadAccountLogins(false)
                .flatMap(new Function<List<AccountLogin>, SingleSource<? extends List<AccountLogin>>>() {
                    @Override
                    public SingleSource<? extends List<AccountLogin>> apply(List<AccountLogin> accountLoginList) throws Exception {
                        int position = -1;
                        for (int i = 0; i < accountLoginList.size(); i++) {
                            AccountLogin tempUser = accountLoginList.get(i);
                            if (StringUtils.isEqual(login.userId, tempUser.userId)
                                    && StringUtils.isEqual(login.userType, tempUser.userType)) {
                                position = i;
                                break;
                            }
                        }
                        // With no match, the Single fails with this RuntimeException and nothing
                        // is written, so the subscriber gets onError rather than false.
                        if (-1 == position) {
                            throw new RuntimeException("no account to delete");
                        }
                        // remove(int) returns the removed element, so the log shows which entry
                        // was dropped.
                        AppLog.logTagged("AccountList", "an account removed: " + accountLoginList.remove(position));
                        return Single.just(accountLoginList);
                    }
                }).flatMap(new Function<List<AccountLogin>, SingleSource<? extends Boolean>>() {
                    @Override
                    public SingleSource<? extends Boolean> apply(List<AccountLogin> accountLoginList) throws Exception {
                        // An emptied list is still serialised and written here, whereas
                        // saveAccountLogin returns false without writing when its list is empty.
                        String accountLoginString = GsonUtils.toJson(accountLoginList);
                        boolean result = persistAccountLoginJson(accountLoginString);
                        AppLog.logTagged("AccountList", "refresh login account list, result: " + result + ", list size now:" + accountLoginList.size());
                        return Single.just(result);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronous, on the caller's thread: reads, decrypts and parses the stored list, stamps the
     * first userId/userType match with the current time and rewrites the whole list. It returns
     * false for an empty store, a parse failure, an empty list, no match or a failed write.
     */
    @Override
    public boolean updateLoginTime(final AccountLogin login) {
        List<AccountLogin> accountLoginList = new LinkedList<>();
        String accountInfoJson = readAccountLoginJson();
        if (StringUtils.isEmpty(accountInfoJson)) {
            return false;
        }
        try {
            Type type = new TypeToken<List<AccountLogin>>() {
            }.getType();
            List<AccountLogin> temp = GsonUtils.toObj(accountInfoJson, type);
            if (!(temp == null || temp.isEmpty())) {
                accountLoginList.addAll(temp);
            }
        } catch (Exception e) {
            AppLog.logTagged("AccountList", "account list json parse failed");
            e.printStackTrace();
            return false;
        }
        if (accountLoginList.isEmpty()) {
            return false;
        }
        for (AccountLogin tempUser : accountLoginList) {
            if (StringUtils.isEqual(login.userId, tempUser.userId)
                    && StringUtils.isEqual(login.userType, tempUser.userType)) {
                // Uses the device clock rather than the argument's timStampLogin, and returns at
                // the first match, so later duplicates keep their old time.
                tempUser.timStampLogin =  System.currentTimeMillis();
                String accountLoginString = GsonUtils.toJson(accountLoginList);
                return persistAccountLoginJson(accountLoginString);
            }
        }
        return false;
    }

    /**
     * Replaces only userId on the first entry matching the old userId and userType; userType and
     * login time are kept. It has the same false cases as updateLoginTime.
     */
    @Override
    public boolean updateAccountUserId(String userId, String userType, String newName) {
        List<AccountLogin> accountLoginList = new LinkedList<>();
        String accountInfoJson = readAccountLoginJson();
        if (StringUtils.isEmpty(accountInfoJson)) {
            return false;
        }
        try {
            Type type = new TypeToken<List<AccountLogin>>() {
            }.getType();
            List<AccountLogin> temp = GsonUtils.toObj(accountInfoJson, type);
            if (!(temp == null || temp.isEmpty())) {
                accountLoginList.addAll(temp);
            }
        } catch (Exception e) {
            AppLog.logTagged("AccountList", "account list json parse failed");
            e.printStackTrace();
            return false;
        }
        if (accountLoginList.isEmpty()) {
            return false;
        }
        for (AccountLogin tempUser : accountLoginList) {
            if (StringUtils.isEqual(userId, tempUser.userId)
                    && StringUtils.isEqual(userType, tempUser.userType)) {
                tempUser.userId = newName;
                String accountLoginString = GsonUtils.toJson(accountLoginList);
                return persistAccountLoginJson(accountLoginString);
            }
        }
        return false;
    }


    /**
     * 预先请求交易所需的全局配置数据
     */
    @Override
    public void requestGlobalConfigs() {
        // Sends requests through the global service manager with null as the second argument. The
        // requests with codes 6, 7 and 14 carry the tag from IUserProvider, and the others pass a
        // null tag.
        IUserProvider userProvider = RouterManager.getInstance().getProvider(IUserProvider.class);
        String tag = userProvider.getUserTag();
//        已登录时才请求
        if (UserCache.getCurrentUser().isLogined()){
            ReqOpt opt = new ReqOpt( 0, tag, 6 );
            FundApp.getApp().getGlobalServiceMger().request(opt, null);
        }
        ReqOpt opt4 = new ReqOpt( 0, tag, 7 );
        FundApp.getApp().getGlobalServiceMger().request(opt4, null);
        ReqOpt opt4a = new ReqOpt( 0, tag, 14 );
        FundApp.getApp().getGlobalServiceMger().request(opt4a, null);
        ReqOpt optStock = new ReqOpt( 0, null, 15 );
        FundApp.getApp().getGlobalServiceMger().request(optStock, null);
        ReqOpt opt5 = new ReqOpt( 0, null, 8 );
        FundApp.getApp().getGlobalServiceMger().request(opt5, null);
        ReqOpt optRisk = new ReqOpt( 0, null, 17 );
        FundApp.getApp().getGlobalServiceMger().request(optRisk, null);
    }

    /**
     * Empty input is returned as it is. An encryption exception is logged and becomes "", which
     * persistAccountLoginJson treats as a failed write.
     */
    private static String encryptText(String sourceText) {
        if(StringUtils.isEmpty(sourceText)){
            return sourceText;
        }
        try {
            sourceText = DesCipher.encrypt(sourceText);
        } catch (Exception e1) {
            e1.printStackTrace();
            sourceText = "";
        }
        return sourceText;
    }

    /**
     * Unlike encryptText, this does no empty check, because readAccountLoginJson checks before
     * calling. Any decryption exception becomes "", which readers treat like a missing list.
     */
    private static String decryptText(String encryptText) {
        String text;
        try {
            text = DesCipher.decrypt(encryptText);
        } catch (Exception e2) {
            e2.printStackTrace();
            text = "";
        }
        return text;
    }
}
