package com.evlavo.fund.user;

import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.rx.NetRequestHelper;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.entity.AccountState;
import com.evlavo.fund.user.entity.CheckCust;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.PaySignResult;
import com.evlavo.fund.user.entity.SmallPayCheck;
import com.evlavo.fund.user.entity.HbOneIdNoOpen;
import com.evlavo.fund.user.entity.HbOneCerResult;
import com.evlavo.fund.user.entity.HbOneSupportBanks;
import com.evlavo.fund.user.entity.QuickAuthCheck;
import com.evlavo.fund.user.entity.QuickAuthApply;
import com.evlavo.fund.user.entity.OverstepRisk;
import com.evlavo.fund.user.entity.RiskFundResultEntity;
import com.evlavo.fund.user.entity.HbOneActivityResult;
import com.evlavo.fund.user.entity.CrsProvCity;
import com.evlavo.fund.user.entity.CrsCountry;
import com.evlavo.fund.user.entity.HbOneQuickVerfyCode;
import com.evlavo.fund.user.entity.HbOneActivityVerify;
import com.evlavo.fund.user.entity.CouponList;
import com.evlavo.fund.user.entity.VerifyCardResultConfirm;
import com.evlavo.fund.user.entity.VerifyCardResult;
import com.evlavo.fund.user.entity.VeriCodeEntity;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.HbBeanItem;
import com.evlavo.fund.user.entity.HbOneAToBResult;
import com.evlavo.fund.user.entity.NewMsgInfo;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.entity.UserConsInfo;
import com.evlavo.fund.user.proto.UserLabelInfoProtos;
import com.evlavo.fund.user.setting.message.MessageCenter;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

import html5.entity.ActivityCustomInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * 账户相关请求: the user's account data on the trade server (member info, bank cards, risk level,
 * piggy tasks, account state, activity info) and the user labels on the main server. The trade
 * paths of member info, cards, risk level and tasks are the ones UserDataCache keys its cache by.
 */
public class AccountApi {

    private static final String PATH_MEMBER_CUST_INFO = "/account/hbone/membercustinfo.htm";
    private static final String PATH_CUST_BANK_CARDS = "account/queryCustBankCards.htm";
    private static final String PATH_RISK_LEVEL = "/kyc/getrisklevel.htm";
    private static final String PATH_TASK_INFO = "/piggy/taskInfo.htm";
    private static final String PATH_ACCOUNT_STATE = "/account/hbone/queryaccountstate.htm";
    private static final String PATH_ACTIVITY_CUST_INFO = "/account/hbone/queryactivitycustinfo.htm";
    private static final String PATH_CONS_CODE = "/account/hbone/queryconscode.htm";
    private static final String KEY_USER_LABEL = "MAIN_USERLABELINFO";
    private static final String PATH_REGISTER_VERIFY_CODE = "/account/hbone/sendregistervcode.htm";
    private static final String PATH_HBONE_A_TO_B = "/account/hbone/hboneatob.htm";
    private static final String PATH_REGISTER = "/account/hbone/register.htm";
    private static final String PATH_SIMU_PRE_CONTRACT = "/account/hbone/simuprecontract.htm";

    /**
     * 查询会员客户信息 (CustInf). The three flags ask for the parts of the record; fromCache answers
     * from the cache first, then from the network.
     */
    public static void queryMemberCustInfo(String hboneNo, boolean needCustInfo, boolean needBindInfo, boolean needSecurityInfo,
                                           boolean fromCache, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_MEMBER_CUST_INFO, CustInf.class, false,
                fromCache ? CacheMode.CACHEE_THEN_NETWORK : CacheMode.ONLY_REQUEST_NETWORK, handType, callback,
                "hboneNo", hboneNo, "needCustInfo", flag(needCustInfo), "needBindInfo", flag(needBindInfo),
                "needSecurityInfo", flag(needSecurityInfo));
    }

    /**
     * 查询客户银行卡 (CustCards), kept in UserDataCache under its path (the card lists read it there)
     */
    public static void queryCustBankCards(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_CUST_BANK_CARDS, CustCards.class, false,
                CacheMode.FUND_DATA_CACHE, handType, callback, "hboneNo", hboneNo);
    }

    /**
     * 查询风险测评等级 (RiskLevel)
     */
    public static void queryRiskLevel(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_RISK_LEVEL, RiskLevel.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /**
     * 小猪任务列表 (a list of HbBeanItem)
     */
    public static void queryTaskInfo(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_TASK_INFO, new TypeToken<List<HbBeanItem>>() {
                }.getType(), false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /**
     * 查询账户所属 (AccountState)
     */
    public static void queryAccountState(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_ACCOUNT_STATE, AccountState.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /**
     * 查询活动客户信息 (ActivityCustomInfo)
     */
    public static void queryActivityCustInfo(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_ACTIVITY_CUST_INFO, ActivityCustomInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /**
     * 用户标签 (protobuf UserLabelInfo)
     */
    public static void queryUserLabels(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal(KEY_USER_LABEL, UserLabelInfoProtos.UserLabelInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    public static void queryUserLabelInfo(String hboneNo, int handType, IReqNetFinished callback) {
        queryUserLabels(hboneNo, handType, callback);
    }

    /**
     * 根据渠道码查询理财师 (UserConsInfo); sent when subscribed.
     */
    public static Observable<ReqResult<ReqNetOpt>> queryConsCode(String channel) {
        return NetRequestHelper.requestWithFlag(PATH_CONS_CODE, UserConsInfo.class, true, false,
                CacheMode.ONLY_REQUEST_NETWORK, "channel", channel);
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    /**
     * 发送注册验证码 to the mobile number being registered (SimpleDto)
     */
    public static void requestRegisterVerifyCode(String mobile, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_REGISTER_VERIFY_CODE, SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile);
    }

    /**
     * 注册: the mobile number, its verification code and the login password; the reply's body is the
     * new account's hbone number (SimpleDto)
     */
    public static void register(String mobile, String verifyCode, String loginPwd, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_REGISTER, SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile, "verifyCode", verifyCode,
                "loginPwd", loginPwd);
    }

    /**
     * 私募预约: asks the advisor to contact the newly registered private-fund customer (SimpleDto)
     */
    public static void requestSimuPreContract(String custName, String mobile, String hboneNo, String consCode, int handType,
                                              IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_SIMU_PRE_CONTRACT, SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "custName", custName, "mobile", mobile,
                "hboneNo", hboneNo, "consCode", consCode);
    }

    /**
     * 储蓄罐账号换一账通: the hbone number of the account that the piggy-bank app's customer number
     * belongs to (HbOneAToBResult)
     */
    public static void requestHbOneAToB(String custNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_HBONE_A_TO_B, HbOneAToBResult.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "custNo", custNo);
    }

    /**
     * 用户未读消息: the newest unread messages of the user (NewMsgInfo), told the message types the app
     * knows (MessageCenter.buildRequestBeans); fromCache answers from the cache first, then from the network.
     */
    public static void queryUserMsgSize(String hboneNo, boolean fromCache, String msgTypes, int handType,
                                        IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal(MessageCenter.KEY_USER_MSG_SIZE, NewMsgInfo.class, false,
                fromCache ? CacheMode.CACHEE_THEN_NETWORK : CacheMode.ONLY_REQUEST_NETWORK, handType, callback,
                "hboneNo", hboneNo, "msgTypes", msgTypes);
    }

    /**
     * 发送通用短信验证码 to a mobile number of the user (VeriCodeEntity: its verifyType goes with the
     * mobile setup that follows); type "1" changes the number, "2" binds one. The path is this build's choice.
     */
    public static Observable<ReqResult<ReqNetOpt>> requestMessageCommonCode(String hboneNo, String mobile, String type) {
        return NetRequestHelper.requestWithFlag("/account/hbone/sendmessagecommoncode.htm", VeriCodeEntity.class, true,
                false, CacheMode.ONLY_REQUEST_NETWORK, "hboneNo", hboneNo, "mobile", mobile, "type", type);
    }

    /**
     * 设置手机号: the new mobile with its code, checked by the login password; type as in
     * requestMessageCommonCode, verifyType from its reply (SimpleDto). The path is this build's choice.
     */
    public static Observable<ReqResult<ReqNetOpt>> setupMobile(String hboneNo, String mobile, String verifyCode,
                                                               String loginPwd, String type, String verifyType) {
        return NetRequestHelper.requestWithFlag("/account/hbone/setupmobile.htm", SimpleDto.class, true, false,
                CacheMode.ONLY_REQUEST_NETWORK, "hboneNo", hboneNo, "mobile", mobile, "verifyCode", verifyCode,
                "loginPwd", loginPwd, "type", type, "verifyType", verifyType);
    }

    /**
     * 修改登录密码 (SimpleDto). The path is this build's choice.
     */
    public static void modifyLoginPassword(String oldPwd, String newPwd, String hboneNo, int handType,
                                           IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/modifyloginpwd.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "oldPwd", oldPwd, "newPwd", newPwd,
                "hboneNo", hboneNo);
    }

    /**
     * 发送重置登录密码验证码 to the mobile (SimpleDto). The path is this build's choice.
     */
    public static void requestResetPwdVerifyCode(String mobile, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/sendresetpwdvcode.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile);
    }

    /**
     * 重置登录密码: the mobile, the new login password and the code sent to it (SimpleDto). The path
     * is this build's choice.
     */
    public static void verifyResetPwd(String mobile, String loginPwd, String verifyCode, int handType,
                                      IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/resetloginpwd.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile, "loginPwd", loginPwd,
                "verifyCode", verifyCode);
    }

    /**
     * 快捷卡换预留手机号, step one: sends a code to the card's new mobile (VerifyCardResult, its
     * appContractNo goes with the confirmation). The path is this build's choice.
     */
    public static void verifyConvenientCard(String hboneNo, String custBankId, String mobile, int handType,
                                            IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/verifyconvenientcard.htm", VerifyCardResult.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "custBankId",
                custBankId, "mobile", mobile);
    }

    /**
     * 快捷卡换预留手机号, step two: the code and the contract number of step one
     * (VerifyCardResultConfirm). The path is this build's choice.
     */
    public static void confirmConvenientCard(String hboneNo, String custBankId, String mobile, String verifyCode,
                                             String appContractNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/confirmconvenientcard.htm",
                VerifyCardResultConfirm.class, false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback,
                "hboneNo", hboneNo, "custBankId", custBankId, "mobile", mobile, "verifyCode", verifyCode,
                "appContractNo", appContractNo);
    }

    /**
     * 查询优惠券: the user's coupons of a status that fit the product, one page (CouponList). The path
     * is this build's choice.
     */
    public static void queryCouponList(String hboneNo, String status, String productCode, String pageNo,
                                       String pageSize, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/coupon/querycouponlist.htm", CouponList.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "status", status,
                "productCode", productCode, "pageNo", pageNo, "pageSize", pageSize);
    }

    /**
     * 发送激活验证码 to the account being activated (SimpleDto). The path is this build's choice.
     */
    public static void requestActiveVerifyCode(String idNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/sendactivevcode.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "idNo", idNo);
    }

    /**
     * 校验激活验证码 (HbOneActivityVerify: how the account is activated next). The path is this
     * build's choice.
     */
    public static void checkActiveVerifyCode(String idNo, String verifyCode, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/checkactivevcode.htm", HbOneActivityVerify.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "idNo", idNo, "verifyCode", verifyCode);
    }

    /**
     * 快捷鉴权发送验证码 to the mobile the bank holds for the card (HbOneQuickVerfyCode: the
     * applyDealNo that the check names). The path is this build's choice.
     */
    public static void requestQuickVerifyCode(String hboneNo, String mobile, String custName, String idNo,
                                              String bankCode, String bankAcct, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/sendquickvcode.htm", HbOneQuickVerfyCode.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "mobile", mobile,
                "custName", custName, "idNo", idNo, "bankCode", bankCode, "bankAcct", bankAcct);
    }

    /**
     * 快捷鉴权校验验证码 of the application applyDealNo (SimpleDto). The path is this build's choice.
     */
    public static void checkQuickVerifyCode(String applyDealNo, String hboneNo, String mobile, String verifyCode,
                                            int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/checkquickvcode.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "applyDealNo", applyDealNo, "hboneNo", hboneNo,
                "mobile", mobile, "verifyCode", verifyCode);
    }

    /**
     * CRS 国家列表 (CrsCountry: the hot and all countries). The path is this build's choice.
     */
    public static void queryCountryList(int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/crs/querycountrylist.htm", CrsCountry.class, false,
                CacheMode.CACHEE_THEN_NETWORK, handType, callback);
    }

    /**
     * CRS 省市列表 (CrsProvCity). The path is this build's choice.
     */
    public static void queryProvincesCities(int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/crs/queryprovcity.htm", CrsProvCity.class, false,
                CacheMode.CACHEE_THEN_NETWORK, handType, callback);
    }

    /**
     * 激活账户: the account's details with the login and trade passwords chosen on activation
     * (HbOneActivityResult: the hbone number of the activated account). The path is this build's choice.
     */
    public static void activateAccount(String mobile, String cnapsNo, String custName, String hboneNo, String idNo,
                                       String loginPwd, String tradePwd, String applyDealNo, int handType,
                                       IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/activateaccount.htm", HbOneActivityResult.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile, "cnapsNo", cnapsNo,
                "custName", custName, "hboneNo", hboneNo, "idNo", idNo, "loginPwd", loginPwd, "tradePwd", tradePwd,
                "applyDealNo", applyDealNo);
    }

    /**
     * 风险测评结果页的持仓产品: the user's funds, portfolios and private funds with their risk levels
     * (RiskFundResultEntity). The path is this build's choice.
     */
    public static void queryRiskFundResult(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/kyc/queryriskfundresult.htm", RiskFundResultEntity.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /**
     * 持仓/定投超风险: whether the user's holdings or plans exceed the risk level (OverstepRisk). The
     * path is this build's choice.
     */
    public static void queryOverstepRisk(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/kyc/queryoversteprisk.htm", OverstepRisk.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    private static final String KEY_TRADE_LOGIN = "TRADE_LOGIN";
    private static final String PATH_OUTER_ACCOUNT_LOGIN = "/account/hbone/outeracctlogin.htm";
    private static final String PATH_OUTER_ACCOUNT_BIND = "/account/hbone/bindouteracct.htm";

    /**
     * 证件号+登录密码登录 (LoginMessage)
     */
    public static void loginByIdNoPassword(String idType, String idNo, String loginPwd, int handType,
                                           IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(KEY_TRADE_LOGIN, com.evlavo.fund.user.entity.LoginMessage.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "idType", idType, "idNo", idNo, "loginPwd", loginPwd);
    }

    /**
     * 第三方账号登录 (ThirdAuthLoginResult): the third party's union id, its type ("2" WeChat), open id and
     * nickname, with the client's description
     */
    public static androidx.lifecycle.LiveData<ReqResult<ReqNetOpt>> outerAccountLogin(String unionId, String outerType,
                                                                                      String openId, String name, String clientInfo) {
        androidx.lifecycle.MutableLiveData<ReqResult<ReqNetOpt>> liveData = new androidx.lifecycle.MutableLiveData<>();
        HttpCaller.getInstance().requestTrade(PATH_OUTER_ACCOUNT_LOGIN,
                com.evlavo.fund.user.account.thirdlogin.ThirdAuthLoginResult.class, false, CacheMode.ONLY_REQUEST_NETWORK, 0,
                liveData::postValue, "outerAcct", unionId, "outerType", outerType, "openId", openId, "nickName", name,
                "clientInfo", clientInfo);
        return liveData;
    }

    /**
     * 绑定/解绑第三方账号 (ThirdAuthBindUnBindResult): bind "1" binds, "0" unbinds
     */
    public static androidx.lifecycle.LiveData<ReqResult<ReqNetOpt>> bindAndUnbindOuterAccount(String outerAcct, String outerType,
                                                                                              String openId, String hboneNo, String bind, String name, String clientInfo) {
        androidx.lifecycle.MutableLiveData<ReqResult<ReqNetOpt>> liveData = new androidx.lifecycle.MutableLiveData<>();
        HttpCaller.getInstance().requestTrade(PATH_OUTER_ACCOUNT_BIND,
                com.evlavo.fund.user.account.thirdlogin.ThirdAuthBindUnBindResult.class, false, CacheMode.ONLY_REQUEST_NETWORK, 0,
                liveData::postValue, "outerAcct", outerAcct, "outerType", outerType, "openId", openId, "hboneNo", hboneNo,
                "bindFlag", bind, "nickName", name, "clientInfo", clientInfo);
        return liveData;
    }

    /**
     * 证件号+登录密码登录, read as the account-activation form of the reply (HbOneLoginResult: isActive "1" asks
     * for activation)
     */
    public static void loginByIdNo(String idType, String idNo, String loginPwd, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(KEY_TRADE_LOGIN, com.evlavo.fund.user.entity.HbOneLoginResult.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "idType", idType, "idNo", idNo, "loginPwd", loginPwd);
    }

    /**
     * 合格投资者确认: the states the private-fund investor survey answered (InvestorResult, whose updateFlag "1" says
     * the investor flag was set). The path is named by no code and is this build's choice.
     */
    public static void confirmInvestor(String hboneNo, String states, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/confirminvestor.htm",
                com.evlavo.fund.user.entity.InvestorResult.class, false, CacheMode.ONLY_REQUEST_NETWORK, handType,
                callback, "hboneNo", hboneNo, "states", states);
    }

    /**
     * 快捷鉴权申请: asks the bank to verify the card by an SMS to the mobile it holds (QuickAuthApply:
     * vrfyStat "1" a code was sent, "0" verified without one). upgrade "1" with its channel raises
     * the card's quota. The path is this build's choice.
     */
    public static void applyQuickCardAuth(String hboneNo, String bankAcct, String custBankId, String mobile,
                                          String appContractNo, String upgrade, String upgradeChannelId, int handType,
                                          IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/applyquickcardauth.htm", QuickAuthApply.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "bankAcct", bankAcct,
                "custBankId", custBankId, "mobile", mobile, "appContractNo", appContractNo, "upgrade", upgrade,
                "upgradeChannelId", upgradeChannelId);
    }

    /**
     * 快捷鉴权校验: the SMS code of applyQuickCardAuth's application serialNo (QuickAuthCheck). The
     * path is this build's choice.
     */
    public static void validateQuickCardAuth(String hboneNo, String bankAcct, String custBankId, String mobile,
                                             String verifyCode, String serialNo, String upgrade, int handType,
                                             IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/validatequickcardauth.htm", QuickAuthCheck.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "bankAcct", bankAcct,
                "custBankId", custBankId, "mobile", mobile, "verifyCode", verifyCode, "serialNo", serialNo,
                "upgrade", upgrade);
    }

    /**
     * 支持的银行列表 for binding a card (HbOneSupportBanks); bindId names the binding it is for
     * (null for a new one). The path is this build's choice.
     */
    public static void querySupportBanks(int handType, IReqNetFinished callback, String bindId) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/querysupportbanks.htm", HbOneSupportBanks.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "bindId", bindId);
    }

    private static final String PATH_CANCEL_LOGIN_MOBILE = "/account/hbone/cancelloginmobile.htm";

    /**
     * 注销账户 (RemoveAccountResult: state "1" is done), by the user's id
     */
    public static androidx.lifecycle.LiveData<ReqResult<ReqNetOpt>> cancelLoginMobile(String hboneNo) {
        androidx.lifecycle.MutableLiveData<ReqResult<ReqNetOpt>> liveData = new androidx.lifecycle.MutableLiveData<>();
        HttpCaller.getInstance().requestTrade(PATH_CANCEL_LOGIN_MOBILE, com.evlavo.fund.user.entity.RemoveAccountResult.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, 0, liveData::postValue, "hboneNo", hboneNo);
        return liveData;
    }

    private static final String PATH_SEND_LOGIN_CODE = "/account/hbone/sendloginvcode.htm";
    private static final String PATH_LOGIN_WITH_CODE = "/account/hbone/loginbyvcode.htm";

    /**
     * 发送登录验证码 to the mobile number (LoginVerifycode)
     */
    public static void sendLoginCode(String mobile, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_SEND_LOGIN_CODE, com.evlavo.fund.user.entity.LoginVerifycode.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile);
    }

    /**
     * 验证码登录 (and register when the number has no account yet): LoginMessage
     */
    public static void loginWithCode(String mobile, String verifyCode, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_LOGIN_WITH_CODE, com.evlavo.fund.user.entity.LoginMessage.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile, "verifyCode", verifyCode);
    }

    private static final String PATH_LOGIN_PWD_STATE = "/account/hbone/queryloginpwdstate.htm";

    /**
     * 登录密码是否在别处修改过 since the account's saved login (UserPasswordChanged)
     */
    public static androidx.lifecycle.LiveData<ReqResult<ReqNetOpt>> queryModifyLoginPasswordState(String hboneNo) {
        androidx.lifecycle.MutableLiveData<ReqResult<ReqNetOpt>> liveData = new androidx.lifecycle.MutableLiveData<>();
        HttpCaller.getInstance().requestTrade(PATH_LOGIN_PWD_STATE,
                com.evlavo.fund.user.account.change.UserPasswordChanged.class, false, CacheMode.ONLY_REQUEST_NETWORK, 0,
                liveData::postValue, "hboneNo", hboneNo);
        return liveData;
    }

    private static final String PATH_BIND_THIRD_ACCOUNT = "/account/hbone/bindthirdacct.htm";

    /**
     * 第三方账号绑定手机号 (ThirdAuthBindResult): the third party's union id, its type and open id, the mobile with
     * its SMS code, the nickname and the client's description
     */
    public static androidx.lifecycle.LiveData<ReqResult<ReqNetOpt>> bindThirdAccount(String unionId, String outerType,
                                                                                     String openId, String mobile, String verifyCode, String name, String clientInfo) {
        androidx.lifecycle.MutableLiveData<ReqResult<ReqNetOpt>> liveData = new androidx.lifecycle.MutableLiveData<>();
        HttpCaller.getInstance().requestTrade(PATH_BIND_THIRD_ACCOUNT,
                com.evlavo.fund.user.account.thirdlogin.ThirdAuthBindResult.class, false, CacheMode.ONLY_REQUEST_NETWORK, 0,
                liveData::postValue, "outerAcct", unionId, "outerType", outerType, "openId", openId, "mobile", mobile,
                "verifyCode", verifyCode, "nickName", name, "clientInfo", clientInfo);
        return liveData;
    }

    private static final String PATH_CHANGE_PASSWORD = "/account/hbone/changepwd.htm";
    private static final String PATH_VERIFY_CODE_BY_ID_NO = "/account/hbone/sendvcodebyidno.htm";
    private static final String PATH_RESET_PASSWORD = "/account/hbone/resetpwd.htm";

    /**
     * 修改密码 (SimpleDto): the new and the old password; pwdType "1" the trade password, "0" the login password
     */
    public static void changePassword(String hboneNo, String newPwd, String oldPwd, String pwdType, int handType,
                                      IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_CHANGE_PASSWORD, SimpleDto.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                handType, callback, "hboneNo", hboneNo, "newPwd", newPwd, "oldPwd", oldPwd, "pwdType", pwdType);
    }

    /**
     * 按证件号验证客户并发送验证码 to the mobile given at account opening (SimpleDto: the body is the apply number)
     */
    public static void requestVerifyCodeByIdNo(String idNo, String idType, String mobile, int handType,
                                               IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_VERIFY_CODE_BY_ID_NO, SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "idNo", idNo, "idType", idType, "mobile", mobile);
    }

    /**
     * 重置密码 with the SMS code (SimpleDto); pwdType "1" the trade password, "0" the login password
     */
    public static void resetPassword(String idNo, String idType, String mobile, String verifyCode, String newPwd,
                                     String pwdType, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_RESET_PASSWORD, SimpleDto.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                handType, callback, "idNo", idNo, "idType", idType, "mobile", mobile, "verifyCode", verifyCode,
                "newPwd", newPwd, "pwdType", pwdType);
    }

    private static final String PATH_MODIFY_NICKNAME = "/account/hbone/modifynickname.htm";
    private static final String PATH_MODIFY_EMAIL = "/account/hbone/modifyemail.htm";
    private static final String PATH_MODIFY_DIV_MODE = "/account/hbone/modifydivmode.htm";

    /** 修改昵称 (NickNameResult) */
    public static void modifyNickname(String hboneNo, String nickName, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_MODIFY_NICKNAME, com.evlavo.fund.user.entity.NickNameResult.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "nickName", nickName);
    }

    /** 添加/修改邮箱 (SimpleDto) */
    public static void modifyEmail(String hboneNo, String email, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_MODIFY_EMAIL, SimpleDto.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                handType, callback, "hboneNo", hboneNo, "email", email);
    }

    /** 修改现金回款方式 (DivModeModify): "1" to the piggy bank, "0" to the bank card */
    public static void modifyDivMode(String hboneNo, String finaDirect, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_MODIFY_DIV_MODE, com.evlavo.fund.user.entity.DivModeModify.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "finaDirect", finaDirect);
    }

    /**
     * 快速卖出服务协议: records that the user accepted the quick-sell service agreement (SimpleDto).
     * The path is this build's choice.
     */
    public static void queryQuickSellProtocol(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/trade/quicksell/signprotocol.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /**
     * 开户认证: the account opening's identity, bank card and CRS details with the trade password
     * (HbOneCerResult: the user's new state). paymentSign "1" also signs the bank's payment
     * agreement. The path is this build's choice.
     */
    public static void certify(String openMobile, String applyDealNo, String bankMobile, String custName, String idNo,
                               String bankAcct, String bankCode, String hboneNo, String fromSource, String tradePwd,
                               String bankCertWay, String cnapsNo, String crsInfo, String paymentSign, int handType,
                               IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/certify.htm", HbOneCerResult.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "openMobile", openMobile, "applyDealNo",
                applyDealNo, "bankMobile", bankMobile, "custName", custName, "idNo", idNo, "bankAcct", bankAcct,
                "bankCode", bankCode, "hboneNo", hboneNo, "fromSource", fromSource, "tradePwd", tradePwd,
                "bankCertWay", bankCertWay, "cnapsNo", cnapsNo, "crsInfo", crsInfo, "paymentSign", paymentSign);
    }

    /**
     * 设置交易密码 of the user (SimpleDto); paymentSign as in certify. The path is this build's choice.
     */
    public static void setTxPassword(String tradePwd, String hboneNo, String paymentSign, int handType,
                                     IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/settxpassword.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "tradePwd", tradePwd, "hboneNo", hboneNo,
                "paymentSign", paymentSign);
    }

    /**
     * 更新联系地址 of the user (SimpleDto). The path is this build's choice.
     */
    public static void updateAddress(String hboneNo, String address, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/updateaddress.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "address", address);
    }

    /**
     * 微众银行开户令牌 (WeBankTokenInfo: the partner bank's account id and session) of the user. The path is this
     * build's choice.
     */
    public static void queryWeBankToken(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/webank/querytoken.htm", com.evlavo.fund.user.entity.WeBankTokenInfo.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /**
     * 已上传的身份证照片 of one side ("0" front, "1" back), kept on this device: the answer is the saved file's
     * path. The path is this build's choice.
     */
    public static void queryIdCardImage(String hboneNo, String side, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/queryidcardimage.htm", byte[].class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "side", side);
    }

    /**
     * 重新填写开户地址 of the user (ResultAddress: modifyFlag "1" when changed). The path is this build's choice.
     */
    public static void modifyAddress(String hboneNo, String address, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/modifyaddress.htm", com.evlavo.fund.user.entity.ResultAddress.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "address", address);
    }

    /**
     * 证件号是否已开户 (HbOneIdNoOpen). The path is this build's choice.
     */
    public static void queryIdNoOpen(String idNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/queryidnoopen.htm", HbOneIdNoOpen.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "idNo", idNo);
    }

    private static final String PATH_COUNTRY_REGIONS = "/account/hbone/querycountryregions.htm";
    private static final String PATH_CHINA_REGIONS = "/account/hbone/querychinaregions.htm";
    private static final String PATH_MODIFY_CUST_INFO = "/account/hbone/modifycustinfo.htm";

    /** 国家/地区列表 (AreaResponse) */
    public static Observable<ReqResult<ReqNetOpt>> queryCountryRegions() {
        return NetRequestHelper.requestWithFlag(PATH_COUNTRY_REGIONS,
                com.evlavo.fund.user.account.dialog.AreaResponse.class, true, false, null, new Object[0]);
    }

    /** 省市区列表 (AreaList) */
    public static void queryChinaRegions(IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_CHINA_REGIONS, com.evlavo.fund.user.account.dialog.entity.AreaList.class,
                false, CacheMode.CACHEE_THEN_NETWORK, 0, callback);
    }

    /** 修改联系地址 of the user: the picked country, province, city and town and the detailed address (ModifyCustInfoEntity) */
    public static void modifyCustInfo(String hboneNo, com.evlavo.fund.user.account.dialog.AddressEditResult address,
                                      int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_MODIFY_CUST_INFO,
                com.evlavo.fund.user.account.dialog.entity.ModifyCustInfoEntity.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                handType, callback, "hboneNo", hboneNo, "countryCode", address.codeCountry, "provCode", address.codeProvince,
                "cityCode", address.codeCity, "countyCode", address.codeTown, "addr", address.addressDetailText);
    }

    /**
     * 小额打款验证: the amount the bank paid into the card, checked for the contract appContractNo
     * (SmallPayCheck). The path is this build's choice.
     */
    public static void checkSmallPay(String hboneNo, String custBankId, String appContractNo, String amount,
                                     int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/checksmallpay.htm", SmallPayCheck.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "custBankId", custBankId,
                "appContractNo", appContractNo, "amount", amount);
    }

    /**
     * 银行签约结果 of a direct signing application (PaySignResult). The path is this build's choice.
     */
    public static void queryBankContractResult(String hboneNo, String applyDealNo, int handType,
                                               IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/querycontractresult.htm", PaySignResult.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "applyDealNo", applyDealNo);
    }

    private static final String PATH_MOBILE_VER_INFO = "/account/hbone/querymobileverinfo.htm";
    private static final String PATH_CHANGE_VERIFY_CODE = "/account/hbone/sendmobileverifyvcode.htm";
    private static final String PATH_SMS_VERIFY_LOGIN = "/account/hbone/smsverifylogin.htm";

    /** 手机号所属客户 (MobileVerInfo), for a number that must be verified before it logs in */
    public static void queryMobileVerInfo(String mobile, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_MOBILE_VER_INFO, com.evlavo.fund.user.entity.MobileVerInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile);
    }

    /** 发送手机验证码 for that verification (PhoneVerifycode) */
    public static void requestChangeVerifyCode(String mobile, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_CHANGE_VERIFY_CODE, com.evlavo.fund.user.entity.PhoneVerifycode.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile);
    }

    /** 手机验证并登录: the SMS code and the account's id type and number (HbOneLoginResult) */
    public static void smsVerifyLogin(String mobile, String verifyCode, String idType, String idNo, int handType,
                                      IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_SMS_VERIFY_LOGIN, com.evlavo.fund.user.entity.HbOneLoginResult.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile, "verifyCode", verifyCode,
                "idType", idType, "idNo", idNo);
    }

    private static final String PATH_MESSAGE_BOX_NEWEST = "/member/messagebox/querynewest.htm";
    private static final String PATH_MESSAGE_BOX_HISTORY = "/member/messagebox/queryhistory.htm";
    private static final String PATH_DISCUSSION_REPLY_LIST = "/member/discussion/queryreplylist.htm";

    /**
     * 消息盒子: the messages of one type newer than messageId ("" for the newest page)
     * (MessageBoxInfoListProto). The paths of these three are this build's choice.
     */
    public static void queryMessageBoxNewest(String hboneNo, String messageId, String messageType, int handType,
                                             IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal(PATH_MESSAGE_BOX_NEWEST,
                com.evlavo.fund.user.setting.proto.MessageBoxInfoListProto.MessageBoxInfoListProtoInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "messageId", messageId,
                "messageType", messageType);
    }

    /** 消息盒子: the messages of one type older than messageId (MessageBoxInfoListProto) */
    public static void queryMessageBoxHistory(String hboneNo, String messageId, String messageType, int handType,
                                              IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal(PATH_MESSAGE_BOX_HISTORY,
                com.evlavo.fund.user.setting.proto.MessageBoxInfoListProto.MessageBoxInfoListProtoInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "messageId", messageId,
                "messageType", messageType);
    }

    /** 互动消息: the replies to and likes of the user's comments, one page (NewMsgCommentInfo) */
    public static void queryDiscussionReplyList(String hboneNo, String pageNo, String pageSize, int handType,
                                                IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal(PATH_DISCUSSION_REPLY_LIST,
                com.evlavo.fund.user.entity.NewMsgCommentInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "pageNo", pageNo,
                "pageSize", pageSize);
    }

    private static final String PATH_MODIFY_INCOME_LEVEL = "/account/hbone/modifyincomelevel.htm";

    /**
     * 修改客户资料, one item at a time: the callers fill only the field they change and pass null for
     * the others, which are not sent (ModifyCustInfoEntity). idAlwaysValid is "1" for an id card valid
     * for life, "0" with idValidityEnd otherwise. The last slot no caller fills is kept as the
     * callers write it.
     */
    public static Observable<ReqResult<ReqNetOpt>> modifyAccountInfo(String hboneNo, String vocation, String nationality,
                                                                     String gender, String birthday, String idValidityEnd,
                                                                     String idAlwaysValid, String other) {
        java.util.List<Object> args = new java.util.ArrayList<>();
        args.add("hboneNo");
        args.add(hboneNo);
        String[] names = {"vocation", "nationality", "gender", "birthday", "idValidityEnd", "idAlwaysValid", "other"};
        String[] values = {vocation, nationality, gender, birthday, idValidityEnd, idAlwaysValid, other};
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                args.add(names[i]);
                args.add(values[i]);
            }
        }
        return NetRequestHelper.requestWithFlag(PATH_MODIFY_CUST_INFO,
                com.evlavo.fund.user.account.dialog.entity.ModifyCustInfoEntity.class, true, false,
                CacheMode.ONLY_REQUEST_NETWORK, args.toArray());
    }

    /** 修改年收入: the code of the income band picked (ModifyCustInfoEntity). The path is this build's choice. */
    public static Observable<ReqResult<ReqNetOpt>> modifyIncomeLevel(String hboneNo, String incomeLevel) {
        return NetRequestHelper.requestWithFlag(PATH_MODIFY_INCOME_LEVEL,
                com.evlavo.fund.user.account.dialog.entity.ModifyCustInfoEntity.class, true, false,
                CacheMode.ONLY_REQUEST_NETWORK, "hboneNo", hboneNo, "incomeLevel", incomeLevel);
    }

    /**
     * 绑卡: binds the card (account number, bank code, region and province of the branch) and answers
     * the verify way the server asks for (BindAuthType). The path is this build's choice.
     */
    public static void bindCard(String hboneNo, String bankAcct, String bankCode, String bankRegionCode,
                                String provCode, String deviceNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/bindcard.htm", com.evlavo.fund.user.entity.BindAuthType.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "bankAcct", bankAcct,
                "bankCode", bankCode, "bankRegionCode", bankRegionCode, "provCode", provCode, "deviceNo", deviceNo);
    }

    /** 银行卡鉴权 of a bound card (BindAuthType). The path is this build's choice. */
    public static void bindBankAuth(String hboneNo, String bankCode, String custBankId, String deviceNo, int handType,
                                    IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/bindbankauth.htm", com.evlavo.fund.user.entity.BindAuthType.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "bankCode", bankCode,
                "custBankId", custBankId, "deviceNo", deviceNo);
    }

    /** 支付额度升级 of a bound card through a channel (BindAuthType). The path is this build's choice. */
    public static void bindLimitUpgrade(String hboneNo, String custBankId, String bankAcct, String bankCode,
                                        String channelId, String authType, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/limitupgrade.htm", com.evlavo.fund.user.entity.BindAuthType.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "custBankId", custBankId,
                "bankAcct", bankAcct, "bankCode", bankCode, "channelId", channelId, "authType", authType);
    }

    /** 验卡状态 of a card after a bank operation (CardAuthState). The path is this build's choice. */
    public static void queryBankCardVerifyStat(String hboneNo, String bankCode, String custBankId, String bankAcct,
                                               String deviceNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/queryverifystat.htm", com.evlavo.fund.user.entity.CardAuthState.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "bankCode", bankCode,
                "custBankId", custBankId, "bankAcct", bankAcct, "deviceNo", deviceNo);
    }

    /** 鉴权状态 of a card (CardAuthState). The path is this build's choice. */
    public static void queryBankCardAuthState(String hboneNo, String bankAcct, String custBankId, String queryType,
                                              int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/queryauthstate.htm", com.evlavo.fund.user.entity.CardAuthState.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "bankAcct", bankAcct,
                "custBankId", custBankId, "queryType", queryType);
    }

    /** 支付签约 of a bound card with the trade password (PaySignResult). The path is this build's choice. */
    public static void signHbPayment(String hboneNo, String custBankId, String bankAcct, String tradePwd,
                                     String bankCode, String channels, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/paysign.htm", com.evlavo.fund.user.entity.PaySignResult.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "custBankId", custBankId,
                "bankAcct", bankAcct, "tradePwd", tradePwd, "bankCode", bankCode, "channels", channels);
    }

    /** 支付额度升级方式 of a bound card through the channels given (CardUpgradeList). The path is this build's choice. */
    public static void queryLimitUpgrade(String hboneNo, String custBankId, String bankAcct, String bankCode,
                                         String channels, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/querylimitupgrade.htm", com.evlavo.fund.user.entity.CardUpgradeList.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "custBankId", custBankId,
                "bankAcct", bankAcct, "bankCode", bankCode, "channels", channels);
    }

    /** 开户行省市 (with their CNAPS numbers) of a bank, optionally narrowed to a province and city (ProvsCitysDto). The path is this build's choice. */
    public static void queryCnApsNo(String bankCode, String provCode, String cityCode, int handType,
                                    IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/querycnapsno.htm", com.evlavo.fund.user.entity.ProvsCitysDto.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "bankCode", bankCode, "provCode", provCode,
                "cityCode", cityCode);
    }

    /** 卡BIN: the bank, card type and account length of a card number (BankBinInfo). The path is this build's choice. */
    public static void queryBankCardBin(String bankAcct, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/querycardbin.htm", com.evlavo.datalib.entity.BankBinInfo.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "bankAcct", bankAcct);
    }

    /** 解绑银行卡 with the trade password (SimpleDto). The path is this build's choice. */
    public static void unbindCard(String hboneNo, String custBankId, String bankAcct, String tradePwd, int handType,
                                  IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/unbindcard.htm", SimpleDto.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "custBankId", custBankId,
                "bankAcct", bankAcct, "tradePwd", tradePwd);
    }

    /** 是否支持更换银行卡 for a bound card (ChangeCardFlag, "1" when it does). The path is this build's choice. */
    public static androidx.lifecycle.LiveData<ReqResult<ReqNetOpt>> queryChangeCardFlag(String hboneNo, String custBankId) {
        androidx.lifecycle.MutableLiveData<ReqResult<ReqNetOpt>> liveData = new androidx.lifecycle.MutableLiveData<>();
        HttpCaller.getInstance().requestTrade("/account/bankcard/querychangecardflag.htm", com.evlavo.fund.user.entity.ChangeCardFlag.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, 0, liveData::postValue, "hboneNo", hboneNo, "custBankId", custBankId);
        return liveData;
    }

    /** 校验更换银行卡: whether the card may be exchanged now (SimpleDto; a failure says why). The path is this build's choice. */
    public static androidx.lifecycle.LiveData<ReqResult<ReqNetOpt>> validateChangeCard(String hboneNo, String custBankId) {
        androidx.lifecycle.MutableLiveData<ReqResult<ReqNetOpt>> liveData = new androidx.lifecycle.MutableLiveData<>();
        HttpCaller.getInstance().requestTrade("/account/bankcard/validatechangecard.htm", SimpleDto.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, 0, liveData::postValue, "hboneNo", hboneNo, "custBankId", custBankId);
        return liveData;
    }

    /** 修改开户支行 of a bound card to the branch with this CNAPS number (SimpleDto). The path is this build's choice. */
    public static void changeSubBank(String cnapsNo, String hboneNo, String custBankId, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/bankcard/changesubbank.htm", SimpleDto.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "cnapsNo", cnapsNo, "hboneNo", hboneNo,
                "custBankId", custBankId);
    }

    /** 储蓄罐资产: the piggy bank's balance, income and amounts in transit (PiggyProperty). The path is this build's choice. */
    public static void queryPiggyProperty(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("piggy/queryPiggyProperty.htm", com.evlavo.fund.user.entity.PiggyProperty.class,
                true, null, handType, callback, "hboneNo", hboneNo);
    }

    // The older account and settings pages' requests (fund/account, fund/setting, fund/widgets, fund/level). Their
    // paths are named by no code and are this build's choice.

    /** 发送激活验证码 to the account's reserved mobile (mobileId) of the customer extras names (SimpleDto) */
    public static void sendActiveAuthCode(String mobileId, String extras, String type, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/sendactivemobilevcode.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobileId", mobileId, "extras", extras, "type", type);
    }

    /** 校验注册验证码 sent to the mobile (SimpleDto); the code stays valid for the registration */
    public static void verifyAuthCode(String mobile, String verifyCode, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/checkregistervcode.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "mobile", mobile, "verifyCode", verifyCode);
    }

    /** 校验客户: whether the id number and name have an account (CheckCust: userStatus "0" to activate, "1" opened, "2" new) */
    public static void checkCust(String idNo, String idType, String custName, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/checkcust.htm", CheckCust.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "idNo", idNo, "idType", idType, "custName", custName);
    }

    /**
     * 注册并开户: registration (as {@link #register(String, String, String, int, IReqNetFinished)}) with the person's
     * name and id number and a trade password (SimpleDto: the new hbone number)
     */
    public static void register(String mobile, String verifyCode, String custName, String idNo, String loginPwd,
                                String tradePwd, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_REGISTER, SimpleDto.class, false, CacheMode.ONLY_REQUEST_NETWORK,
                handType, callback, "mobile", mobile, "verifyCode", verifyCode, "custName", custName, "idNo", idNo,
                "loginPwd", loginPwd, "tradePwd", tradePwd);
    }

    /** 激活账户 opened elsewhere: the code sent to its mobile, a login and a trade password (SimpleDto) */
    public static void activeAccount(String idType, String idNo, String mobileId, String verifyCode, String loginPwd,
                                     String tradePwd, String mobile, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/activeaccount.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "idType", idType, "idNo", idNo, "mobileId", mobileId,
                "verifyCode", verifyCode, "loginPwd", loginPwd, "tradePwd", tradePwd, "mobile", mobile);
    }

    /** 投资新秀升级: the fund recommended for the level upgrade (UpgradeLevelDto) */
    public static void queryUpgradeLevel(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/queryupgradefund.htm", com.evlavo.fund.entity.UpgradeLevelDto.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /** 用户等级 ("10".."40") with the upgrade reward's beans (UserLevelBean) */
    public static void queryUserLevel(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/queryuserlevel.htm", com.evlavo.fund.user.entity.UserLevelBean.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /** 领取升级奖励好豆 (SimpleDto) */
    public static void receiveUpgradeBeans(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/receiveupgradebeans.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /** 个人资料: vocation, education, gender and securities experience (UserPsInfo) */
    public static void queryPersonalInfo(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/querypersonalinfo.htm", com.evlavo.fund.entity.UserPsInfo.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
    }

    /** 修改个人资料 checked by the trade password: values are vocation, gender, education, experience (UploadResultInfo) */
    public static void modifyPersonalInfo(String hboneNo, String tradePwd, String[] values, int handType,
                                          IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/modifypersonalinfo.htm", com.evlavo.fund.entity.UploadResultInfo.class,
                false, CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo, "tradePwd", tradePwd,
                "vocation", values[0], "gender", values[1], "eduLevel", values[2], "secuInvestExp", values[3]);
    }

    /** 修改手机号 to a new one with the code sent to it, checked by the trade password (SimpleDto) */
    public static void modifyMobile(String hboneNo, String mobile, String verifyCode, String tradePwd, int handType,
                                    IReqNetFinished callback) {
        changeMobile("1", hboneNo, mobile, verifyCode, tradePwd, handType, callback);
    }

    /** 绑定手机号 (as modifyMobile) */
    public static void bindMobile(String hboneNo, String mobile, String verifyCode, String tradePwd, int handType,
                                  IReqNetFinished callback) {
        changeMobile("2", hboneNo, mobile, verifyCode, tradePwd, handType, callback);
    }

    private static void changeMobile(String type, String hboneNo, String mobile, String verifyCode, String tradePwd,
                                     int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade("/account/hbone/modifymobile.htm", SimpleDto.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "type", type, "hboneNo", hboneNo, "mobile", mobile,
                "verifyCode", verifyCode, "tradePwd", tradePwd);
    }
}
