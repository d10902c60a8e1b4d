/*
 * Keeps the signed-in user's data in memory. Customer details, risk level, bank cards and piggy
 * cards each sit in a CacheHolder registered in the application's global object map under a fixed
 * key, and the current TradeUserInf is kept the same way. The update methods write server results,
 * with any WrapException, into these holders. The getters read the holder first and, for details,
 * risk level and cards, fall back to UserDataCache. Customer-detail changes are posted to a
 * LiveData so observers see them, and several aliases forward to getCurrentUser or getUserInf.
 */
package com.evlavo.fund.user;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.PiggyBuyCardInfo;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;

public class UserCache {

    private static final String USER_INF_KEY = "KEY_TRADE_USER_INF";
    private static final String RISK_LEVEL_KEY = "KEY_TRADE_RISK_LEVEL_INFO";
    private static final String USER_CARDS_KEY = "KEY_TRADE_USER_CARDS";
    private static final String PIG_FUND_CARDS_KEY = "KEY_TRADE_USER_PIG_FUND_CARDS";
    private static final String CURRENT_USER_KEY = "KEY_TRADE_USER_CURRENT";

    /**
     * These static fields only record that a holder was created; after the first call, each getter
     * returns whatever the global map holds under the key.
     */
    private static CacheHolder<CustInf> userInfHolder;
    private static CacheHolder<RiskLevel> riskLevelHolder;
    private static CacheHolder<CustCards> cardsHolder;
    private static CacheHolder<PiggyBuyCardInfo> piggyCardsHolder;

    private static TradeUserInf currentUser;
    private static MutableLiveData<Boolean> loginStateLiveData;
    private static MutableLiveData<CustInf> userInfLiveData;


    /**
     * When nothing is cached yet, the result and its error are stored, and a non-null user is
     * posted. Once something is cached, a null result is ignored along with its error, so a failed
     * refresh leaves the cached details in place. A non-null result is stored and its fields are
     * copied into the held object.
     */
    public static void updateUserInf(CustInf u, WrapException wrapException) {
        CacheHolder thisHolder = getUserInfHolder();
        if (thisHolder != null) {
            if (thisHolder.data == null) {
                thisHolder.update(u, wrapException);
                if (u != null) {
                    getUserInfLiveData().postValue(u);
                }
            } else {
                if (u != null) {
                    thisHolder.update(u, null);
                    // Copies into the object the holder now holds and posts that same object to
                    // the user-info LiveData.
                    copyUserInf(u, (CustInf) thisHolder.data);
                }
            }
        } else {
            AppLog.logDebug("updateUserInfs u == null");
        }
    }

    /**
     * Field-by-field copy, including the public fields less60day, caseNum, caseDesc, alertCaseNum,
     * alertCaseDesc and accountState; a field added to CustInf must be added here too or the
     * cached object keeps its old value.
     */
    private static void copyUserInf(CustInf u, CustInf dataCache) {
        if (u == null) return;
        dataCache.setIdNo(u.getIdNo());
        dataCache.setIdType(u.getIdType());
        dataCache.setCustName(u.getCustName());
        dataCache.setNickName(u.getNickName());
        dataCache.setMobile(u.getMobile());
        dataCache.setEmail(u.getEmail());
        dataCache.setAddress(u.getAddress());
        dataCache.setVocation(u.getVocation());
        dataCache.setNationality(u.getNationality());
        dataCache.setNationalityMemo(u.getNationalityMemo());
        dataCache.setBirthday(u.getBirthday());
        dataCache.setGender(u.getGender());
        dataCache.setFinaDirect(u.getFinaDirect());
        dataCache.setDefaultDirect(u.getDefaultDirect());
        dataCache.setCashDivMode(u.getCashDivMode());
        dataCache.setBindBankCount(u.getBindBankCount());
        dataCache.setLastLoginTime(u.getLastLoginTime());
        dataCache.setLastLoginLocation(u.getLastLoginLocation());
        dataCache.setExistPassword(u.isExistPassword());
        dataCache.setMobileVrfyStat(u.getMobileVrfyStat());
        dataCache.setUserState(u.getUserState());
        dataCache.setInvestorType(u.getInvestorType());
        dataCache.setIsBindWeixin(u.getIsBindWeixin());
        dataCache.setCrsFlag(u.isCrsFlag());
        dataCache.setTxPasswordState(u.getTxPasswordState());
        dataCache.setIsTestRisk(u.getIsTestRisk());
        dataCache.setIsTestExpire(u.getIsTestExpire());
        dataCache.setCustRiskLevel(u.getCustRiskLevel());
        dataCache.setCustRiskLevelMemo(u.getCustRiskLevelMemo());
        dataCache.setIdentityUpload(u.getIdentityUpload());
        dataCache.setIsIdentityExpire(u.getIsIdentityExpire());
        dataCache.less60day = u.less60day;
        dataCache.setIdExpireTime(u.getIdExpireTime());
        dataCache.setIdAlwaysValidFlag(u.getIdAlwaysValidFlag());
        dataCache.setIsTradeSucceed(u.getIsTradeSucceed());
        dataCache.setRiskExamType(u.getRiskExamType());
        dataCache.setNeedCheckProInvestor(u.getNeedCheckProInvestor());
        dataCache.caseNum = u.caseNum;
        dataCache.caseDesc = u.caseDesc;
        dataCache.alertCaseNum = u.alertCaseNum;
        dataCache.alertCaseDesc = u.alertCaseDesc;
        dataCache.accountState = u.accountState;
        getUserInfLiveData().postValue(dataCache);
    }

    public static void updateRiskLevel(RiskLevel r, WrapException wrapException) {
        // Only for a signed-in user: the flag is keyed by the hbone number in the app's shared
        // preferences and is only ever set to true here, never cleared.
        if (getCurrentUser().isLogined()) {
            String uid = getCurrentUser().getHboneNo();
            // 专业投资者或已测评的合格投资者,记录为合规用户
            boolean heguiUser = r != null
                    && (r.isProfessionalInvestor() ||
                    r.isQualifiedInvestor() && r.isTestSM());
            // && binds tighter than ||, so the test reads: professional investor, or qualified
            // investor with isTestSM true. Example: qualified but with isTestSM false gives false
            // and nothing is written.
            if (heguiUser) {
                GlobalApp.getApp().getsF().edit().putBoolean("HEGUI_WITH_USER_" + uid, true).apply();
            }
        }
        // The holder update happens whether or not anyone is signed in.
        CacheHolder thisHolder = getRiskLevelHolder();
        if (thisHolder != null) {
            thisHolder.update(r, wrapException);
        } else {
            AppLog.logDebug("updateUserInfs u == null");
        }
    }

    public static void updateCards(CustCards r, WrapException wrapException) {
        CacheHolder thisHolder = getCardsHolder();
        if (thisHolder != null) {
            thisHolder.update(r, wrapException);
        } else {
            AppLog.logDebug("updateCards u == null");
        }
    }

    public static void updatePiggyCards(PiggyBuyCardInfo r, WrapException wrapException) {
        CacheHolder thisHolder = getPiggyCardsHolder();
        if (thisHolder != null) {
            thisHolder.update(r, wrapException);
        } else {
            AppLog.logDebug("updateCards u == null");
        }
    }

    /**
     * Reads the holder first; otherwise the details from UserDataCache are used and, when found,
     * stored in the empty holder and posted, so later calls are answered by the holder.
     */
    public static CustInf getUserInf() {
        CacheHolder thisHolder = getUserInfHolder();
        if (thisHolder != null && thisHolder.data != null) {
            return (CustInf) thisHolder.data;
        }
        CustInf userInf = UserDataCache.getInstance().getCustInf();
        if (userInf != null && thisHolder != null && thisHolder.data == null) {
            thisHolder.update(userInf, null);
            getUserInfLiveData().postValue(userInf);
        }
        return userInf;
    }

    public static RiskLevel getRiskLevel() {
        CacheHolder thisHolder = getRiskLevelHolder();
        if (thisHolder != null && thisHolder.data != null) {
            return (RiskLevel) thisHolder.data;
        }
        // Unlike getUserInf, the UserDataCache fallback here is returned but not stored in the
        // holder.
        return UserDataCache.getInstance().getRiskLevel();
    }

    public static CustCards getCards() {
        CacheHolder thisHolder = getCardsHolder();
        if (thisHolder != null && thisHolder.data != null) {
            return (CustCards) thisHolder.data;
        }
        // Same fallback as getRiskLevel, without filling the holder.
        return UserDataCache.getInstance().getCustCards();
    }

    /**
     * No fallback: returns null until updatePiggyCards has stored a value.
     */
    public static PiggyBuyCardInfo getPiggyCards() {
        CacheHolder thisHolder = getPiggyCardsHolder();
        return (PiggyBuyCardInfo) thisHolder.data;
    }

    /**
     * The first call creates the holder and registers it; later calls look it up in the global map
     * by key, so replacing or removing that map entry changes what is returned here.
     */
    public static CacheHolder<CustInf> getUserInfHolder() {
        if (userInfHolder == null) {
            userInfHolder = new CacheHolder<>();
            GlobalApp.getApp().getMapObj().put(USER_INF_KEY, userInfHolder);
            return userInfHolder;
        }
        return (CacheHolder<CustInf>) GlobalApp.getApp().getMapObj().get(USER_INF_KEY);
    }

    public static CacheHolder<RiskLevel> getRiskLevelHolder() {
        if (riskLevelHolder == null) {
            riskLevelHolder = new CacheHolder<>();
            GlobalApp.getApp().getMapObj().put(RISK_LEVEL_KEY, riskLevelHolder);
            return riskLevelHolder;
        }
        return (CacheHolder<RiskLevel>) GlobalApp.getApp().getMapObj().get(RISK_LEVEL_KEY);
    }

    public static CacheHolder<CustCards> getCardsHolder() {
        if (cardsHolder == null) {
            cardsHolder = new CacheHolder<>();
            GlobalApp.getApp().getMapObj().put(USER_CARDS_KEY, cardsHolder);
            return cardsHolder;
        }
        return (CacheHolder<CustCards>) GlobalApp.getApp().getMapObj().get(USER_CARDS_KEY);
    }

    public static CacheHolder<PiggyBuyCardInfo> getPiggyCardsHolder() {
        if (piggyCardsHolder == null) {
            piggyCardsHolder = new CacheHolder<>();
            GlobalApp.getApp().getMapObj().put(PIG_FUND_CARDS_KEY, piggyCardsHolder);
            return piggyCardsHolder;
        }
        return (CacheHolder<PiggyBuyCardInfo>) GlobalApp.getApp().getMapObj().get(PIG_FUND_CARDS_KEY);
    }

    public static TradeUserInf getCurrentUser() {
        // Created once: taken from the global map if something already put one there, otherwise a
        // TradeUserInf(null) is created and registered; afterwards the static field is returned
        // without consulting the map.
        if (currentUser == null) {
            HashMap<String, Object> hashMap = GlobalApp.getApp().getMapObj();
            if (hashMap.containsKey(CURRENT_USER_KEY)) {
                currentUser = (TradeUserInf) hashMap.get(CURRENT_USER_KEY);
            } else {
                currentUser = new TradeUserInf(null);
                hashMap.put(CURRENT_USER_KEY, currentUser);
            }
        }
        return currentUser;
    }

    /**
     * The stored name wins; only when it is empty and the user is signed in does it fall back to
     * the customer name from getUserInf, which may itself load from UserDataCache.
     */
    public static String getUserName() {
        TradeUserInf currentUser = getCurrentUser();
        if (currentUser != null) {
            String name = currentUser.getName();
            if (StringUtils.isEmpty(name) && currentUser.isLogined()) {
                CustInf userInf = getUserInf();
                if (userInf != null) {
                    name = userInf.getCustName();
                }
            }
            return name;
        }
        return null;
    }

    /**
     * Returns an empty string rather than null when no details are available.
     */
    public static String getNickName() {
        CustInf userInf = getUserInf();
        return userInf != null ? userInf.getNickName() : "";
    }

    public static MutableLiveData<Boolean> getLoginStateLiveData() {
        if (loginStateLiveData == null) {
            loginStateLiveData = new MutableLiveData<>();
        }
        return loginStateLiveData;
    }

    /**
     * postValue is used throughout this class, so updates can come from any thread and reach
     * observers on the main thread, where rapid posts may collapse to the last value.
     */
    public static MutableLiveData<CustInf> getUserInfLiveData() {
        if (userInfLiveData == null) {
            userInfLiveData = new MutableLiveData<>();
        }
        return userInfLiveData;
    }

    private static final UserCache INSTANCE = new UserCache();

    /**
     * Instance form used by callers that read the signed-in user through an object; it reads the
     * same current user as the static methods.
     */
    public static UserCache getInstance() {
        return INSTANCE;
    }

    /**
     * Reads through the static current user, so every instance sees the same value.
     */
    public String getHboneNo() {
        TradeUserInf user = getCurrentUser();
        return user != null ? user.getHboneNo() : null;
    }

    /** The older name for the signed-in user that carries the hbone number: the current user. */
    public static TradeUserInf getHboneInfo() {
        return getCurrentUser();
    }

    /** The older name for the login record (mobile, login state): the current user. */
    public static TradeUserInf getLoginInfo() {
        return getCurrentUser();
    }

    /** The customer number, as the user provider answers it: the current user's hbone number. */
    public static String getCustNo() {
        TradeUserInf user = getCurrentUser();
        return user != null ? user.getHboneNo() : null;
    }

    /** The user token, as the user provider answers it: the current user's hbone number. */
    public static String getToken() {
        return getCustNo();
    }

    /** Instance form of the login check: whether the current user is signed in. */
    public boolean isLogined() {
        TradeUserInf user = getCurrentUser();
        return user != null && user.isLogined();
    }

    /** The older name for the signed-in customer's details: {@link #getUserInf()}. */
    public static CustInf getCustInfo() {
        return getUserInf();
    }

    /** The older name for the signed-in user: {@link #getCurrentUser()}. */
    public static TradeUserInf getTradeUser() {
        return getCurrentUser();
    }

    /** The older name for the signed-in customer's details: {@link #getUserInf()}. */
    public static CustInf getCustInf() {
        return getUserInf();
    }

    /** Whether the current login can be used, and a way to bring it back when it cannot. */
    public interface LoginChecker {
        /** Signed in with an hbone number; with requireUserInfo, the customer's details are loaded too. */
        boolean isValid(boolean requireUserInfo);

        /** Signs the saved user in again when no one is signed in. */
        void refresh();
    }

    /**
     * A single shared checker; it holds no state of its own and reads the current user on each
     * call.
     */
    private static final LoginChecker LOGIN_CHECKER = new LoginChecker() {
        @Override
        public boolean isValid(boolean requireUserInfo) {
            TradeUserInf user = getCurrentUser();
            boolean valid = user != null && user.isLogined() && !StringUtils.isEmpty(user.getHboneNo());
            // With requireUserInfo, getUserInf may load from UserDataCache as a side effect.
            // Example: signed in with an hbone number but no details anywhere gives true without
            // the flag and false with it.
            return requireUserInfo ? valid && getUserInf() != null : valid;
        }

        @Override
        public void refresh() {
            LoginInfoManager.autoLogin();
        }
    };

    /** The check of the current login (see {@link LoginChecker}). */
    public static LoginChecker getLoginChecker() {
        return LOGIN_CHECKER;
    }

    /** The older name for the signed-in user that carries the hbone number: the current user. */
    public static TradeUserInf getUserInfo() {
        return getCurrentUser();
    }
}
