/*
 * Runs user-account work dispatched by the global service manager: handleTask switches on the
 * request's handle type, starts one of several AccountApi queries, and writes the responses into
 * UserCache, SharedPreferences or the message center. Finished network calls report back through
 * notifyResult, which completes the task on the app handler. Every non-null task is also passed to
 * each registered AppLifecycleListener, whether or not this class handled it. Subclasses supply
 * the two hooks run after a login-time user info load.
 */
package com.evlavo.fund.user.service;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.GlobalServiceAbs;
import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.base.listener.AppLifecycleListener;
import com.evlavo.fund.base.lifecycle.ListenerRegistry;
import com.evlavo.fund.logupload.LogUploader;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.AccountState;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.fund.user.proto.UserLabelInfoProtos;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.MessageCenter;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DesCipher;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import html5.bridge2.UserDataCache;
import html5.bridge2.UserPrefsStore;
import html5.entity.ActivityCustomInfo;

public abstract class UserService extends GlobalServiceAbs{


    public static final int SIZE_SMALL = 96;
    public static final int SIZE_MEDIUM = 160;
    public static final int SIZE_LARGE = 288;

    /**
     * Both hooks run only from loadUserInfo, back to back, when the request carries flag 32 and
     * the user info response succeeds.
     */
    protected abstract void onUserInfoLoaded();
    protected abstract void onUserCleared();

    /**
     * shouldHandle gates only the switch, and unknown handle types fall to default and do nothing.
     * The listener loop below runs for every non-null task, including ones skipped here.
     */
    @Override
    protected void handleTask(GlobalServiceManager.ServiceTask task, boolean isFromCache) {
        if (task != null) {
            ReqOpt opt = task.getReqOpt();
            int type = opt.getHandleType();
            if (task.shouldHandle()) {
                switch (type) {
                    case 1:
                        handleLaunchInit(opt);
                        break;
                    case 6:
                        loadUserInfo(opt, task);
                        break;
                    case 14:
                        loadRiskLevel(task);
                        break;
                    case 7:
                        loadCustCards(opt, task);
                        break;
                    case 8:
                        requestUserStatus();
                        break;
                    case 15:
                        loadUserLabels();
                        break;
                    case 13:
                        loadActivityInfo(task);
                        break;
                    case 18:
                        loadAccountState(task);
                        break;
                    default:
                        break;
                }
            }
            for (AppLifecycleListener listener : ListenerRegistry.getInstance().getListeners()) {
                listener.executeServiceTask(task, isFromCache);
            }
        }
    }

    /**
     * Without an hbone number nothing is requested and the task is completed at once with a null
     * result.
     */
    private void loadAccountState(final GlobalServiceManager.ServiceTask task){
        if(StringUtils.isEmpty(UserCache.getCurrentUser().getHboneNo())){
            notifyResult(null, task);
            return;
        }
        AccountApi.queryAccountState(UserCache.getCurrentUser().getHboneNo(), 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // On success only the accountState field is copied into the cached CustInf, which
                // is written back with no error; if no CustInf is cached the task is still
                // completed with the response.
                if (result != null && result.isSuccess() && result.mData instanceof AccountState){
                    CustInf custInf = UserCache.getUserInf();
                    AccountState accountState = (AccountState)result.mData;
                    if (custInf != null) {
                        custInf.accountState = accountState.accountState;
                        UserCache.updateUserInf(custInf, null);
                    }
                    notifyResult(result, task);
                }else if (result != null && result.mErr != null){
                    // On a request error the cached user info is kept, and the error is passed
                    // along with it.
                    UserCache.updateUserInf(UserCache.getUserInf(), result.mErr);
                    notifyResult(null, task);
                }else {
                    notifyResult(null, task);
                }
            }
        });
    }

    /**
     * Runs only for a logged-in user; otherwise no request is made and notifyResult is not called
     * for this task.
     */
    private void loadActivityInfo(final GlobalServiceManager.ServiceTask task){
        if (UserCache.getCurrentUser().isLogined()){
            AccountApi.queryActivityCustInfo(UserCache.getCurrentUser().getHboneNo(), 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    ActivityCustomInfo customInfo = null;
                    // On failure or empty data customInfo stays null, and message 13 still goes
                    // out with null under IT_ENTITY.
                    if (result.isSuccess() && result.mData != null){
                        customInfo = (ActivityCustomInfo) result.mData;
                        LoginInfoManager.saveCustomInfo(customInfo);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("IT_ENTITY", customInfo);
                    MessageCenter.getInstance(null).post(13, bundle);
                    notifyResult(result, task);
                }
            });

        }
    }

    /**
     * Logs the request key, tries an automatic login, then loads the current user and the stored
     * prefs, timing the whole sequence in milliseconds.
     */
    private void handleLaunchInit(ReqOpt opt) {
        AppLog.logTagged("FundApp", "from" + opt.getKey());
        long time = System.currentTimeMillis();
        LoginInfoManager.autoLogin();
        // Flag 256 is cleared before the logout is posted, so each time the flag is set one forced
        // logout follows; it runs later through the app handler, not inline.
        if (FundApp.getApp().getFlag().hasFlag(256)) {
            FundApp.getApp().getFlag().clearFlag(256);
            FundApp.getApp().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AppLog.logTagged("FundApp", "doUpdate: 升级到5.5.0 loginOut");
                    LoginInfoManager.loginOut(true);
                }
            });
        }
        UserDataCache.getInstance().initCurrentUser();
        UserPrefsStore.getInstance().loadFromPrefs();
        log("handTaskLaunchInit", "load user status cost : " + (System.currentTimeMillis() - time) + " ms");
    }


    /**
     * The account number comes from the request key; an empty key skips the query and the task is
     * not completed here. Flag 128 forces the user record to be saved again, and flag 32 triggers
     * the post-login refresh and hooks.
     */
    private void loadUserInfo(ReqOpt opt, final GlobalServiceManager.ServiceTask task) {
        final String accNo = opt.getKey();
        final boolean saveToDb = opt.hasFlag(128);
        final boolean postLogin = opt.hasFlag(32);
        if (!StringUtils.isEmpty(accNo)) {
            // Marks the holder as loading before the query; updateUserInf is called on both the
            // success and failure paths below.
            UserCache.getUserInfHolder().startLoading();
            AccountApi.queryMemberCustInfo(accNo, true, false, false, true, 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    Bundle inputData = new Bundle();
                    boolean success = result.isSuccess();
                    inputData.putBoolean("IT_TYPE", success);
                    if (success && result.mData != null && result.mData instanceof CustInf) {
                        CustInf custInf = (CustInf) result.mData;
                        UserCache.updateUserInf(custInf, null);
                        // A failure while saving the login record is only printed, so the cache
                        // update above and the notifications below still happen.
                        try {
                            saveLoginUser(custInf, saveToDb, accNo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (postLogin) {
                            postLoginRefresh(accNo);
                            onUserInfoLoaded();
                            onUserCleared();
                        }

                        log("handTradeUserinf", "user=" + custInf);
                        logUserInfoResponse(custInf, result.isResultFromCache());
                    } else {
                        UserCache.updateUserInf((CustInf) null, result.mErr);
                        log("handTradeUserinf", "" + result.mErr);
                    }
                    // Message 64 carries the success flag under IT_TYPE and is skipped for cached
                    // results, as notifyResult skips them, so both are driven by network
                    // responses.
                    if (!result.isResultFromCache())
                        MessageCenter.getInstance(null).post(64, inputData);
                    notifyResult(result, task);
                }
            });
        }
    }


    /**
     * Queries with the current hbone number; message 140 with the IT_TYPE success flag goes out
     * only for non-cached responses, and the cached risk level is replaced only when the response
     * succeeds with RiskLevel data, so a failure makes no update call.
     */
    private void loadRiskLevel(final GlobalServiceManager.ServiceTask task) {
        UserCache.getRiskLevelHolder().startLoading();
        AccountApi.queryRiskLevel(UserCache.getCurrentUser().getHboneNo(), 1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                Bundle inputData = new Bundle();
                boolean success = result.isSuccess();
                inputData.putBoolean("IT_TYPE", success);
                if (success && result.mData != null && result.mData instanceof RiskLevel) {
                    UserCache.updateRiskLevel((RiskLevel) result.mData, null);
                }
                if (!result.isResultFromCache())
                    MessageCenter.getInstance(null).post(140, inputData);
                notifyResult(result, task);
            }
        });
    }

    private void loadCustCards(ReqOpt opt, final GlobalServiceManager.ServiceTask task) {
        String accNo = opt.getKey();
        // Returns without completing the task when the card holder reports no load is needed, and
        // likewise when the key is empty.
        if (!UserCache.getCardsHolder().needLoad(false))
            return;
        if (!StringUtils.isEmpty(accNo)) {
            UserCache.getCardsHolder().startLoading();
            AccountApi.queryCustBankCards(accNo, 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    Bundle inputData = new Bundle();
                    boolean success = result.isSuccess();
                    inputData.putBoolean("IT_TYPE", success);
                    // Unlike the other loaders, message 128 is posted for cached and network
                    // responses alike, while notifyResult still drops cached ones.
                    if (success) {
                        CustCards cards = ((CustCards) result.mData);
                        UserCache.updateCards(cards, null);
                        log("handTradeCardInf", cards.toString());
                    } else {
                        UserCache.updateCards((CustCards) null, result.mErr);
                        log("handTradeCardInf", "" + result.mErr);
                    }
                    MessageCenter.getInstance(null).post(128, inputData);
                    notifyResult(result, task);
                }
            });
        }
    }


    private void requestUserStatus() {
        AccountApi.queryTaskInfo(UserCache.getCurrentUser().getHboneNo(), 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

            }
        });
    }


    /**
     * Stores label flags in the app SharedPreferences: an SVIP code sets sfUserLabel, a 21000 code
     * sets SF_TYPE_FOR_ZCPZ, and sfUserLabel1 records whether SVIP appeared in this response. The
     * first two keys are never set to false here, so a true value from an earlier response stays;
     * for labels [21000] only SF_TYPE_FOR_ZCPZ becomes true and sfUserLabel1 is false. No task is
     * completed by this method.
     */
    private void loadUserLabels() {
        if (UserCache.getCurrentUser().isLogined()) {
            AccountApi.queryUserLabels(UserCache.getCurrentUser().getHboneNo(), 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    if (result.isSuccess() && result.mData != null) {
                        UserLabelInfoProtos.UserLabelInfo labelInfo = (UserLabelInfoProtos.UserLabelInfo) result.mData;
                        int size = labelInfo.getLabelListCount();
                        boolean sfUserLabel = false;
                        SharedPreferences.Editor editor = FundApp.getApp().getsF().edit();
                        for (int i = 0; i < size; i++) {
                            UserLabelInfoProtos.Label item = labelInfo.getLabelList(i);
                            if (StringUtils.isEqual((Object) "SVIP", (Object) item.getCode())) {
                                editor.putBoolean("sfUserLabel", true);
                                sfUserLabel = true;
                            }else if (StringUtils.isEqual((Object) "21000", (Object) item.getCode())) {
                                editor.putBoolean("SF_TYPE_FOR_ZCPZ", true);
                            }
                        }
                        editor.putBoolean("sfUserLabel1", sfUserLabel).apply();
                    }
                }
            });
        }
    }

    /**
     * 保存账户信息
     *
     * @param userInf  用户信息
     * @param saveToDb 是否再次保存
     * @param accNo    账号
     */
    private void saveLoginUser(CustInf userInf, boolean saveToDb, String accNo) throws Exception {
        // A stored card id of "N/A" sends the update down the full rewrite path below, which also
        // deletes the saved row for this account.
        boolean dbCardNaN = StringUtils.isEqual((Object) "N/A", (Object) UserCache.getCurrentUser()
                .getCardId());
        String dbUsername = UserCache.getCurrentUser().getName();
        String dbMobile = UserCache.getCurrentUser().getMobile();
        boolean updateDb = false;
        boolean updateName;
        boolean updateMobile;
        // A field counts as changed when nothing is stored yet, or when the response has a
        // non-empty value that differs; an empty response value never replaces a stored one.
        // Example: stored name "A" with response "" gives false, stored "" with any response gives
        // true.
        if (!StringUtils.isEmpty(dbUsername) && (StringUtils.isEmpty(userInf.getCustName()) || StringUtils
                .isEqual((Object) dbUsername, (Object) userInf.getCustName())))
            updateName = false;
        else
            updateName = true;
        if (!StringUtils.isEmpty(dbMobile) && (StringUtils.isEmpty(userInf.getMobile()) || StringUtils
                .isEqual((Object) dbMobile, (Object) userInf.getMobile())))
            updateMobile = false;
        else
            updateMobile = true;
        // If the name changes, a mobile change in the same response is applied along with it.
        if (UserCache.getCurrentUser().getCardId() == null || dbCardNaN || saveToDb) {
            // Full rewrite path, taken when no card id is stored, it equals "N/A", or the caller
            // asked to save: every identity field and the login time are copied from the response
            // onto the cached current user.
            updateDb = true;
            if (dbCardNaN)
                UserDataDao.deleteUserData(accNo);
            TradeUserInf data = UserCache.getCurrentUser();
            data.setHboneNo(accNo);
            data.setCardId(userInf.getIdNo());
            data.setCardType(userInf.getIdType());
            data.setTimeLogin(System.currentTimeMillis());
            data.setName(userInf.getCustName());
            data.setMobile(userInf.getMobile());
            AppLog.logTagged("UserService", "idNo: " + userInf.getIdNo() + ", idType: "
                    + userInf.getIdType());
        } else if (updateName) {
            updateDb = true;
            UserCache.getCurrentUser().setName(userInf.getCustName());
            if (updateMobile)
                UserCache.getCurrentUser().setMobile(userInf.getMobile());
        } else if (updateMobile) {
            updateDb = true;
            UserCache.getCurrentUser().setMobile(userInf.getMobile());
        } else
            log(tag, "toDbLoginHistory:not change");
        // Saving happens once, after whichever branch changed the cached user; the account service
        // update below runs on every call.
        if (updateDb) {
            log(tag, "toDbLoginHistory:save");
            LoginInfoManager.saveUser(UserCache.getCurrentUser());
        }
        ServiceLocator.getAccountService().updateAccountUserId("N/A", userInf.getIdType(), userInf.getIdNo());
    }

    /**
     * Loads per-user data for the account and, when that finishes, posts a new ReqOpt to the
     * global service manager through the app handler.
     */
    private void postLoginRefresh(String accNo) {
        UserDataCache.getInstance().initUserData(accNo, new Runnable() {
            @Override
            public void run() {
                FundApp.getApp().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        FundApp.getApp().getGlobalServiceMger()
                                .execute(new ReqOpt(0, null, 13),
                                        null);
                    }
                });
            }
        });
    }

    /**
     * Completion is skipped for cached results, so a task finishes from a network response; a null
     * result, from failures or missing ids, still completes it with null data. Completion is
     * posted to the app handler, not run on the callback's thread.
     */
    private void notifyResult(final ReqResult<ReqNetOpt> result, final GlobalServiceManager.ServiceTask task) {
        if (task != null && (result == null || !result.isResultFromCache()))
            FundApp.getApp().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    task.setResult(result != null ? result.mData : null);
                    task.complete();
                }
            });
    }

    /**
     * Runs only when the SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA preference is true: the mobile in the
     * text is masked, the response JSON goes through DesCipher.encrypt before upload, and any
     * exception is printed and swallowed.
     */
    private void logUserInfoResponse(CustInf custInf, boolean isResultFromCache) {
        if (GlobalApp.getApp().getsF()
                .getBoolean("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA", false)) {
            try {
                StringBuilder bufferLog = new StringBuilder();
                bufferLog.append("data from cache:").append(isResultFromCache)
                        .append(", business=UserService request userinfo, hboneNo=")
                        .append(UserCache.getCurrentUser().getHboneNo())
                        .append(", mobile=")
                        .append(UserCache.getUserInf() != null ? FormatUtils.maskMiddle(UserCache.getUserInf().getMobile()) : "")
                        .append(", request time=")
                        .append(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                        .append(" --> net_data:")
                        .append(DesCipher.encrypt(GsonUtils.toJson(custInf)));

                String logPayload = LogUploader.buildLogPayload(bufferLog.toString());
                // The serial number sent is the byte length of the log text in the platform
                // default charset.
                String serialNo = String.valueOf(bufferLog.toString().getBytes().length);
                LogUploader.reportCrash(logPayload, serialNo, "2",
                        UserCache.getUserInf() != null ? UserCache.getUserInf().getMobile() : "", UserCache.getCurrentUser().getHboneNo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
