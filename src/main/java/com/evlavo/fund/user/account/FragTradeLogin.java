/*
 * Trade login screen: the user picks an account type and enters an id (often prefilled, masked,
 * from stored accounts) and a password, then the input is checked and sent. fillAccountInput shows
 * a masked id and keeps the raw id in the input's tag, which doLogin swaps back before checking.
 * The reply from AccountApi.loginByIdNo reaches handleLoginResult through onReqNetFinished. On
 * success it records the login, starts follow-up requests and sets pendingOneLogin, so that page
 * event 13 later runs gesture verification and closes the page. userType decides masking, checks
 * and which stored account is prefilled.
 */
package com.evlavo.fund.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.HbOneLoginResult;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;

public class FragTradeLogin extends AbsHbFrag implements ClearableEdittext.EditChangedListener, ContractQueryHelper
        .ContractQueryListener,
        IReqNetFinished, FragDlgUserType.UserTypeListener {
    public static final int TYPE_MAIN = 1;
    public static final int TYPE_OTHER = 2;
    /**
     * loginFrom value for which the back key returns to the main screen instead of only closing
     * this page.
     */
    private static final int DEFAULT_FROM = 1;
    /**
     * Request code for the reset-password flow. Its result triggers an automatic login in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_RESET_PWD = 100;
    @Override
    public boolean needsLoginCheck() {
        return true;
    }
    /**
     * 用户信息
     */
    private TradeUserInf userInfo = UserCache.getCurrentUser();
    /** 登陆界面选择账户文本 */
    private TextView accountTypeView;
    /** 可选择账户列表 */
    private ArrayList<TradeUserInf> userList = null;
    /** 账号类型 */
    private String userType = "0";
    /** userId或者用户手机号码等 */
    private String userId = null;
    private ScrollView scrollView;
    /**
     * Set in doLogin: true when checkAccountNo returns an empty result, in which case the mobile
     * check is skipped.
     */
    private boolean isUnknownFormat;
    /**
     * Set by handleLoginResult after a login that returned a one-account number. Page event 13
     * clears it before starting gesture verification, so a repeated event does nothing.
     */
    private boolean pendingOneLogin;
    /**
     * Read from IT_SIMU and passed on to the register page.
     */
    private boolean isSimu;

    /** 界面类型 */
    private int loginFrom = 0;
    private ClearableEdittext userIdInput;
    private ClearableEdittext passwordInput;
    private TextView loginButton;
    private TextView registerView;
    private TextView messageView;
    /**
     * Link from the contract query. Tapping the tip opens it only when it is not empty.
     */
    private String linkUrl;
    /**
     * True when the remote account query found a customer number or a one-account number. It
     * controls whether the register entry is shown.
     */
    private boolean hasQueryAccount;
    /**
     * Created lazily in requestLoginConfig and reused for both contract queries.
     */
    private ContractQueryHelper loginPresenter = null;

    @Override
    protected void initView(View root, Bundle bundle) {
        userIdInput = (ClearableEdittext) root.findViewById(R.id.input_userid);
        passwordInput = (ClearableEdittext) root.findViewById(R.id.input_password);
        loginButton = (TextView) root.findViewById(R.id.tv_login);
        messageView = (TextView) root.findViewById(R.id.tv_message);
        registerView = (TextView) root.findViewById(R.id.tv_register);
        scrollView = (ScrollView) root.findViewById(R.id.scroll_view);
        accountTypeView = (TextView) root.findViewById(R.id.tv_select_type);
        userIdInput.setEditChangedListener(this);
        passwordInput.setEditChangedListener(this);
        passwordInput.setClearType(1);
        // Focus changes on the password box go to onFocusChange, which scrolls the login button
        // into view.
        passwordInput.setOnFocusChangeListener((v, hasFocus) -> onFocusChange((EditText) v, hasFocus));
        // The tip row stays hidden until onDataChanged supplies text.
        showTip((String)null);
        requestLoginConfig();
    }

    @Override
    protected void initData(Bundle bundle) {
        // IT_FROM decides how the back key behaves in onKeyBack.
        loginFrom = bundle.getInt("IT_FROM");
        isSimu = bundle.getBoolean("IT_SIMU");
        String entity = bundle.getString("IT_ENTITY");
        // A passed-in entity takes precedence. Only without one is the stored account list loaded,
        // and that load is asynchronous.
        if (!TextUtils.isEmpty(entity)) {
            fillUserId(entity);
        } else {
            loadAccountList();
        }
        RemoteAccountHelper.RemoteAccountInfo accountInfo =
                RemoteAccountHelper.queryRemoteAccount(getActivity(), "QUERY_FLAG");
        // A null query result, or one with both numbers empty, hides the register entry.
        hasQueryAccount =
                accountInfo != null && (!TextUtils.isEmpty(accountInfo.getCustNo())||!TextUtils
                        .isEmpty(accountInfo.getHboneNo()));
        registerView.setVisibility(hasQueryAccount?View.VISIBLE:View.GONE);

        printLog( "initViewAdAction", "loginType=" + loginFrom + ",logined=" + UserCache
                .getCurrentUser().isLogined() + ",cardId=" + UserCache.getCurrentUser()
                .getCardId());
    }

    @Override public void onPause() {
        super.onPause();
        // Saves the current account type under forgetLoginPwdUserType on every pause.
        GlobalApp.getApp().getsF().edit().putString("forgetLoginPwdUserType", userType)
                .apply();
    }

    @Override
    public boolean onXmlBtClick(View v) {
        boolean res = true;
        int i = v.getId();
        if (i == R.id.lay_select_type) {
            FragDlgUserType.newInstance(this, true).show(getActivity().getSupportFragmentManager(), "Login");
        } else if (i == R.id.tv_register) {

            // A RESULT_OK from the remote login closes this whole activity.
            RemoteAccountHelper.openRemoteLogin(this, false, false, new LoginCallback() {
                @Override public void onResult(int resultCode, Bundle data, LoginResult t) {
                    if(resultCode == Activity.RESULT_OK){
                        getActivity().finish();
                    }
                }
            });
        } else if (i == R.id.tv_login) {
            doLogin();
        } else if (i == R.id.tv_forget_pwd) {
            openResetPassword();
        } else if (i == R.id.tv_message) {
            if(!StringUtils.isEmpty(linkUrl)){
                PushHelper.show(getActivity(), linkUrl);
            }
        } else {
            res = false;
        }
        // Clicks not handled here fall through to the base class.
        return res || super.onXmlBtClick(v);
    }

    /**
     * 开户
     */
    private void openRegister() {
        LoginNavigator.startFrag(this, BundleBuilder.build("", "IT_SIMU", isSimu), 10, true, 0x100);
    }

    /**
     * Checks the input in a fixed order and stops at the first error, which is shown as a toast:
     * first the id (rules depend on userType and the selector text), then the password, then the
     * network state. Only when there is no error is the keyboard hidden, a loading message shown
     * and loginByIdNo sent. This fragment receives the reply in onReqNetFinished.
     */
    private void doLogin() {
        userId = userIdInput.getText().toString().trim();
        String pwd = passwordInput.getText().toString().trim();
        String userIdEr = null;
        if (!StringUtils.isEmpty(userId) && userId.contains("*")) {
            //存在的用户名且含有*时 判断与tag上的传入userId信息是否一致
            if (userIdInput.getTag() != null) {
                String tagStr = userIdInput.getTag().toString();
                String viewValue;
                // The tag is masked again by the same rule that masked it for display. Ids
                // containing HBVIP get the VIP mask; others get the account mask for type "0" and
                // the id-number mask otherwise. Only an exact match with the typed text lets
                // userId become the raw tag value.
                if(tagStr.contains("HBVIP")){
                    viewValue = FormatUtils.maskVipAccount(tagStr);
                }else{
                    viewValue = "0".equals(userType)?FormatUtils.maskAccount(tagStr):FormatUtils.maskIdNo
                            (tagStr);
                }
                if (!StringUtils.isEqual(viewValue,userId)) {
                    showLoadingDialog(null, 0);
                    showToast("输入用户ID格式不正确", false);
                    return;
                }
                userId = tagStr;
            }
        }

        if ("0".equals(userType)) {
            // Account-type ids are upper-cased before they are checked and sent.
            userId = userId.toUpperCase();
            if(StringUtils.isEqual(accountTypeView.getText().toString(),"HBVIP")){
                // When the selector shows HBVIP, only the VIP rule applies.
                userIdEr = ValidationUtils.checkVipAccount(userId);
            }else{
                // An empty checkAccountNo result marks isUnknownFormat and skips the mobile check,
                // which leaves no id error. Otherwise checkMobile decides.
                String stripMobile = ValidationUtils.checkAccountNo(userId);
                isUnknownFormat = StringUtils.isEmpty(stripMobile);
                if(!isUnknownFormat){
                    userIdEr = ValidationUtils.checkMobile(userId, false);
                }
                // A mobile error on an id shorter than 15 characters is replaced by the generic
                // message. A 10-character id that fails checkMobile shows the generic text, while
                // a 15-character one keeps checkMobile's own message.
                if(userIdEr!=null && userId!=null && userId.length()<15){
                    userIdEr = "账号类型/账号/密码不正确";//账号格式错误
                }
            }

        } else {
            // Types other than "0" only require a non-empty id.
            if (StringUtils.isEmpty(userId)) {
                userIdEr = "用户名不能为空";
            }
        }
        if (userIdEr == null) {
            userIdEr = ValidationUtils.checkPassword(pwd, true);
        }
        // The network state is checked last, only after the input has passed.
        if (userIdEr == null && FundApp.getApp().netError()) {
            //网络错误
            userIdEr = getString(R.string.net_error);
        }
        if (userIdEr != null) {
            showLoadingDialog(null, 0);
            showToast(userIdEr, false);
        } else {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(),false);
            showLoadingMsg("登录中...", true, false);
            // When the id differs from the cached user (or an earlier try with no id left none),
            // userInfo is replaced by the matching stored account, or by an empty TradeUserInf when none matches.
            if (userInfo == null || !StringUtils.isEqual(userId, userInfo.getCardId())) {
                userInfo = findUserByCardId(userId);
            }
            AccountApi.loginByIdNo(userType, userId, pwd, 1, this);
        }
    }

    /** 跳转到找回登录密码工作界面 */
    public void openResetPassword() {
        // Passes the current userType as IT_ID. The result comes back under
        // REQUEST_CODE_RESET_PWD.
        RouterHelper.launchFrag(this,"/user/FragResetLoginPwdStep1", BundleBuilder.build("重置登录密码",
                "IT_ID", userType), REQUEST_CODE_RESET_PWD);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_trade_login, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_register) {//跳转开通页
            openRegister();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTypeSelected(String type, String cardType) {
        // The display name sets the selector text and the hint. The second value becomes userType
        // and picks the stored account to prefill.
        userType = setAccountType(type, cardType);
        fillAccountInput(cardType);
    }

    private void startGestureVerify() {
        GestureChecker.check( this, new FingerResultConsumer() {
            @Override
            public void onFingerResult(int state, Intent intent) {
                // The page finishes as successful whatever state the gesture check reports.
                BundleBuilder.finishSuccess(FragTradeLogin.this, null);
            }
        });
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        int handType = result.mReqOpt.getHandleType();
        // Only replies with handle type 1 are handled. A success without data is treated as a
        // failure and passed to the shared trade error handler.
        if (handType == 1) {
            if (result.isSuccess() && result.mData!=null) {
                HbOneLoginResult res = (HbOneLoginResult)result.mData;
                handleLoginResult(res);
            } else {
                showLoadingDialog(null, 0);
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }
    @Override public boolean onPageEvent(int eventType, Bundle data) {
        switch (eventType) {
            // Page event 13 continues a login that handleLoginResult left pending. Without the
            // flag the event is ignored here. Every event still reaches super.
            case 13: {
                if (pendingOneLogin) {
                    pendingOneLogin = false;
                    showLoadingDialog(null, 0);
                    startGestureVerify();
                }
                break;
            }
        }
        return super.onPageEvent(eventType, data);
    }

    /**
     * 用户登陆信息存储到本地以及账户登陆
     *
     * @param res 登陆信息
     */
    private void handleLoginResult(HbOneLoginResult res) {
        // When isActive is "1", the activation dialog opens for the returned mobile, or for the
        // typed userId when no mobile came back.
        if (StringUtils.isEqual( "1",res.getIsActive())) {
            showLoadingDialog(null, 0);
            //账户未激活
            String apiId = res.getMobile();
            showActivateDialog(StringUtils.isEmpty(apiId) ? userId : apiId);
        } else {
            String hbOneNo = res.getHboneNo();
            AppLog.logTagged(TAG, "用户的一账通账号:" + hbOneNo);
            // Without a one-account number nothing is recorded. The header description is shown as
            // a toast unless it is "成功", in which case the result is only logged.
            if (StringUtils.isEmpty(hbOneNo)) {
                String hed = res.getHeadInfo()==null?null:res.getHeadInfo().getContentDesc();
                //登陆错误
                if (!"成功".equals(hed)) {
                    showToast(hed,false);
                } else {
                    printLog( "handReqLogin", "loginInf=" + res);
                }
            } else {
                // Marked pending so the next page event 13 runs gesture verification and closes
                // the page.
                pendingOneLogin = true;
                //更新用户信息账号部分
                //一账通号
                userInfo.refreshUserInfo(hbOneNo,userId,userType,null);
                //登陆状态改变
                LoginInfoManager.login(userInfo);
                FundApp.getApp().getsF().edit().putBoolean("SF_NEED_LOGIN_PAGE", true).apply();
                // Follow-up requests go to the global service manager with no callback. Some are
                // keyed by the one-account number, others by null.
                ReqOpt herMoneyOpt =
                        new ReqOpt(0, hbOneNo, 6);
                herMoneyOpt.addFlag(96);
                FundApp.getApp().getGlobalServiceMger().execute(herMoneyOpt,null);
                ReqOpt cashInfoOpt =
                        new ReqOpt(0, hbOneNo, 7);
                FundApp.getApp().getGlobalServiceMger().execute(cashInfoOpt,null);
                ReqOpt userNewestOpt =
                        new ReqOpt(0, hbOneNo, 14);
                FundApp.getApp().getGlobalServiceMger().execute(userNewestOpt,null);
                ReqOpt messagopt = new ReqOpt(0, null, 15);
                FundApp.getApp().getGlobalServiceMger().execute(messagopt, null);
                ReqOpt bannerOpt =
                        new ReqOpt(0, null, 8);
                FundApp.getApp().getGlobalServiceMger().execute(bannerOpt, null);
                ReqOpt himl =
                        new ReqOpt(0, null, 17);
                FundApp.getApp().getGlobalServiceMger().execute(himl, null);
                AnalyticsHelper.initWithCoopId(ActiveCodeProvider.ACTIVE_LOGIN, UserCache.getCurrentUser()
                        .getHboneNo());
                // nowdate is parsed with pattern yyyy-MM-dd HH:mm:ss and stored as serverTime.
                long serverTime = DateUtils.parseTime(res.getNowdate(),"yyyy-MM-dd HH:mm:ss");
                GlobalApp.getApp().getsF().edit().putLong("serverTime", serverTime).apply();
            }
        }
    }

    /**
     * 激活账户提示
     */
    private void showActivateDialog(final String id) {
        DialogManager dialogManager = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override public void onButtonClick(int tagDialog, int which) {
                // Only the button reported as which == 3 opens activation. Other buttons do
                // nothing here.
                if (which == 3) {
                    openActivate(id);
                }
            }
        });
        DialogManager.Builder builder =
                new DialogManager.Builder("取消", "去激活", "需要激活", "您的账户需要激活后方可使用").setCancelable(true)
                        .setCanceledOnTouchOutside(true);
        dialogManager.showDialog(getActivity(), builder, 0);
    }

    /**
     * 跳转账户激活界面
     */
    private void openActivate(String id) {
        // The activation page receives the id and the current userType.
        LoginNavigator.startFrag(this, BundleBuilder.build("激活", "IT_ID", id,
                "IT_TYPE", userType, "IT_SIMU", true), 0, true, 512);
    }

    /**
     * 设置账号类型
     *
     * @param type    显示名称
     * @param type2   账号类型
     */
    private String setAccountType(final String type, final String type2) {
        // Returns type2 unchanged so the caller stores it as userType. For example, ("HBVIP", "0")
        // sets the selector to HBVIP and the hint to 请输入HBVIP账号, and returns "0".
        if (StringUtils.isEqual( "账户",type)) {
            userIdInput.setHint(getString(R.string.input_user_id));
            accountTypeView.setText("账户");//显示账户
        }  else if(StringUtils.isEqual("HBVIP",type)){
            accountTypeView.setText(type);
            userIdInput.setHint(String.format("请输入%1$s账号",type));
        } else {
            accountTypeView.setText(type);//显示用户证件类型
            userIdInput.setHint(type + "号码");
        }
        return type2;
    }

    /**
     * Prefills the id box from the first stored account of the given type, or else clears it. An
     * id counts as mobile or account when that validator returns empty. Any other id is kept only
     * if it starts with HBVIP, the type is "0" and the selector does not show 账户. A mobile or
     * account id is cleared while the selector shows HBVIP.
     */
    private void fillAccountInput(String type) {
        TradeUserInf user = findUserByType(type, userList ==null?0:userList.size());
        if (user != null && !user.isEmpty() && !TextUtils.isEmpty(user.getCardId())) {
            userInfo = user;
            String loginId = user.getCardId();
            // userType takes the account's card type, which equals the type searched for.
            userType  = user.getCardType();
            if(StringUtils.isEmpty(loginId)){
                userIdInput.setText("");
                return;
            }
            boolean isMobile = StringUtils.isEmpty(ValidationUtils.checkMobile(loginId, false));
            boolean isAccount = StringUtils.isEmpty(ValidationUtils.checkAccountNo(loginId));
            boolean isValidVip = false;
            if(!isMobile && !isAccount){//非手机号/账号
                isValidVip = loginId.startsWith("HBVIP");
                if(!isValidVip){//非 HBVIP
                    userIdInput.setText("");
                    return;
                }else{
                    if(!StringUtils.isEqual("0",userType)){//非账户类型
                        userIdInput.setText("");
                        return;
                    }else{//账户类型的HBVIP账号
                        if(StringUtils.isEqual(accountTypeView.getText().toString(),"账户")){
                            userIdInput.setText("");
                            return;
                        }
                    }
                }
            }else{
                if(StringUtils.isEqual(accountTypeView.getText().toString(),"HBVIP")){
                    userIdInput.setText("");
                    return;
                }
            }

            // The raw id is kept in the tag and the masked form in the text. doLogin compares the
            // two and sends the tag value.
            userIdInput.setTag(loginId);
            String viewText;
            if(isValidVip){
                viewText = FormatUtils.maskVipAccount(loginId);
            }else{
                viewText = (isAccount || isMobile)? FormatUtils.maskAccount(loginId) :
                        "0".equals(userType)?FormatUtils.maskAccount(loginId):FormatUtils.maskIdNo
                        (loginId);
            }

            userIdInput.setText(viewText);
            passwordInput.requestFocus();
        } else {
            userIdInput.setText("");
        }
    }
    /**
     * Returns the first of the first maxCount entries whose card type matches. Callers pass 0 when
     * userList is null, so the list is never read in that case.
     */
    private TradeUserInf findUserByType(String type, int maxCount) {
        for (int i = 0; i < maxCount; i++) {
            TradeUserInf localUser = userList.get(i);
            if (StringUtils.isEqual(type, localUser.getCardType())) {
                return localUser;
            }
        }
        return null;
    }
    /**
     * Returns null for an empty id. Entries with a null card id are skipped. When no entry
     * matches, a new empty TradeUserInf is returned instead of null.
     */
    private TradeUserInf findUserByCardId(String cardId) {
        if (StringUtils.isEmpty(cardId)) {
            return null;
        }
        for (int i = 0, maxCount = userList ==null?0:userList.size(); i < maxCount; i++) {
            TradeUserInf localUser = userList.get(i);
            if (localUser.getCardId() == null) {
                continue;
            }
            if (StringUtils.isEqual(localUser.getCardId(),cardId)) {
                return localUser;
            }
        }
        return new TradeUserInf(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_trade_login;
    }

    private void requestLoginConfig() {
        // The helper is created once and reused on later calls.
        if(loginPresenter == null){
            loginPresenter = new ContractQueryHelper(this);
        }
        loginPresenter.queryContract("1", "1005");

        loginPresenter.queryUserContract(UserCache.getCurrentUser().getHboneNo(),null,null);
    }

    @Override
    public void onDataChanged(QueryRequest query, HomeBanner2 advBean) {
        // A null bean leaves the current tip and link unchanged.
        if(advBean!=null){
            showTip(advBean.getTipMsg());
            linkUrl = advBean.getLink();
        }
    }

    private void showTip(String tip) {
        // Visibility is set on the tip's parent, so the whole tip row hides or shows.
        if(StringUtils.isEmpty(tip)){
            ((View) messageView.getParent()).setVisibility(View.GONE);
        }else{
            ((View) messageView.getParent()).setVisibility(View.VISIBLE);
            messageView.setText(tip);
        }
    }

    @Override
    public boolean onKeyBack(boolean fromTouch) {
        // When opened from DEFAULT_FROM, back starts the routed main screen with CLEAR_TOP (if the
        // route resolves) and then finishes this activity. Otherwise only this page closes. The
        // key is consumed either way.
        if(loginFrom == DEFAULT_FROM){
            Class<?> homePage = RouterHelper.getDestinationClass("/main/AtyTbMain");
            if (homePage != null) {
                Intent main = new Intent(getActivity(), homePage);
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main);
            }
            getActivity().finish();
        }else {
            BundleBuilder.finishPage(this, null);
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reset flow returns the password in IT_ID and the account in IT_FROM. Both are filled
        // in and the login tap is replayed, so doLogin's usual checks still run.
        if (requestCode == REQUEST_CODE_RESET_PWD) {//重置密码返回，直接请求登录
            if (data != null) {
                String password = data.getStringExtra("IT_ID");
                String accountId = data.getStringExtra("IT_FROM");
                userIdInput.setText(accountId);
                passwordInput.setText(password);
                onXmlBtClick(loginButton);
            }
        }else{
            // Other results act only on RESULT_CANCELED with data, refilling the id as initData
            // does.
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                String entity = data.getStringExtra("IT_ENTITY");
                if (!TextUtils.isEmpty(entity)) {
                    fillUserId(entity);
                } else {
                    loadAccountList();
                }
            }
        }
    }

    private void fillUserId(String it_entity) {
        // The entity is accepted when checkMobile returns null or its trimmed text is 11
        // characters long, so an 11-character entity passes even if checkMobile rejects it. Other
        // entities are ignored and the box keeps its text.
        if(ValidationUtils.checkMobile(it_entity,false)==null ||it_entity.trim().length()==11){
            if(!"0".equals(userType)){
                userType = "0";//只有手机号 直接账户类型
                userIdInput.setHint(getString(R.string.input_user_id));
            }
            userIdInput.setText(it_entity);
            passwordInput.requestFocus();
        }
    }

    @Override
    public void onChildResult(AbsHbFrag childFrag, Bundle data) {
        if(data!=null){
            // Same replay as the reset-password result, but the data comes from a child fragment
            // and the loading message is shown first.
            showLoadingMsg("登录中...", true, false);
            String password = data.getString("IT_ID");
            String accountId = data.getString("IT_FROM");
            userIdInput.setText(accountId);
            passwordInput.setText(password);
            onXmlBtClick(loginButton);
        }
    }

    public void onFocusChange(EditText view, boolean focused) {
        // Runs only when the password box gains focus.
        if (view == passwordInput && focused) {
            ViewUtils.scrollToViewDelayed(this.scrollView, loginButton, 20,250);
        }
    }

    @Override
    public void onSelectionChanged(EditText view, int selStart, int selEnd) {

    }

    @Override
    public void onTextChanged(EditText editView, CharSequence text, int oldLen, int
            headLen, int footLen) {

        if (text != null) {
            String inputStr = String.valueOf(text);
            // Any text containing '*' that is exactly 17 or 10 characters long is cleared at once.
            // This applies to both inputs, since both register this listener.
            if(!StringUtils.isEmpty(inputStr) && inputStr.contains("*") &&
                    (inputStr.length()==17||inputStr.length()==10)){
                editView.setText("");
            }
        }
    }

    /**
     * 请求本地的账号列表并设置默认账户类型
     */
    private void loadAccountList() {
        // The result arrives asynchronously. If the fragment has no activity by then, it is
        // dropped.
        ServiceLocator.getAccountService().loadTradeUsers()
                .subscribe(new PrintErrorObserver() {
                    @Override
                    public void onNext(Object obj) {
                        ArrayList<TradeUserInf> localAccounts = (ArrayList<TradeUserInf>) obj;
                        boolean hasSelect = false;
                        if(getActivity()==null){
                            return;
                        }
                        if (localAccounts != null) {
                            userList = localAccounts;
                            if (userList.size() > 0) {
                                String type = userList.get(0).getCardType();//默认跳转为最新登录类型
                                // The first entry's type is adopted only while userType is empty.
                                // userType starts as "0", so in other cases the branch below keeps
                                // "0" and prefills for that type.
                                if(!StringUtils.isEmpty(type) && StringUtils.isEmpty(userType)) { //指定的账户类型没有时，设置新的选择类型
                                    userType = type;
                                    hasSelect = true;
                                    fillAccountInput(userType);
                                }
                            }
                        }
                        if(!hasSelect) {
                            userType = "0";
                            fillAccountInput(userType);
                        }
                    }

                });
    }
}
