/*
 * Sets the trade password either as a step of account opening or as a reset for an existing user,
 * with the registerPwdKey flag choosing the mode. In opening mode, submitting calls
 * AccountApi.certify with the stored certification data. On success the user state and address are
 * updated, and the flow may bind a bank card and may upload the scanned ID card. It then reaches
 * the risk-evaluation check before finishing with a result. In reset mode it calls setTxPassword
 * and closes on success. Each request carries a handle type that onReqNetFinished reads back to
 * route the reply.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.GsonUtils;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.R2;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.entity.BankInfo;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.HbOneCerResult;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.hbpay.widget.PasswordInputListener;
import com.evlavo.hbpay.widget.PasswordInputView;
import com.evlavo.idcard.upload.UploadCallback;
import com.evlavo.lib.utils.InputValidator;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 *    注册设置交易密码
 *    修改交易密码
 */
public class FragSetTradePwd extends AbsHbFrag implements IReqNetFinished, PasswordInputListener,UploadCallback {

    /**
     * Bundle key that chooses the mode: true for the opening flow, false for resetting the trade
     * password.
     */
    public static final String registerPwdKey = "KEY_REGISGER_PWD";
    /**
     * Key under which certInfo is returned to the caller when the bank certification way is "1".
     */
    public static final String bankInfoKey = "IT_BANK_INFO";

    /**
     * Handle types sent with each request and read back in onReqNetFinished.
     */
    private static final int NEXT_STEP_TYPE = 1;
    private static final int SUBMIT_TYPE = 2;

    /**
     * Request code for the upload-failure screen; when that screen returns, the flow continues
     * with the risk check whatever its result code.
     */
    private static final int REQUEST_CODE_UPLOAD = 0x000000cb;

    // 密码
    @BindView(R2.id.iv_change_pwd_show_hidden)ImageView mIvChangePwdStauts;
    // 密码输入框
    @BindView(R2.id.trade_wechatpwd)  PasswordInputView mCellPwd;
    // 提交
    @BindView(R2.id.tv_submit)        TextView          mTvSubmit;
    // 勾选框
    @BindView(R2.id.cb_agree)         CheckBox          mCheckbox;

    // 是否代缴费
    @BindView(R2.id.cb_agree_payment) CheckBox mCbPayment;
    @BindView(R2.id.pb_request)       ProgressBar mPb;

    /**
     * Certification data for the opening flow; in reset mode only the identity number is filled,
     * for the check in isPwdInvalid.
     */
    private UserCertInfo certInfo;
    /**
     * Restored from "IT_TYPE"; together with bankCertWay "1" it decides whether card binding runs
     * after certification.
     */
    private boolean isBankType;
    private String fromSource = "";
    private String tradePwd = "";
    /**
     * Certification way of the user's bank info; "1" enables card binding and adds certInfo to the
     * finish result.
     */
    private String bankCertWay;
    private boolean registerPwdMode = false;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_set_trade_pwd;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Submit stays disabled until the password view reports a complete entry through
        // onComplete.
        mTvSubmit.setEnabled(false);
        mCellPwd.setOnInputComplete(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing is read when the bundle is null, so every field keeps its default, including
        // registerPwdMode false.
        if (savedInstanceState != null) {
            // A bundle that lacks the key counts as opening mode.
            registerPwdMode = savedInstanceState
                .getBoolean(registerPwdKey, true);
            if (registerPwdMode) {
                certInfo = savedInstanceState.getParcelable("IT_ENTITY");
                fromSource = savedInstanceState.getString("IT_FROM", "");
                isBankType = savedInstanceState.getBoolean("IT_TYPE");
                if (certInfo != null && certInfo.getUserBankInfo() !=null ) {
                    bankCertWay = certInfo.getUserBankInfo().getCertWay();
                }
            } else {// 重置交易密码
                // Reset mode only needs the identity number for isPwdInvalid, taken from the
                // cached user info when it is present.
                if (certInfo == null) {
                    certInfo = new UserCertInfo();
                }
                if (UserCache.getUserInf() != null) {
                    certInfo.setUserIdentNo(UserCache.getUserInf().getIdNo());
                }
            }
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
        Uri dialUri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        startActivity(new Intent(Intent.ACTION_DIAL, dialUri));
    }

    @Override
    public boolean onFragBackPressed(final boolean backKey) {
        // Hides the keyboard before the normal back handling runs.
        ViewUtils.showSoftInput(getActivity().getCurrentFocus(), false);
        return super.onFragBackPressed(backKey);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_change_pwd_show_hidden) {
        } else if (id == R.id.tv_protocol_content1) {
            // 用户协议
            openProtocol(0);
        } else if (id == R.id.tv_protocol_content2) {
            openProtocol(1);
        } else if (id == R.id.tv_protocol_content3) {
            openProtocol(2);
        } else if (id == R.id.tv_submit) {
            // 提交设置
            ViewUtils.showSoftInput(getActivity().getCurrentFocus(), false);
            // The agreement box is checked first, then the password rules; either failure shows a
            // message and consumes the click.
            if (!mCheckbox.isChecked()) {
                showToast("请先阅读并同意协议", true);
                return true;
            }
            tradePwd = mCellPwd.getText().toString();
            if (isPwdInvalid()) {
                return true;
            }
            if (registerPwdMode) {
                requestNet(NEXT_STEP_TYPE);
            } else {
                requestNet(SUBMIT_TYPE);
            }
        }
        return super.onXmlBtClick(v);
    }

    /**
     * The password passes only when the format check succeeds and the identity number is either
     * empty or does not contain it as a substring. For example, with an identity number containing
     * 900101, the password 900101 is rejected and the format dialog is shown.
     */
    private boolean isPwdInvalid() {
        InputValidator.Result result = InputValidator.checkTradePwd(tradePwd);
        if (result.isValid() &&
            (TextUtils.isEmpty(certInfo.getUserIdentNo()) || !certInfo.getUserIdentNo().contains(tradePwd))) {
            return false;
        }
        showPwdFormatError();
        return true;
    }

    private void requestNet(int handleType) {
        // The progress bar is shown for both requests; in the opening flow it is hidden only on
        // failure.
        showProgress(true);
        switch (handleType) {

            case NEXT_STEP_TYPE: {
                // A missing bank info sends an empty bank code; the CRS info is sent as JSON and
                // the payment box as "1" or "0".
                String bankCode = certInfo.getUserBankInfo() == null ? "" : certInfo.getUserBankInfo().getCode();
                String crsInfo = GsonUtils.toJson(certInfo.getCrsInfo());
                AccountApi.certify(certInfo.getUserOpenMobile(), certInfo.getUserApplyDealNo(),
                    certInfo.getUserBankMobile(), certInfo.getUserRealName(), certInfo.getUserIdentNo(),
                    certInfo.getUserBankAcct(), bankCode, certInfo.getUserHboneNo(), fromSource,
                    tradePwd, bankCertWay, certInfo.getUserCnapsNo(), crsInfo,
                    mCbPayment.isChecked() ? "1" : "0", handleType, this);
            }
            break;

            case SUBMIT_TYPE: {
                // The current user's hbone number is passed as the login phone argument.
                String loginPhone = UserCache.getCurrentUser().getHboneNo();
                AccountApi.setTxPassword(tradePwd, loginPhone, (mCbPayment.isChecked() ? "1" : "0"), handleType, this);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upload-failure screen is launched with this code, and its result code is not
        // looked at.
        if (REQUEST_CODE_UPLOAD == requestCode) {
            checkRiskAndProceed();
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The reply can arrive after the fragment has left its activity; in that case nothing is
        // touched.
        if (getActivity() == null) {
            return;
        }
        int type = result.mReqOpt.getHandleType();
        if (type == SUBMIT_TYPE) {
            showProgress(false);
            if (result.isSuccess()) {
                showToast("交易密码设置成功", false);
                // Success in reset mode sets the user state to "3" and closes the screen with no
                // result bundle.
                AccountOpenUtil.updateUserState("3");
                BundleBuilder.finish(this, null);
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        } else if (type == NEXT_STEP_TYPE) {
            // A success that carries no data is handled the same as a failure.
            if (result.isSuccess() && result.mData != null) {
                HbOneCerResult hbOneCerResult = (HbOneCerResult) result.mData;
                //修改面签用户状态
                AccountOpenUtil.updateUserState(hbOneCerResult.getUserState());
                // 确保网点地址
                AccountApi.updateAddress(certInfo.getUserHboneNo(), certInfo.getUserAddress(), 1, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    }
                });

                // Card binding runs only when the certification way is "1" and the type flag is
                // set; every other case goes straight to goNext.
                if (StringUtils.isEqual("1", bankCertWay)) {
                    if (isBankType) {
                     bindBankCard();
                    } else {
                        goNext();
                    }
                } else {
                    goNext();
                }
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
                showProgress(false);
                // A failed certification closes the screen with a false result.
                finishWithResult(false);
            }
        }
    }


    private void showPwdFormatError() {
        showLoadingDialog(new DialogManager.Builder(null, "确定", "交易密码格式错误",
            "交易密码应为6位纯数字,且不能为连续数字、重复数字或身份证上的生日数字"), 1);
    }

    private void openProtocol(int type) {
        // Types 0 and 1 keep the default title; any other type opens the payment-return agreement
        // with its own title. The relative path is joined to the H5 host and opened in the web
        // view fragment.
        String title = "用户协议";
        String url = null;
        if (type == 0) {
            url = "/subject/zjh5/agreement201601/dzjyffxy.html";
        } else if (type == 1) {
            url = "/subject/zjh5/agreement201601/zqtzjjtzrqyxz.html";
        } else {
            url = "/subject/cxgdocument/huikuan.html";
            title = "默认回款方式设置服务协议";
        }
        url = UrlUtils.buildUrl(ApiConfig.getH5Host(), url);
        RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.build(title, "IT_URL", url), 0);
    }

    private void showProgress(boolean refresh) {
        if (refresh) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }

    private void uploadIdCard() {
        // The loading message appears before the context check; the uploader reports back through
        // onUploadSuccess or onUploadFailed.
        showLoadingMsg("正在上传身份证信息...",true ,true);

        if(getContext() == null) return;

        new ScanResultUploader().uploadScanResult(certInfo,this);
    }


    private void goUploadFail() {

        // certInfo goes under "IT_ENTITY", the key FragUploadFail reads, so the retry there
        // uploads the same data; the return lands in onActivityResult.
        RouterHelper.launchFragForResult(this, "/user/FragUploadFail", BundleBuilder.build("上传失败", "IT_ENTITY", certInfo),
                REQUEST_CODE_UPLOAD);
    }
    private void checkRiskAndProceed(){
        // If the cached user info marks the risk test as "1", the screen finishes at once;
        // otherwise the evaluation runs, and the screen finishes with success whatever its
        // callback reports.
        String isTestRisk=UserCache.getUserInf() == null ? "" : UserCache.getUserInf().getIsTestRisk();
        if(StringUtils.isEqual("1", isTestRisk)){
            finishWithResult(true);
        }else{
            RiskEvaluationHelper.startRiskEvaluationWithFlag(this, 1, true, new LoginCallback() {
                @Override
                public void onResult(int rescode, Bundle data, LoginResult loginResult) {
                    finishWithResult(true);
                }
            });
        }

    }

    private void bindBankCard() {
        // Without certInfo or bank info the method returns, and the flow does not move on.
        if (null == certInfo) {
            return;
        }
        BankInfo bankInfo = certInfo.getUserBankInfo();
        if (null == bankInfo) {
            return;
        }

        // The card to bind is prefilled from the certification data.
        CustCard custCard = new CustCard(certInfo.getUserBankAcct(),
            bankInfo.getCode(), certInfo.getUserProvinceCode(), certInfo.getUserCnapsNo(),
            bankInfo.getBankName(), bankInfo.getSpNumber());
        Bundle args = BindUtils.createBindArgsWithExt(1, custCard, true);
        LoginNavigator.launchForResult(getActivity(), args, 2, new LoginCallback() {
            @Override
            public void onResult(int rescode, Bundle data, LoginResult loginResult) {
                // Result code -1 continues the flow. Otherwise a non-empty message under
                // "IT_ENTITY" is shown in a confirm dialog first, and with no message the empty
                // bind-card screen opens directly.
                if (rescode == -1) {
                    goNext();
                } else {
                    if (data != null) {
                        String msg = data.getString("IT_ENTITY");
                        if (StringUtils.isEmpty(msg)) {
                            openBindCard();
                        } else {
                            showBindConfirm(msg);
                        }
                    } else {
                        openBindCard();
                    }
                }
            }
        }, 1026);
    }

    private void showBindConfirm(String reason) {
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dialogId, int which) {
                // Only button 3 opens the bind-card screen; the dialog cannot be cancelled.
                if (which == 3) {
                    openBindCard();
                }
            }
        }).showDialog(getActivity(),
            new DialogManager.Builder(null, "确认", "发起绑卡", reason).setCancelable(false),
            1);
    }

    private void openBindCard() {
        // Binding opens with no prefilled card, and goNext runs whatever result comes back.
        Bundle args = BindUtils.createBindArgs(1, null);
        args.putBoolean("IT_TYPE", true);
        LoginNavigator.launchForResult(getActivity(), args, 2, new LoginCallback() {
            @Override
            public void onResult(int rescode, Bundle data, LoginResult loginResult) {
                goNext();
            }
        }, 1026);
    }

    /**
     * 关闭页面并返回结果
     * @param success 是否操作成功
     */
    private void finishWithResult(boolean success) {
        // Nothing is returned when the activity is gone or already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {

            Bundle obj = new Bundle();
            obj.putBoolean("IT_ENTITY", success);

            // With certification way "1", the caller also receives certInfo under bankInfoKey.
            if (StringUtils.isEqual("1", bankCertWay)) {
                obj.putParcelable(FragSetTradePwd.bankInfoKey, certInfo);
            }

            BundleBuilder.finish(this, obj);
        }
    }

    private void goNext(){
        // Users registered by OCR who have an account and a trade password upload the ID card
        // first. Upload success, or the return from the failure screen, then reaches
        // checkRiskAndProceed, the same point the else branch calls directly.
        if (certInfo.isUserRegByOcr() &&  AccountOpenUtil.hasAccountAndTxPassword()){
            uploadIdCard();
        }else{
            checkRiskAndProceed();
        }
    }


   @Override
   public void onComplete(String inputText) {
       // onComplete and onIncomplete keep submit enabled only while the password entry is
       // complete.
       mTvSubmit.setEnabled(true);
   }

   @Override
   public void onIncomplete(String s) {
       mTvSubmit.setEnabled(false);
   }


    @Override
    public void onUploadSuccess() {
        // Upload success moves on to the risk check; failure opens the retry screen instead.
        showLoadingDialog(null,0);
        checkRiskAndProceed();
    }

    @Override
    public void onUploadFailed(String msg) {
        showLoadingDialog(null,0);
        goUploadFail();
    }
}
