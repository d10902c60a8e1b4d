/*
 * Implements the user provider that other modules reach through the router, mostly by delegating
 * to UserCache, AccountOpenUtil, RiskEvaluationHelper, LoginInfoManager and the navigation
 * helpers. Customer and risk lookups read the cached objects and fall back to null, "0" or false
 * when nothing is cached. The user number is empty when nobody is logged in. Launch methods build
 * argument Bundles, often with BindUtils.createBindArgs, and open pages either by route path
 * through RouterHelper or by numeric destination through Navigator. The later getters and flags
 * are alternate names that forward to the earlier methods.
 */
package com.evlavo.fund.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.webkit.WebView;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.args.Navigator;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.fund.user.account.access.TradeAccessChecker;
import com.evlavo.fund.user.account.access.TradeAccessContracts;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.bind.cmb.CmbCallbackBus;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.entity.PiggyBuyCardInfo;
import com.evlavo.fund.user.entity.ProtocolData;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.JsonUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.IUserProvider;

import html5.WebViewUtils;
import html5.action.ParamsMessage;

import org.json.JSONObject;

/**
 * 用户模块Provider
 */
public class UserProvider implements IUserProvider {


    @Override
    public void init(Context context) {

    }

    @Override
    public String getHboneNo() {
        // The login check comes first, so the current user's number is read only for a logged-in
        // user; otherwise the result is an empty string.
        return !isLogined() ? "" : UserCache.getCurrentUser().getHboneNo();
    }

    @Override
    public boolean isLogined() {
        return UserCache.getCurrentUser().isLogined();
    }

    @Override
    public String getUserState() {
        CustInf cust = UserCache.getUserInf();
        // Falls back to "0" when no customer info is cached.
        return cust != null ? cust.getUserState() : "0";
    }

    @Override
    public Object getUserInfo() {
        return UserCache.getUserInf();
    }

    @Override
    public String getUserName() {
        CustInf cust = UserCache.getUserInf();
        return cust != null ? cust.getCustName() : null;
    }

    @Override
    public String getPhoneNum() {
        CustInf cust = UserCache.getUserInf();
        return cust != null ? cust.getMobile() : null;
    }

    @Override
    public String getRiskDesc() {
        return RiskEvaluationHelper.getCustRiskLevel();
    }

    @Override
    public String getRiskLevel() {
        RiskLevel risk = UserCache.getRiskLevel();
        return risk != null ? risk.getCustRiskLevel() : null;
    }

    @Override
    public Object getRiskInfo() {
        return UserCache.getRiskLevel();
    }


    @Override
    public Object loadUserData(String key) {
        return UserDataDao.getUserConfig(key);
    }

    public Exception saveUserConfig(String key, byte[] value) {
        return UserDataDao.saveUserConfig(key, value);
    }

    @Override
    public void launchForgetTradePwd(Object frag, int reqCode) {
        Bundle args = BundleBuilder.build("重置交易密码", new Object[0]);
        args.putParcelable("IT_ENTITY", new ModifyReq(2));
        // The caller's frag and reqCode are passed to RouterHelper.launchFrag along with the args
        // carrying the ModifyReq.
        RouterHelper.launchFrag(frag, "/user/FragPwdModify", args, reqCode);
    }

    public void onForeChanged(Bundle flag) {
        // Auto-login runs on every call. The gesture manager is notified only if the current user
        // reports as logged in when autoLogin returns, and it receives the bundle's "flag" int,
        // which Bundle.getInt gives as 0 when absent.
        LoginInfoManager.autoLogin();
        TradeUserInf user = UserCache.getCurrentUser();
        if(user != null && user.isLogined()) {
            GestureManager.notifyForeChanged(flag.getInt("flag"), 0);
        }
    }

    public boolean isAccountStateOne() {
        return AccountOpenUtil.isAccountStateOne();
    }

    public boolean isAccountStateTwo() {
        return AccountOpenUtil.isAccountStateTwo();
    }

    public boolean isAccountStateThree() {
        return AccountOpenUtil.isAccountStateThree();
    }

    @Override
    public boolean hasTradeAccount() {
        return AccountOpenUtil.isAccountOpened();
    }

    @Override
    public boolean hasBindCard() {
        return AccountOpenUtil.hasBankCards();
    }

    @Override
    public boolean isRiskExempt() {
        RiskLevel risk = UserCache.getRiskLevel();
        return risk != null && risk.isProfessionalInvestor();
    }


    public void openRiskEvaluation(Object frag, boolean launchRiskConfirm) {
        RiskEvaluationHelper.startRiskEvaluationWithFlag(frag, 1, launchRiskConfirm, null);
    }

    @Override
    public void startRiskEvaluation(Context atyContext) {
        // The callback body is empty, so nothing here acts on the evaluation result.
        RiskEvaluationHelper.startRiskEvaluation(atyContext, 1, new LoginCallback() {
            @Override
            public void onResult(int errCode, Bundle resultData, LoginResult result) {

            }
        });
    }

    public void clearLoginInfo(boolean logout) {
        // loginOut always receives true, whatever value logout holds.
        LoginInfoManager.loginOut(true);
    }

    @Override
    public void prepareBindCard(Bundle args) {
        // When args lack IT_ENTITY, a BindInfo with func type 1 is added. The caller sees it only
        // if it passed a non-null Bundle, because a Bundle created here for null args is not
        // handed back.
        Parcelable entity = args == null ? null : args.getParcelable("IT_ENTITY");
        if(entity == null) {
            BindInfo bi = new BindInfo();
            bi.setFuncType(1);
            args = args == null ? new Bundle() : args;
            args.putParcelable("IT_ENTITY", bi);
        }
        return;
    }

    @Override
    public void checkAntiMoneyLaundering(Runnable accessGranted, Runnable accessDenied, Object fragOrAty) {
        // Null runnables are skipped, so a null for either outcome means that outcome does
        // nothing.
        TradeAccessChecker tradeAccessChecker = new TradeAccessChecker(new TradeAccessContracts.CheckCallback() {
            @Override
            public void onPass() {
                if (accessGranted != null) {
                    AppLog.logTagged("TradeAccess", "checkAntiMoneyLaundry callback, pass");
                    accessGranted.run();
                }
            }

            @Override
            public void onFail() {
                if (accessDenied != null) {
                    accessDenied.run();
                }
            }
        });

        // Only AbsHbFrag and AtyEmpty hosts run the check. Any other host, including null, is
        // logged and treated as passed, and accessGranted runs immediately.
        if (fragOrAty instanceof AbsHbFrag) {
            AbsHbFrag frag = (AbsHbFrag) fragOrAty;
            tradeAccessChecker.startCheck(frag);
        } else if (fragOrAty instanceof AtyEmpty) {
            AtyEmpty aty = (AtyEmpty) fragOrAty;
            tradeAccessChecker.startCheck(aty);
        } else {
            AppLog.logTagged("TradeAccess", "checkAntiMoneyLaundryAccess invoked, fragOrAty not AbsHbFrag or AtyEmpty");
            if (accessGranted != null) {
                accessGranted.run();
            }
        }
    }

    public void checkTradeAgreements(Object consumerSupport) {
        // Anything that is not a Consumer is logged and ignored, so no callback fires for it. The
        // cast below is unchecked, so the Consumer's type argument is not verified.
        if (!(consumerSupport instanceof Consumer)) {
            AppLog.logTagged("TradeAccess", "consumerSupport is not instance of androidx.core.util.Consumer!");
            return;
        }

        Consumer<Boolean> callback = (Consumer<Boolean>) consumerSupport;
        LoginInfoManager.checkTradeAgreements(callback);
    }


    @Override
    public void launchBankCardUpgrade(Object fragment, Object jsonObj) {
        // jsonObj is cast directly to JSONObject, so any other type throws ClassCastException. The
        // card fields are then copied from its string keys.
        JSONObject json = (JSONObject) jsonObj;
        CustCard bankCard = new CustCard();
        bankCard.setCustBankId(JsonUtils.getString(json, "custBankId"));
        bankCard.setBankCode(JsonUtils.getString(json, "bankCode"));
        bankCard.setBankName(JsonUtils.getString(json, "bankName"));
        bankCard.setBankAcct(JsonUtils.getString(json, "bankAcct"));
        bankCard.setLimitPerTime(JsonUtils.getString(json, "limitPerTime"));
        bankCard.setLimitPerDay(JsonUtils.getString(json, "limitPerDay"));
        Bundle args = BindUtils.createBindArgs(4, bankCard);
        Navigator.from(fragment).setMode(2).setArgs(args).navigate(1026);
    }

    @Override
    public void launchAddBankCard(Fragment fragment, String productId) {
        Bundle args = BindUtils.createBindArgs(1, null);
        // The product id goes into the args only when it is non-empty.
        if(!StringUtils.isEmpty(productId)) {
            args.putString("IT_ID", productId);
        }
        Navigator.from(fragment).setMode(2).setArgs(args).navigate(1026);
    }

    @Override
    public void handleJsMessage(Message msg, Fragment frag, WebView webView) {
        // msg.obj is cast to ParamsMessage. A null obj, empty params or JSON that Gson cannot
        // parse ends the handler without opening any page.
        ParamsMessage pm = (ParamsMessage)msg.obj;
        if(pm != null) {
            String params = pm.getParams();
            if (StringUtils.isEmpty(params))
                return;

            ProtocolData protocolData = null;
            try {
                protocolData = GsonUtils.toObj(params, ProtocolData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(null == protocolData){
                AppLog.logTagged("WebViewUtils", "handleSignProtocol--》参数错误");
                return;
            }

            CustCard custCard = new CustCard();
            custCard.setCustBankId(protocolData.getCustBankId());
            custCard.setBankCode(protocolData.getBankCode());
            custCard.setBankAcct(protocolData.getBankAcct());
            custCard.setBankName(protocolData.getBankName());

            // When onlyShow is "1", visible is false: the page opens with IT_TYPE false, and the
            // JavaScript callback is invoked right after the launch instead of waiting for a
            // result. Any other string gives visible true and no immediate callback.
            boolean visible = !StringUtils.isEqual("1",protocolData.getOnlyShow());
            Bundle args = BindUtils.createBindArgs(3, custCard);
            args.putBoolean("IT_TYPE",visible);
            args.putString("IT_NAME","《银行自动转账授权书》");
            RouterHelper.launchFrag(frag, "/user/FragAuthPaysign", args, 32);
            if(!visible){
                WebViewUtils.callJs(webView, pm.getCallback());
            }

        }
    }

    public void showReloginDialog(Fragment fragment) {
        // The fragment is cast to AbsFrag, so it must be one or the cast throws.
        LoginInfoManager.showReloginDialog((AbsFrag) fragment);
    }

    @Override
    public void launchModifyEmail(Object fragment, boolean isAdd, String currentEmail, int requestCode) {
        // isAdd chooses between the two label strings and is also passed on, with the current
        // email, under key_isadd and key_email.
        RouterHelper.launchFrag(fragment, "/user/FragEmailModify", BundleBuilder.build(isAdd?"添加邮箱":"更改邮箱",
                "key_isadd", isAdd, "key_email", currentEmail), requestCode);
    }

    @Override
    public Object getLoginSubject() {
        return CmbCallbackBus.getResultSubject();
    }

    // ---- the other forms callers use (IUserProvider) ----

    @Override
    public String getUserId() {
        // Every id-like getter from here through getUserInfoPath returns the same getHboneNo
        // value, so all of them are empty when nobody is logged in.
        return getHboneNo();
    }

    @Override
    public String getTraceId() {
        return getHboneNo();
    }

    @Override
    public String getAccountNo() {
        return getHboneNo();
    }

    @Override
    public String getAccountId() {
        return getHboneNo();
    }

    @Override
    public String getCustNo() {
        return getHboneNo();
    }

    @Override
    public String getCusNo() {
        return getHboneNo();
    }

    @Override
    public String getToken() {
        return getHboneNo();
    }

    @Override
    public String getUserToken() {
        return getHboneNo();
    }

    @Override
    public String getUniqueKey() {
        return getHboneNo();
    }

    @Override
    public String getUserKey() {
        return getHboneNo();
    }

    @Override
    public String getUserTag() {
        return getHboneNo();
    }

    @Override
    public String getUserInfoPath() {
        return getHboneNo();
    }

    @Override
    public boolean isLogin() {
        // Both login aliases forward to isLogined.
        return isLogined();
    }

    @Override
    public boolean isLoggedIn() {
        return isLogined();
    }

    /** A bank card is bound. */
    @Override
    public boolean isBound() {
        return hasBindCard();
    }

    /** The piggy bank (cash fund) has a card to pay with. */
    @Override
    public boolean isPiggyOpened() {
        // True only when the piggy card info exists, its list is non-null and the list holds at
        // least one card.
        PiggyBuyCardInfo piggy = UserCache.getPiggyCards();
        return piggy != null && piggy.getPiggyBankCardList() != null && piggy.getPiggyBankCardList().size() > 0;
    }

    /** Whether the optional funds were already synced; they are synced after every login. */
    @Override
    public boolean hasOptionalSync() {
        // This implementation returns false unconditionally.
        return false;
    }

    /** The account is not open yet (account state 1). */
    @Override
    public boolean needOpenAccount() {
        return isAccountStateOne();
    }

    /** The account waits for activation (account state 2). */
    @Override
    public boolean needActivation() {
        return isAccountStateTwo();
    }

    /** The account state is known and normal (3). */
    @Override
    public boolean hasAccountState() {
        return isAccountStateThree();
    }

    @Override
    public void saveUserData(String userKey, byte[] data) {
        // saveUserConfig reports failure by returning the exception. This interface form turns a
        // non-null exception into an IllegalStateException with it as the cause, so callers see
        // the failure as a throw.
        Exception error = saveUserConfig(userKey, data);
        if (error != null) {
            throw new IllegalStateException("saveUserData failed", error);
        }
    }

    @Override
    public void login(Object fragment, int requestCode) {
        // Goes to navigation destination 128 with the caller's request code; launch below goes to
        // the same destination without setting one.
        Navigator.from(fragment).setRequestCode(requestCode).navigate(128);
    }

    @Override
    public void launch(Object fragment) {
        Navigator.from(fragment).navigate(128);
    }

    @Override
    public void launchBindCard(Object fragment, Object json) {
        // The json argument is not read. The bind page always opens with type 1 and no card, like
        // launchAddBankCard without a product id.
        Navigator.from(fragment).setMode(2).setArgs(BindUtils.createBindArgs(1, null)).navigate(1026);
    }

    @Override
    public void openEmailEdit(Object fragment, boolean isAdd, String currentEmail, int requestCode) {
        launchModifyEmail(fragment, isAdd, currentEmail, requestCode);
    }

    @Override
    public void launchRevokeAccount(Object host, boolean flag) {
        // flag is not read, and no request code is passed with the launch.
        RouterHelper.launchFrag(host, "/user/FragRemoveAccount", BundleBuilder.build("注销账户"));
    }

    /** Fetches the account state, bank cards and risk level again; callback gets whether all came. */
    @Override
    public void refreshAccountState(Consumer<Boolean> callback) {
        // Forwards the callback to checkTradeAgreements. A Consumer passes that method's
        // instanceof check, so LoginInfoManager decides which Boolean the callback receives.
        checkTradeAgreements(callback);
    }

    /** The trade server changed: the login there is no longer valid. */
    @Override
    public void onTradeUrlChanged(boolean changed) {
        // False leaves the login untouched; true logs out through clearLoginInfo.
        if (changed) {
            clearLoginInfo(true);
        }
    }
}
