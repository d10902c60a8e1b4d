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

import org.d.i;

/**
 * 用户模块Provider
 */
public class UserProvider implements IUserProvider {


    @Override
    public void init(Context context) {

    }

    @Override
    public String getHboneNo() {
        return !isLogined() ? "" : UserCache.getCurrentUser().getHboneNo();
    }

    @Override
    public boolean isLogined() {
        return UserCache.getCurrentUser().isLogined();
    }

    @Override
    public String getUserState() {
        CustInf cust = UserCache.getUserInf();
        return cust != null ? cust.getUserState() : "0";
    }

    @Override
    public Object getCustInf() {
        return UserCache.getUserInf();
    }

    @Override
    public String getCustName() {
        CustInf cust = UserCache.getUserInf();
        return cust != null ? cust.getCustName() : null;
    }

    @Override
    public String getMobile() {
        CustInf cust = UserCache.getUserInf();
        return cust != null ? cust.getMobile() : null;
    }

    @Override
    public String getRiskEvaluationLevel() {
        return RiskEvaluationHelper.getCustRiskLevel();
    }

    @Override
    public String getCustRiskLevel() {
        RiskLevel risk = UserCache.getRiskLevel();
        return risk != null ? risk.getCustRiskLevel() : null;
    }

    @Override
    public Object getRiskLevel() {
        return UserCache.getRiskLevel();
    }


    @Override
    public Object getUserConfig(String key) {
        return UserDataDao.getUserConfig(key);
    }

    @Override
    public Exception saveUserConfig(String key, byte[] value) {
        return UserDataDao.saveUserConfig(key, value);
    }

    @Override
    public void launchResetTradePwd(Object frag, int reqCode) {
        Bundle args = BundleBuilder.build("重置交易密码", new Object[0]);
        args.putParcelable("IT_ENTITY", new ModifyReq(2));
        RouterHelper.launchFrag(frag, "/user/FragPwdModify", args, reqCode);
    }

    @Override
    public void onForeChanged(Bundle flag) {
        LoginInfoManager.reloadLoginInfo();
        TradeUserInf user = UserCache.getCurrentUser();
        if(user != null && user.isLogined()) {
            GestureManager.notifyForeChanged(flag.getInt("flag"), 0);
        }
    }

    @Override
    public boolean isAccountStateOne() {
        return AccountOpenUtil.isAccountStateOne();
    }

    @Override
    public boolean isAccountStateTwo() {
        return AccountOpenUtil.isAccountStateTwo();
    }

    @Override
    public boolean isAccountStateThree() {
        return AccountOpenUtil.isAccountStateThree();
    }

    @Override
    public boolean isAccountOpened() {
        return AccountOpenUtil.isAccountOpened();
    }

    @Override
    public boolean hasBankCards() {
        return AccountOpenUtil.hasBankCards();
    }

    @Override
    public boolean isProfessionalInvestor() {
        RiskLevel risk = UserCache.getRiskLevel();
        return risk != null && risk.isProfessionalInvestor();
    }


    @Override
    public void openRiskEvaluation(Object frag, boolean launchRiskConfirm) {
        RiskEvaluationHelper.startRiskEvaluationWithFlag(frag, 1, launchRiskConfirm, null);
    }

    @Override
    public void startRiskEvaluation(Context atyContext) {
        RiskEvaluationHelper.startRiskEvaluation(atyContext, 1, new LoginCallback() {
            @Override
            public void onResult(int errCode, Bundle resultData, LoginResult result) {

            }
        });
    }

    @Override
    public void clearLoginInfo(boolean logout) {
        LoginInfoManager.clearLoginInfo(true);
    }

    @Override
    public void prepareBindArgs(Bundle args) {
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
    public void checkAntiMoneyLaundryAccess(Runnable accessGranted, Runnable accessDenied, Object fragOrAty) {
        TradeAccessChecker tradeAccessChecker = new TradeAccessChecker(new TradeAccessContracts.CheckCallback() {
            @Override
            public void onPass() {
                if (accessGranted != null) {
                    AppLog.logTagged("TradeAccess", "checkAntiMoneyLaundry callback, pass");
                    accessGranted.run();
                }
            }

            @Override
            public void onReject() {
                if (accessDenied != null) {
                    accessDenied.run();
                }
            }
        });

        if (fragOrAty instanceof AbsHbFrag) {
            AbsHbFrag frag = (AbsHbFrag) fragOrAty;
            tradeAccessChecker.startCheck(frag);
        } else if (fragOrAty instanceof AtyEmpty) {
            AtyEmpty aty = (AtyEmpty) fragOrAty;
            tradeAccessChecker.startCheckForAty(aty);
        } else {
            AppLog.logTagged("TradeAccess", "checkAntiMoneyLaundryAccess invoked, fragOrAty not AbsHbFrag or AtyEmpty");
            if (accessGranted != null) {
                accessGranted.run();
            }
        }
    }

    @Override
    public void checkTradeAgreements(Object consumerSupport) {
        if (!(consumerSupport instanceof Consumer)) {
            AppLog.logTagged("TradeAccess", "consumerSupport is not instance of androidx.core.util.Consumer!");
            return;
        }

        Consumer<Boolean> callback = (Consumer<Boolean>) consumerSupport;
        LoginInfoManager.checkTradeAgreements(callback);
    }


    @Override
    public void launchBankCardBind(Fragment fragment, i json) {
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
        if(!StringUtils.isEmpty(productId)) {
            args.putString("IT_ID", productId);
        }
        Navigator.from(fragment).setMode(2).setArgs(args).navigate(1026);
    }

    @Override
    public void handleSignProtocol(Message msg, Fragment frag, WebView webView) {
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

    @Override
    public void showReloginDialog(Fragment fragment) {
        LoginInfoManager.showReloginDialog((AbsFrag) fragment);
    }

    @Override
    public void launchEmailModify(Object fragment, boolean isAdd, String currentEmail, int requestCode) {
        RouterHelper.launchFrag(fragment, "/user/FragEmailModify", BundleBuilder.build(isAdd?"添加邮箱":"更改邮箱",
                "key_isadd", isAdd, "key_email", currentEmail), requestCode);
    }

    @Override
    public Object getCmbResultSubject() {
        return CmbCallbackBus.getResultSubject();
    }
}
