package com.evlavo.fund.user;

import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.rx.NetRequestHelper;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.entity.AccountState;
import com.evlavo.fund.user.entity.CustCards;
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
     * 查询客户银行卡 (CustCards)
     */
    public static void queryCustBankCards(String hboneNo, int handType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(PATH_CUST_BANK_CARDS, CustCards.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, handType, callback, "hboneNo", hboneNo);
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
}
