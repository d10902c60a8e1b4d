/*
 * Builds the account-management screen, filling rows for nickname, phone, real-name state, risk
 * level, bank-card count, cash-dividend mode, tax-residency state and third-party binding from a
 * CustInf. Cached data paints the rows first, then the server is re-queried, and later cache
 * changes arrive through a LiveData observer that repaints everything via refreshAccountInfo.
 * Network replies come back in onReqNetFinished, keyed by handle type. Row taps in onXmlBtClick
 * open other pages, often gated by LoginInfoManager.runWhenLoggedIn, and their results return
 * through onActivityResult or onResult to trigger partial refreshes. A logout observer finishes
 * the host activity when a logout is signalled.
 */
package com.evlavo.fund.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.evlavo.analytics.AnalyticsConfig2;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.listener.ActivityResultListener;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.dialog.PresenterNameAuth;
import com.evlavo.fund.user.account.thirdlogin.WeChatAuthContract;
import com.evlavo.fund.user.account.thirdlogin.WeChatAuthPresenter;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.login.LogoutObserver;
import com.evlavo.login.LoginObservableImpl;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Acts as the network listener for AccountApi calls (IReqNetFinished) and as the login-flow
 * callback (LoginCallback) for the bank-card and dividend rows.
 */
public class FragAccountMgr extends AbsHbFrag implements LoginCallback, IReqNetFinished {

    /**
     * Handle types sent with each AccountApi request and read back in onReqNetFinished to tell an
     * account-info reply from a bank-card reply.
     */
    private static final int REQ_HANDLE_ACCOUNT_INFO = 2;
    private static final int REQ_HANDLE_BANK_CARDS = 3;

    /**
     * Request codes matched in onActivityResult; the risk pages and the real-name wait use the
     * literal 102 instead, which onActivityResult checks before the result-code test.
     */
    private static final int REQ_REAL_NAME_AUTH = 11;
    private static final int REQ_CARD_UPLOAD = 12;
    private static final int REQ_NICKNAME_MODIFY = 13;
    private static final int REQ_CARD_ID_UPLOAD = 14;
    private static final int REQ_TAXATION_ANNOUNCEMENT = 15;
    private static final int REQ_PWD_SETTING = 16;
    private static final int REQ_BANK_CARD_REFRESH = 100;
    private static final int REQ_CASH_DIV_MODE = 101;

    @BindView(R.id.lay_content)
    View contentView;

    @BindView(R.id.stateview)
    CommonExceptionEmptyView stateView;

    @BindView(R.id.modify_phone_tv)
    TextView modifyPhoneTv;
    @BindView(R.id.tv_phoneNum)
    TextView mTvPhoneNum;

    @BindView(R.id.tv_authStatus)
    TextView mTvCertifiedStatus;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    /**
     * Nickname passed to the nickname editor as its initial value; set only by saveCustInf and by
     * the editor's result, not by setNickname, so it stays null until one of those runs.
     */
    private String nickname;


    @BindView(R.id.tv_riskLevel)
    TextView mTvRiskLevel;

    @BindView(R.id.tv_bankCount)
    TextView mTvBankCount;

    @BindView(R.id.lay_cash_div_mode)
    View mLayCashDivMode;

    @BindView(R.id.tv_cash_div_mode)
    TextView mTvDivMode;

    @BindView(R.id.tv_state_taxation_announcement)
    TextView tvStateTaxationAnnouncement;

    @BindView(R.id.lay_change_account)
    View layChangeAccount;

    @BindView(R.id.lay_third_auth)
    View layThirdAuth;

    @BindView(R.id.tv_third_auth)
    TextView tvThirdAuth;

    /**
     * Repaints every row whenever the cached CustInf changes; a null value is skipped, so the rows
     * keep what they last showed.
     */
    private Observer<CustInf> custInfObserver = new Observer<CustInf>() {
        @Override
        public void onChanged(@Nullable CustInf custInf) {
            if(custInf!=null){
                refreshAccountInfo(custInf);
            }
        }
    };

    /**
     * Closes the host activity on logout; getActivity is checked because the callback may arrive
     * after the fragment is detached.
     */
    private LogoutObserver loginStateListener = new LogoutObserver() {
        @Override
        public void onLogout() {
            Activity activity = getActivity();
            if(activity!=null){
                activity.finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_mgr;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Any post on this key, whatever its Boolean value, re-queries bank cards; the fragment is
        // passed as the owner of the observation.
        EventBus.getInstance().with("BUS_KEY_UPDATE_BANK_CARD",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                queryBankCards();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The error/empty view is hidden up front and the content shown, since this screen never
        // switches back to the state view.
        stateView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        // Painting from the cache first keeps the screen filled while reloadAccountInfo waits on
        // the network.
        CustInf custInf = UserCache.getUserInf();
        if(custInf!=null){
            refreshAccountInfo(custInf);
        }

        reloadAccountInfo();
        // Registered after the reload is started, so the cache update made by saveCustInf when the
        // reply lands is seen as a change and repaints the rows.
        UserCache.getUserInfLiveData().observe(this,custInfObserver);
        loadAuthEntryVisibility();
        LoginObservableImpl.getInstance().bindLogoutObserver(loginStateListener,this);
    }

    /**
     * Reads two string flags from app preferences on an IO thread and, on the main thread, shows
     * each row only when its stored value equals "1". A missing key gives "" and so hides the row,
     * as does any error. The third-auth row is also set by refreshThirdAuth, so whichever of the
     * two runs last decides its visibility.
     */
    private void loadAuthEntryVisibility() {
        Single.just("zhanghuqiehuan")
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String key) throws Exception {
                        // The "" default makes an absent key behave like any non-"1" value: the
                        // row is hidden.
                        return Single.just(GlobalApp.getApp().getsF().getString(key,""));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver<String>(this, ClearViewModel.class) {
                    @Override
                    public void onSuccess(String authEntryVisibility) {
                        updateLayChangeVisibility(authEntryVisibility);
                    }

                    private void updateLayChangeVisibility(String authEntryVisibility) {
                        // Only the exact string "1" shows the row; values such as "0", "true" or
                        // "" hide it.
                        layChangeAccount.setVisibility(StringUtils.isEqual("1",authEntryVisibility)?View.VISIBLE:View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        layChangeAccount.setVisibility(View.GONE);
                    }
                });

        // Same pipeline as above, but for the third-party-auth row under its own preference key.
        Single.just("WXDL")
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String key) throws Exception {
                        return Single.just(GlobalApp.getApp().getsF().getString(key,""));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver<String>(this, ClearViewModel.class) {
                    @Override
                    public void onSuccess(String authEntryVisibility) {
                        updateThirdAuthVisibility(authEntryVisibility);
                    }

                    private void updateThirdAuthVisibility(String authEntryVisibility) {
                        layThirdAuth.setVisibility(StringUtils.isEqual("1",authEntryVisibility)?View.VISIBLE:View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        layThirdAuth.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Appends the count unit to the server's count string, so "2" becomes "2张"; a null or empty
     * string clears the text. setBankCountFromCards writes the same view from the card list
     * instead.
     */
    private void setBankCount(String bankCount) {
        String text = "";
        if (!StringUtils.isEmpty(bankCount)) {
            text = bankCount + "张";
        }
        mTvBankCount.setText(text);
    }

    /**
     * Pushes each CustInf field into its row. The setters take the values passed in, except
     * setRiskLevel and the certified-status text, which also read UserCache.
     */
    private void refreshAccountInfo(@NonNull CustInf custInf){
        setNickname(custInf.getNickName());
        setCashDivMode(custInf.getFinaDirect());
        setCertifiedStatus(custInf.accountState);
        setTaxationState(custInf.isCrsFlag());
        setPhoneNum(custInf.getMobile());
        setBankCount(custInf.getBindBankCount());
        setRiskLevel(custInf);
        refreshThirdAuth();
    }

    /**
     * Returns early when no context is attached, because a drawable is loaded below. The row is
     * hidden when WeChat is disabled, or when it is neither installed nor bound. For example,
     * enabled, not installed and bound gives a visible row with the icon, while enabled, not
     * installed and unbound hides it.
     */
    private void refreshThirdAuth(){
        if(getContext()==null){
            return;
        }
        // A new presenter is created on each refresh and read only for these three flags.
        WeChatAuthContract.Presenter weChatAuthPresenter = new WeChatAuthPresenter();
        boolean weChatBound = weChatAuthPresenter.isWeChatBound();
        boolean weChatInstalled = WeChatAuthPresenter.isWeChatInstalled();
        boolean weChatEnabled = weChatAuthPresenter.isWeChatEnabled();
        if(!weChatEnabled || (!weChatInstalled && !weChatBound)) {
            layThirdAuth.setVisibility(View.GONE);
            return;
        }
        layThirdAuth.setVisibility(View.VISIBLE);
        if(weChatBound){
            Drawable wechat = ContextCompat.getDrawable(getContext(), R.drawable.icon_wechat);
            if(wechat!=null){
                // Bounds must be set before the drawable is appended, because a drawable span
                // draws at its bounds; both sides are DensityUtils.toPx(25f).
                wechat.setBounds(0,0, DensityUtils.toPx(25f),DensityUtils.toPx(25f));
                // The single-space text gives the span one character to replace, which is the
                // range 0 to 1 passed to appendDrawable.
                tvThirdAuth.setText( new SpanBuilder(" ")
                        .appendDrawable(0,1,wechat));
            }
        }else{
            // When WeChat is not bound, fixed text is shown in place of the icon.
            tvThirdAuth.setText("未绑定");
        }
    }

    private void setNickname(String nickname){
        // A null or empty nickname shows a fixed prompt, so the row is never blank.
        if(!StringUtils.isEmpty(nickname)){
            mTvNickname.setText(nickname);
        }else{
            mTvNickname.setText("取个昵称吧");
        }
    }

    /**
     * An empty number shows an add prompt. Otherwise the middle of the number is masked, and a
     * right arrow is added only in account state three. If the fragment is detached in that case,
     * the masked text stays but the arrow is not changed.
     */
    private void setPhoneNum(String accountPhoneNum){
        if (TextUtils.isEmpty(accountPhoneNum)) {
            mTvPhoneNum.setText("新增");
        } else {
            mTvPhoneNum.setText(FormatUtils.maskMiddle(accountPhoneNum));
            if(AccountOpenUtil.isAccountStateThree()){
                if (getActivity() == null) return;
                Drawable right = ContextCompat.getDrawable(getActivity(), R.drawable.more_right);
                mTvPhoneNum.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            }else{
                mTvPhoneNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    private void setTaxationState(boolean isCrsFlag){
        // Only the boolean flag matters; true and false each map to a fixed label.
        String text = isCrsFlag?"已确认":"未完成";
        tvStateTaxationAnnouncement.setText(text);
    }

    private void setCertifiedStatus(String stateCode){
        mTvCertifiedStatus.setText(getCertifiedStatusText(stateCode));
    }

    private void setRiskLevel(CustInf custInf){
        mTvRiskLevel.setText(getRiskLevelText(custInf));
    }

    /**
     * 账户状态对应的认证文案：1 去开户，2 去激活，3 资料未补全时提示补充
     */
    private String getCertifiedStatusText(String userStateCode) {
        // State "3" returns a prompt only when the cached CustInf is missing or name auth is
        // incomplete. A completed state "3", and any code other than "1", "2" or "3", falls
        // through to the empty string.
        if (StringUtils.isEqual("1", userStateCode)) {
            return "去开户";
        } else if (StringUtils.isEqual("2", userStateCode)) {
            return "去激活";
        } else if (StringUtils.isEqual("3", userStateCode)) {
            if (UserCache.getUserInf() == null) {
                return "资料待补充";
            } else if (!PresenterNameAuth.isNameAuthComplete(UserCache.getUserInf())) {
                return "资料待补充";
            }
        }
        return "";
    }

    /**
     * Checked in order: a pending professional check, then professional investor status from
     * UserCache, then an empty memo or an isTestRisk of "0" (both shown as not evaluated), then
     * expiry. For example, a non-professional with memo "稳健", isTestRisk "1" and no expiry gets
     * "稳健" back.
     */
    private String getRiskLevelText(CustInf custinf) {
        if (custinf == null) return "--";
        if (custinf.isNeedCheckProInvestor())
            return "专业投资者(待验证)";
        else if (UserCache.getRiskLevel().isProfessionalInvestor()) {
            return "专业投资者";
        } else {
            if (StringUtils.isEmpty(custinf.getCustRiskLevelMemo())) return "未评测";
            if (TextUtils.equals("0", custinf.getIsTestRisk())) return "未评测";

            if (!UserCache.getRiskLevel().isProfessionalInvestor() && custinf.isRiskExpire()) {
                return "已过期";
            }

            if (StringUtils.isEmpty(custinf.getCustRiskLevelMemo())) return "--";
        }
        return custinf.getCustRiskLevelMemo();
    }

    private void setCashDivMode(String mode) {
        // When no user is logged in, the method returns before the row is touched, so the row
        // keeps its layout visibility.
        if(!UserCache.getCurrentUser().isLogined()){
            return;
        }

        mLayCashDivMode.setVisibility(View.VISIBLE);
        // Outside account state three the text is cleared; inside it, mode "1" maps to one label
        // and any other value, null included, maps to the other.
        if(AccountOpenUtil.isAccountStateThree()){
            String modeText;
            if(StringUtils.isEqual("1",mode)){
                modeText = "发放到储蓄罐";
            }else {
                modeText = "发放到银行卡";
            }
            mTvDivMode.setText(modeText);
        }else{
            mTvDivMode.setText("");
        }
    }

    private void showLoading10() {
        showLoadingMsg(getString(R.string.loading), true, false);
    }

    /**
     * Returns false only for ids it does not handle. Every handled id returns true, including the
     * early returns taken when the fragment has no activity.
     */
    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_nickname) {
            // Passes the nickname field, which may still be null if no server reply or edit has
            // happened yet.
            RouterHelper.launchFrag(this, "/user/FragNicknameModify", BundleBuilder.build("昵称", "IT_ENTITY", nickname)
                    , REQ_NICKNAME_MODIFY);
        } else if (id == R.id.lay_modify_phone) {
            onModifyPhoneClick();
        } else if (id == R.id.lay_cardid_upload) {
            onCardIdUploadClick();
        } else if (id == R.id.lay_risk_level) {
            GlobalApp.getApp().getAnalyticsHelper().trackEventWithParams(getActivity(), AnalyticsEvents.RISK_LEVEL_CLICK, "type", "风险测评");
            onRiskLevelClick();
        } else if (id == R.id.tv_submit) {
            logout();
        } else if (id == R.id.lay_bank_mgr) {
            // Both branches go through navigateLogin with this fragment as the LoginCallback, so
            // onResult re-queries bank cards when the flow returns OK. Logged-in users pass 5 and
            // 1026 inside runWhenLoggedIn; others pass 0 and 128 directly.
            if (UserCache.getCurrentUser().isLogined()) {
                if (getActivity() == null) return true;
                LoginInfoManager.runWhenLoggedIn(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        LoginNavigator.navigateLogin(FragAccountMgr.this, null, 5, FragAccountMgr.this, 1026);
                    }
                });
            } else {
                LoginNavigator.navigateLogin(this, null, 0, this, 128);
            }
        } else if (id == R.id.lay_cash_div_mode) {
            // If logged in, the dividend-mode picker opens with REQ_CASH_DIV_MODE, and its OK
            // result text is written straight into the row. If not, the same login navigation as
            // the bank row is used.
            if (UserCache.getCurrentUser().isLogined()) {
                if (getActivity() == null) return true;
                LoginInfoManager.runWhenLoggedIn(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        RouterHelper.launchFrag(FragAccountMgr.this, "/user/FragCashDivModeSelect", BundleBuilder.build("现金回款方式"), REQ_CASH_DIV_MODE);
                    }
                });
            } else {
                LoginNavigator.navigateLogin(this, null, 0, this, 128);
            }
        } else if (id == R.id.lay_taxation_announcement) {
            if (getActivity() == null) return true;
            // The web page URL is looked up by key at click time, and the page's IT_STATUS result
            // is read under REQ_TAXATION_ANNOUNCEMENT.
            LoginInfoManager.runWhenLoggedIn(getActivity(), new Runnable() {
                @Override
                public void run() {
                    RouterHelper.launchFrag(FragAccountMgr.this,"/web/FragWebView", BundleBuilder.build("", "IT_URL",ParserUriZipResource.getUrlWithKey("NEW_SELECT_FISCAL_RESIDENT")), REQ_TAXATION_ANNOUNCEMENT);
                }
            });
        } else if (id == R.id.lay_pwd_setting) {
            // A successful return from the password page logs the user out (see onActivityResult).
            RouterHelper.launchFrag(this, "/user/FragPwdSetting", BundleBuilder.build("安全中心"), REQ_PWD_SETTING);
        } else if(id == R.id.lay_change_account){
            // No request code is passed here or for the third-auth list, so their returns trigger
            // no refresh.
            AnalyticsHelper.trackEventVarargs(getActivity(), "71410");
            RouterHelper.launchFrag(this,"/user/FragAccountLoginList",null);
        } else if(id == R.id.lay_third_auth){
            RouterHelper.launchFrag(this,"/user/FragThirdAuthList",BundleBuilder.build("第三方账号"));
        }else {
            return false;
        }
        return true;
    }

    /**
     * 修改手机号开局
     */
    private void onModifyPhoneClick() {
        // The runnable reads the cached mobile when it runs, not at click time, to choose between
        // the modify and bind pages.
        if (getActivity() == null) return;
        LoginInfoManager.runWhenLoggedIn(getActivity(), new Runnable() {
            @Override
            public void run() {
                if (UserCache.getUserInf() != null && !TextUtils.isEmpty(UserCache.getUserInf().getMobile())) {
                    RouterHelper.launchFrag(FragAccountMgr.this, "/user/FragModifyPhoneNum", BundleBuilder.build("修改手机号码"));
                } else {
                    RouterHelper.launchFrag(FragAccountMgr.this, "/user/FragBindPhone", BundleBuilder.build("绑定手机号"));
                }
            }
        });
    }

    /**
     * 实名认证
     */
    private void onCardIdUploadClick() {
        // Dispatches on account state: state one waits for a result and reloads, state two starts
        // a login-driven flow with the real-name and card-id request codes, state three opens the
        // real-name info page, and any other state shows an error toast.
        if(AccountOpenUtil.isAccountStateOne()){
            waitForResultThenRefresh();
        }else if(AccountOpenUtil.isAccountStateTwo()){
            LoginNavigator.navigateLogin(this,BundleBuilder.build(""),REQ_REAL_NAME_AUTH,REQ_CARD_ID_UPLOAD, 512);
        }else if(AccountOpenUtil.isAccountStateThree()){
            openRealNameInfo();
        }else{
            showMessage("服务器开小差啦，请稍后再试", false);
        }
    }

    private void openRealNameInfo(){
        RouterHelper.launchFrag(this, "/user/FragRealNameInfo", BundleBuilder.build("实名信息"));
    }

    /**
     * Starts navigation, then registers a result listener. The listener reloads account info only
     * for request 102 with RESULT_OK and returns false in that case; it returns true for every
     * other result.
     */
    private void waitForResultThenRefresh() {
        LoginNavigator.navigateLogin(this, null, 0, null, 262144);
        addActivityResultListener(new ActivityResultListener() {
            @Override
            public boolean onActivityResult(int i, int resultCode, Intent intent) {
                if (102 == i && Activity.RESULT_OK == resultCode) {
                    reloadAccountInfo();
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * The fragment is removed from logout notifications before loginOut runs, and the activity is
     * finished here directly. The analytics channel code is also reset to "0" on this path.
     */
    private void logout() {
        LoginObservableImpl.getInstance().removeLogoutObserver(loginStateListener);
        LoginInfoManager.loginOut(true);
        AnalyticsConfig2.channelCode = "0";
        Activity activity = getActivity();
        if (activity != null) {
            AnalyticsHelper.trackEventVarargs(activity, "71420");
            getActivity().finish();
        }
    }
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // Replies that arrive after the fragment is detached are dropped, and handle types other
        // than the two below are ignored.
        if(getActivity()==null){
            return;
        }
        switch (reqResult.mReqOpt.getHandleType()) {
            case REQ_HANDLE_ACCOUNT_INFO:
                showLoadingDialog(null,0);
                if (reqResult.isSuccess() && reqResult.mData!=null) {
                    // This branch paints no rows itself. It updates the nickname field and the
                    // cache, and the cache's LiveData observer repaints the rows.
                    saveCustInf((CustInf) reqResult.mData);
                } else {
                    if(reqResult.mErr != null) {
                        HandleErrorMgr.handTradeErr(reqResult.mErr, true);
                    }
                }
                break;
            case REQ_HANDLE_BANK_CARDS:
                if (reqResult.isSuccess() && reqResult.mData!=null) {
                    CustCards cards = (CustCards) reqResult.mData;
                    UserCache.updateCards(cards,null);
                    setBankCountFromCards(cards);
                } else {
                    // On failure the cached cards are cleared with the error, and
                    // setBankCountFromCards(null) then falls back to UserCache.getCards().
                    UserCache.updateCards((CustCards)null,reqResult.mErr);
                    setBankCountFromCards(null);
                    HandleErrorMgr.handTradeErr(reqResult.mErr, true);
                }
                break;
        }
    }

    /**
     * Does nothing without a user number, so callers may use it freely when logged out. Otherwise
     * it shows loading and queries customer info, replying under REQ_HANDLE_ACCOUNT_INFO.
     */
    private void reloadAccountInfo(){
        String uid = UserCache.getCurrentUser().getHboneNo();
        if(TextUtils.isEmpty(uid)){
            return;
        }
        showLoadingDialog(null,0);
        showLoading10();
        AccountApi.queryMemberCustInfo(uid,true,false,true,true,REQ_HANDLE_ACCOUNT_INFO,new NetCallback(this,this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 reloads account info whatever the result code, because it is checked before
        // the RESULT_OK filter below.
        if (requestCode == 102) {
            reloadAccountInfo();
        }
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case REQ_BANK_CARD_REFRESH:
                queryBankCards();
                break;
            case REQ_CASH_DIV_MODE:
                String modeText = data.getStringExtra("CASH_DIV_MODE");
                mTvDivMode.setText(modeText);
                break;
            case REQ_REAL_NAME_AUTH:
            case REQ_CARD_UPLOAD:
                refreshAccountState();
                break;
            case REQ_NICKNAME_MODIFY:
                nickname = data.getStringExtra("IT_NAME");
                mTvNickname.setText(nickname);
                break;
            case REQ_CARD_ID_UPLOAD:
                CustInf userInf = UserCache.getUserInf();
                // Card-id upload success sets the cached user state to "3" locally and saves it
                // before re-reading the certified status, without waiting for a server reload.
                userInf.setUserState("3");
                UserCache.updateUserInf(userInf,null);
                refreshAccountState();
                break;
            case REQ_TAXATION_ANNOUNCEMENT:
                // The taxation row is only ever set to confirmed here; any other status leaves the
                // current text.
                if(data != null && data.hasExtra("IT_STATUS") && "1".equals(data.getStringExtra("IT_STATUS"))){
                    setTaxationState(true);
                }
                break;
            case REQ_PWD_SETTING:
                logout();
                break;
        }
    }

    /**
     * Re-reads accountState from the cached CustInf; nothing changes when the cache is empty.
     */
    private void refreshAccountState(){
        if(UserCache.getUserInf() != null){
            setCertifiedStatus(UserCache.getUserInf().accountState);
        }
    }

    /**
     * Keeps the nickname field in step with the server, then hands the CustInf to the cache.
     */
    private void saveCustInf(CustInf custInf) {
        nickname = custInf.getNickName();
        UserCache.updateUserInf(custInf,null);
    }

    @Override
    public void onResult(int returnCode, Bundle data, LoginResult loginResult) {
        if (returnCode == Activity.RESULT_OK && UserCache.getCurrentUser().isLogined()) {
            queryBankCards();
        }
    }

    private void queryBankCards(){
        String uid = UserCache.getCurrentUser().getHboneNo();
        // Skips the query when there is no user number or the account is not opened, so no
        // bank-card reply is expected in those cases.
        if(TextUtils.isEmpty(uid) || !AccountOpenUtil.isAccountOpened()){
            return;
        }
        AccountApi.queryCustBankCards(uid,REQ_HANDLE_BANK_CARDS,new NetCallback(this,this));
    }

    /**
     * Counts the cards, falling back to the cache when the argument is null. For example, three
     * cards on an opened account show "3张", while zero cards or an unopened account clear the
     * text.
     */
    private void setBankCountFromCards(@Nullable CustCards cards){
        if(cards == null){
            cards = UserCache.getCards();
        }
        List<CustCard> list = cards == null?null:cards.getCustCards();
        // Guards against the bound TextView being absent before the text is written.
        if(mTvBankCount!=null){
            int size = list == null?0:list.size();
            if(AccountOpenUtil.isAccountOpened()){
                if(size>0){
                    mTvBankCount.setText(size+"张");
                }else {
                    mTvBankCount.setText("");
                }
            }else{
                mTvBankCount.setText("");
            }
        }
    }

    @Override
    public boolean onPageEvent(int event, Bundle bundle) {
        super.onPageEvent(event, bundle);
        // Page event 140 reloads account info. The method always returns false, even after
        // handling the event.
        if(event == 140){
            reloadAccountInfo();
        }
        return false;
    }

    private void onRiskLevelClick() {
        // With no cached CustInf, the tap only starts a reload; the user must tap again once data
        // arrives.
        if(UserCache.getUserInf() == null){
            reloadAccountInfo();
            return;
        }

        // Investor type "2", or a pending professional check, goes straight to the risk-info page.
        // Otherwise, missing risk data starts an evaluation, an expired test runs the expiry
        // check, and a valid test opens either the KYC result or the risk info, depending on
        // isTestRiskLevel.
        if (TextUtils.equals("2", UserCache.getUserInf().getInvestorType()) || UserCache.getUserInf().isNeedCheckProInvestor()) {
            openRiskInfo();
        } else {
            if (TextUtils.isEmpty(UserCache.getUserInf().getCustRiskLevel()) || TextUtils.equals("0", UserCache.getUserInf().getIsTestRisk())) {
                // 没做过风险测评，去做风险测评
                RiskEvaluationHelper.startRiskEvaluation(this,1,null);
            } else {
                if(UserCache.getUserInf().isRiskExpire()){
                    RiskEvaluationHelper.checkRiskTestExpired(true,this,true);
                    return;
                }
                if(isTestRiskLevel()){
                    openSmKycResult();
                }else{
                    openRiskInfo();
                }
            }
        }
    }
    /**
     * A missing RiskLevel counts as not an SM test, so the plain risk-info page is opened.
     */
    private boolean isTestRiskLevel(){
        RiskLevel riskLevel = UserCache.getRiskLevel();
        return riskLevel == null? false: riskLevel.isTestSM();
    }


    private void openRiskInfo(){
        // Both risk pages use request code 102, so returning from them reloads account info in
        // onActivityResult.
        RouterHelper.launchFrag(this, "/user/FragRiskInfo", BundleBuilder.build("风险等级"), 102);
    }

    private void openSmKycResult(){
        RouterHelper.launchFrag(this, "/sm/FragSmKycResultPage", BundleBuilder.build("风险测评","IT_FROM",true), 102);
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }
}
