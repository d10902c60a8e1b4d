/*
 * Runs the second step of account activation using the UserCertInfo built by Step1. When that
 * info's apply-deal number equals "1", the user must also enter a real name, an ID number and a
 * trade password; otherwise the real-name and trade-password sections are hidden and the login
 * password is the main input. After local checks, activateAccount is sent. On success the trade
 * user is refreshed, and the flow either jumps straight to the account result (simu) or first goes
 * through card binding, an optional risk test and the gesture check. Each launched screen returns
 * to onActivityResult, which picks the next step by request code.
 */
package com.evlavo.fund.user.acctnew;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.HbOneActivityResult;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;
import com.evlavo.lib.utils.VerifyUtils;

public class FragActivityStep2 extends AbsHbFrag implements IReqNetFinished {
    /**
     * Handle type for the activation request, matched in onReqNetFinished.
     */
    private static final int REQ_OPEN_ACCOUNT = 1;

    /**
     * Request codes for the screens launched after activation. onActivityResult chains on these
     * and never looks at the result code.
     */
    private static final int REQ_BIND_BANK_CARD = 200;
    private static final int REQ_ACTIVE_CARD_LIST = 201;
    private static final int REQ_FINGER = 202;
    private static final int REQ_ACCOUNT_RESULT = 203;

    @BindView(R.id.et_real_name)
    ClearableEdittext mEtRealName;
    @BindView(R.id.et_identify)
    ClearableEdittext mEtIdentify;
    @BindView(R.id.et_input_login_pwd)
    ClearableEdittext mEtLoginPwd;
    @BindView(R.id.et_input_trade_pwd)
    ClearableEdittext mEtTradePwd;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.pb_request)
    ProgressBar mPb;
    @BindView(R.id.lay_realname)
    View mLayRealName;
    @BindView(R.id.lay_tradepwd)
    View mLayTradePwd;

    /**
     * Snapshots taken on submit. realName, identifyNo and tradePwd are filled only when the
     * apply-deal number is "1", so otherwise they stay unset when passed to activateAccount.
     */
    private String realName;
    private String identifyNo;
    private String loginPwd;
    private String tradePwd;

    private InputChecker inputChecker;
    private UserCertInfo certInfo;
    private boolean simu;

    /**
     * Handed to AccountOpenUtil.refreshTradeUser after a successful activation.
     */
    private TradeUserInf tradeUser = new TradeUserInf();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_acitvity_step_2;
    }

    @Override
    protected void initView(View view, Bundle savedInst) {
        // Both password fields use clear type 1. The login-password rule is registered here for
        // every flow; the remaining rules are added in initArgs only for "1".
        mEtLoginPwd.setClearType(1);
        mEtTradePwd.setClearType(1);
        mTvSubmit.setEnabled(false);
        inputChecker = new InputChecker(mTvSubmit).addValidator(new InputChecker.ValidationRule(1, mEtLoginPwd));
        SpacingTextWatcher.limitInputFilters(mEtLoginPwd);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if (null == bundle) { return; }
        simu = bundle.getBoolean("IT_SIMU");
        certInfo = bundle.getParcelable("IT_ENTITY");
        // onXmlBtClick reads certInfo, so IT_ENTITY must be supplied. Any apply-deal number other
        // than "1" hides the two sections and moves focus to the login password.
        if (certInfo != null && !StringUtils.isEqual((Object) "1", certInfo.getUserApplyDealNo())) {
            mLayRealName.setVisibility(View.GONE);
            mLayTradePwd.setVisibility(View.GONE);
            mEtLoginPwd.requestFocus();
        } else {
            // For "1" the checker also gets the name, the ID and the trade password, with rule
            // types 0, 0 and 2.
            inputChecker.addValidator(new InputChecker.ValidationRule(0, mEtRealName))
                    .addValidator(new InputChecker.ValidationRule(0, mEtIdentify))
                    .addValidator(new InputChecker.ValidationRule(2, mEtTradePwd));
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_regi_call, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_what_call) {
            callService();
        }
        return super.onOptionsItemSelected(item);
    }

    private void callService() {
        Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // These fields are read only for "1". The ID is uppercased, so a trailing
                // lowercase x becomes X, for example.
                if (StringUtils.isEqual((Object) "1", certInfo.getUserApplyDealNo())) {
                    realName = mEtRealName.getText().toString().trim();
                    identifyNo = mEtIdentify.getText().toString().trim().toUpperCase();
                    tradePwd = mEtTradePwd.getText().toString().trim();
                }

                loginPwd = mEtLoginPwd.getText().toString().trim();
                // When checkInput returns true, processing stops here, skipping both the request
                // and super.onXmlBtClick.
                if (checkInput()) { return true; }
                submitOpen();
                break;
            default:
                break;
        }
        return super.onXmlBtClick(v);
    }

    private boolean checkInput() {
        if (StringUtils.isEqual((Object) "1", certInfo.getUserApplyDealNo())) {
            if (!VerifyUtils.checkRealName(realName).isValid()) {
                showTips("身份证号码格式不正确,请检查", false);
                return true;
            }

            // Rejects a trade password that VerifyUtils marks invalid, or one that appears inside
            // the ID number. Because && binds tighter than ||, the ID test runs only when the ID
            // is non-empty. For example, an ID containing 19900101 with trade password 900101 is
            // rejected.
            if (!VerifyUtils.checkTradePwd(tradePwd).isValid() || !TextUtils.isEmpty(identifyNo) && identifyNo.contains(tradePwd)) {
                showPwdFormatError();
                return true;
            }
        }
        // Applies in every flow: 6 to 20 characters and not digits only. So 123456 and abc12 both
        // fail, while abc123 passes.
        if (loginPwd.length() < 6 || loginPwd.length() > 20 || loginPwd.matches("^[0-9]*$")) {
            showTips("密码格式错误，需要6-20位非纯数字组合", false);
            return true;
        }

        return false;
    }

    private void submitOpen() {
        showProgress(true);
        // Only non-empty inputs overwrite certInfo. In the short flow, whatever ID and name it
        // already carries are sent as they are, and an entered name is passed through
        // ValidationUtils.formatName first.
        if (!StringUtils.isEmpty(identifyNo)) {
            certInfo.setUserIdentNo(identifyNo);
        }
        if (!StringUtils.isEmpty(realName)) {
            certInfo.setUserRealName(ValidationUtils.formatName(realName));
        }
        // certInfo supplies the values Step1 stored: the open mobile, the code from the CNAPS
        // number, and itType from the hbone number.
        AccountApi.activateAccount(certInfo.getUserOpenMobile(), certInfo.getUserCnapsNo(), certInfo.getUserRealName(),
                certInfo.getUserHboneNo(),
                certInfo.getUserIdentNo(), loginPwd, tradePwd, certInfo.getUserApplyDealNo(),
                REQ_OPEN_ACCOUNT, this);
    }

    private void showPwdFormatError() {
        showLoadingDialog(new DialogManager.Builder(null, "确定", "交易密码格式错误", "交易密码应为6位纯数字,且不能为连续数字、重复数字或身份证上的生日数字"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each return moves on whatever resultCode is. Card binding leads to the gesture check,
        // the active card list to the risk test, the gesture check to the result screen, and the
        // result screen finishes this fragment.
        if (requestCode == REQ_BIND_BANK_CARD) {
            verifyFinger();
        } else if (requestCode == REQ_ACTIVE_CARD_LIST) {
            //验证风险测评
            checkRiskTest();
        } else if (requestCode == REQ_FINGER) {
            gotoAccountResult();
        } else if (requestCode == REQ_ACCOUNT_RESULT) {
            BundleBuilder.finishFrag(this, null);
        }
    }

    private void checkRiskTest() {
        // A missing cached user counts as not yet tested. The evaluation callback calls
        // verifyFinger whatever its result is.
        if (StringUtils.isEqual((Object) "1", UserCache.getUserInf() == null ? "" : UserCache.getUserInf().getIsTestRisk())) {
            verifyFinger();
        } else {
            RiskEvaluationHelper.startRiskEvaluationWithFlag(this, 1, true, new LoginCallback() {
                @Override
                public void onResult(int reqCode, Bundle b, LoginResult result) {
                    verifyFinger();
                }
            });
        }
    }

    @Override
    public void onReqNetFinished(final ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the fragment is detached are ignored.
        if (getActivity() == null) { return; }
        switch (result.mReqOpt.getHandleType()) {
            case REQ_OPEN_ACCOUNT:
                if (result.isSuccess() && result.mData != null) {
                    HbOneActivityResult data = (HbOneActivityResult) result.mData;
                    if (data != null) {
                        String hboneNo = data.getHboneNo();
                        // Refreshes the trade user with the hbone number returned by the server
                        // and the entered ID, before navigating.
                        AccountOpenUtil.refreshTradeUser(getActivity(), tradeUser, hboneNo, identifyNo);
                        if (simu) {
                            gotoAccountResult();
                        } else {
                            gotoBindBankCard(hboneNo);
                        }
                    }
                } else {
                    // On failure progress is hidden here. On the card-binding path,
                    // gotoBindBankCard hides it.
                    showProgress(false);
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                break;
        }
    }


    private void gotoBindBankCard(String hboneNo) {
        showProgress(false);
        // The "1" flow goes to the active card list. Other flows open certificate-info input,
        // keyed by the hbone number, with the open mobile passed as IT_FROM.
        if (StringUtils.isEqual((Object) "1", certInfo.getUserApplyDealNo())) {
            gotoActiveCardList();
        } else {
            Bundle bundle = BundleBuilder.createArgs("绑定银行卡", "IT_ID", hboneNo, "IT_FROM", certInfo.getUserOpenMobile());
            RouterHelper.launchFrag(this, "/user/FragAccountCertInfoInput", bundle, REQ_BIND_BANK_CARD);
        }
    }

    private void gotoActiveCardList() {
        Bundle bundle = BundleBuilder.createArgs("激活");
        RouterHelper.launchFrag(this, "/user/FragActive3CardList", bundle, REQ_ACTIVE_CARD_LIST);
    }

    private void verifyFinger() {
        // The consumer goes to the result screen whatever result code comes back.
        GestureChecker.check(this, new FingerResultConsumer() {
            @Override
            public void onFingerResult(int resultCode, Intent data) {
                gotoAccountResult();
            }
        });
    }


    private void gotoAccountResult() {
        // KEY_ACCT_RESULT is always TRUE here. Coming back from this screen under
        // REQ_ACCOUNT_RESULT finishes this fragment.
        Bundle bundle = BundleBuilder.createArgs("开户结果", "KEY_ACCT_RESULT", Boolean.TRUE);
        RouterHelper.launchFrag(this, "/user/FragAccountResult", bundle, REQ_ACCOUNT_RESULT);
    }


    private void showProgress(boolean isShow) {
        if (isShow) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }

}
