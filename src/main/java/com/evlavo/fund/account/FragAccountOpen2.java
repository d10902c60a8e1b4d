/*
 * Second account-opening step: collects name, ID number and login password, checks the customer on
 * the server, then registers the user and logs them in. updateSubmitState enables the submit
 * button only while the agreement box allows it and all three inputs pass InputChecker; the ID
 * number comes from IdNoKeyboard callbacks, not from reading the field. Submitting validates
 * locally and sends checkCust. onRequestComplete then branches on the returned user status to
 * activation, login, trade-password entry or a failure message. Entering a trade password sends
 * register; success logs the user in, and onActivityResult chains gesture setup to the fingerprint
 * welcome screen.
 */
package com.evlavo.fund.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.component.InputHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.user.entity.CheckCust;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.entity.RegInfo;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.widgets.TradePwdDlg;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.finger.FragFingerWelcome;
import com.evlavo.fund.user.lockpattern.FragGestureSetting;
import com.evlavo.lib.interfaces.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestInfo;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.utils.IdNoKeyboard;
import com.evlavo.lib.utils.InputChecker;
import com.evlavo.lib.utils.KeyboardUtils;
import com.evlavo.lib.utils.ToastUtils;
import com.evlavo.lib.utils.Validator;

import evlavo.android.palmfund.R;

import java.util.ArrayList;

/**
 * 设置密码、交易密码、姓名、身份证
 */
public class FragAccountOpen2 extends BaseFragment implements View.OnClickListener, InputHelper.OnInputListener,
        DataChangeListener {

    /**
     * 密码最小长度
     */
    public static final int PWD_MIN_LEN = 6;
    /**
     * Login passwords longer than this are rejected at submit; with PWD_MIN_LEN, the accepted
     * length after trimming is 6 to 20.
     */
    public static final int PWD_MAX_LEN = 20;
    public static final int TRADE_PWD_LEN = 6;
    public static final int GESTURE_PWD_LEN = 6;
    /** The four agreements of the form (the H5 host's documents): e-trading, investor rights, investor notice, privacy. */
    private static final String[] PROTOCOL_PATHS = {"/subject/zjh5/agreement201601/dzjyffxy.html",
            "/subject/zjh5/agreement201601/zqtzjjtzrqyxz.html", "/subject/zjh5/agreement201601/tzzxxtsh.html",
            "/subject/zjh5/agreement201601/hmjjyszczy.html"};

    /**
     * 注册
     */
    private static final int REQ_TYPE_REGISTER = 1;
    /**
     * 校验用户
     */
    private static final int REQ_TYPE_CHECK_CUST = 2;

    /**
     * Request code for the gesture screen; its result in onActivityResult leads on to the
     * fingerprint welcome screen.
     */
    public static int REQ_CODE_SET_GESTURE = 10;
    /**
     * A result returned under this code is forwarded unchanged to whoever started this fragment.
     */
    public static int REQ_CODE_SELECT_DATA = 11;

    @BindView(R.id.submit_btn3)
    ImageTextBtn mITBsubmit;
    @BindView(R.id.cb_reg)
    CheckBox mCbReg;
    @BindView(R.id.cet_name)
    ClearableEdittext mCETCustName;
    @BindView(R.id.cet_no)
    ClearableEdittext mCETIdNo;
    @BindView(R.id.cet_login_pwd)
    ClearableEdittext mCETCustPwd;
    /**
     * 上一步的数据
     */
    RegInfo regInfo;

    /**
     * 登录密码
     */
    private String loginPwd;
    /**
     * 交易密码
     */
    String tradePwd;
    /**
     * 用户姓名
     */
    private String custName;
    /**
     * 身份证号
     */
    private String idNo;
    private ArrayList<String> mobiles;
    /**
     * Filled from the register response and passed to LoginInfoManager.login.
     */
    private TradeUserInf userInf = new TradeUserInf(null);
    /**
     * Kept in a field so that the dialog's own listener can dismiss it.
     */
    TradePwdDlg tradePwdDialog;
    /**
     * Mirrors the agreement checkbox; it starts true, so until the box changes only the inputs
     * decide the button state.
     */
    boolean canSubmit = true;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_reg2;
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        // RegInfo from step one, holding the phone and verification code; submit adds the name and
        // ID number, and register reads all four.
        regInfo = bundle.getParcelable("IT_ENTITY");
    }

    /**
     * Shared by the name and password fields, so any edit in either one re-evaluates the submit
     * button.
     */
    private ClearableEdittext.OnEditChangedListener editChangedListener = new ClearableEdittext.OnEditChangedListener() {

        @Override
        public void onEditChanged(EditText edit, String text, String oldText) {
            updateSubmitState();
        }
    };

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mCETCustPwd.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an inserted text exactly equal to a single space is dropped; returning null
                // keeps the input unchanged, so a pasted "a b" is not equal to " " and is
                // accepted.
                if (source.equals(" ")) return ""; // 屏蔽空格
                else return null;                   // 接受原始输入
            }
        }});
        mCETCustName.setEditChangedListener(editChangedListener);
        mCETCustPwd.setEditChangedListener(editChangedListener);
        mITBsubmit.setOnClickListener(this);
        mCETCustPwd.setClearType(1);
        mCETCustName.requestFocus();

        // Letters typed into the ID field are upper-cased as they are entered; submit also
        // upper-cases idNo, which arrives through the keyboard callbacks.
        mCETIdNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mCbReg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                canSubmit = isChecked;
                updateSubmitState();
            }
        });

        // The keyboard reports the ID number through onInputSet and onInputChanged, and those
        // callbacks are the only places idNo is assigned.
        new IdNoKeyboard(mCETIdNo, this);
    }

    final void updateSubmitState() {
        // Name and password are trimmed here, but idNo still holds its initial null until a
        // keyboard callback sets it.
        String name = mCETCustName.getText().toString().trim();
        String pwd = mCETCustPwd.getText().toString().trim();
        boolean enable = canSubmit // 这个控制是否可提交
                && InputChecker.check(name, 1, 1) == 0
                && InputChecker.check(pwd, 1, 1) == 0
                && InputChecker.check(idNo, 1, 6) == 0;
        mITBsubmit.setEnabled(enable);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn3:
                //(1)网络校验
                if (GlobalApp.getApp().getNetType() <= 1) {
                    Toast.makeText(getActivity(), "似乎已断开与互联网的连接", Toast.LENGTH_LONG).show();
                    return super.onXmlBtClick(v);
                }
                //(2)输入校验
                custName = mCETCustName.getText().toString();
                if (!Validator.checkName(custName).isValid()) {
                    showMessage("请输入正确的姓名");
                    return super.onXmlBtClick(v);
                }
                if (!Validator.checkIdNo(idNo).isValid()) {
                    showMessage("请输入正确的身份证号码");
                    return super.onXmlBtClick(v);
                }
                // Upper-casing after validation means RegInfo and the server always receive the
                // upper-case form, so an ID ending in x is sent ending in X.
                idNo=idNo.toUpperCase();
                custName=normalizeName(custName);
                //(3)赋值
                regInfo.setIdNo(idNo);
                regInfo.setCustName(custName);
                //(4)输入校验
                loginPwd = mCETCustPwd.getText().toString().trim();
                if (loginPwd.length() < PWD_MIN_LEN) {
                    Validator.Result r = new Validator.Result("为了您的账号安全，请设置6位以上登录密码", false);
                    if (!r.isValid()) {
                        showMessage(r.getMsg());
                        return super.onXmlBtClick(v);
                    }
                }
                if(loginPwd.length() >PWD_MAX_LEN){
                    Validator.Result r = new Validator.Result("最长支持20位登录密码", false);
                    if (!r.isValid()) {
                        showMessage(r.getMsg());
                        return super.onXmlBtClick(v);
                    }
                }
                // An all-digit password such as 123456 is rejected; the pattern also matches an
                // empty string, which the length check above has already stopped.
                if (loginPwd.matches("^[0-9]*$")) {
                    Validator.Result r = new Validator.Result("登录密码不能是纯数字", false);
                    if (!r.isValid()) {
                        showMessage(r.getMsg());
                        return super.onXmlBtClick(v);
                    }
                }
                //(5)提交验证
                AccountApi.checkCust(idNo, "0", custName, REQ_TYPE_CHECK_CUST, this);
                // This blocking dialog is closed by showDialog(null, 0) when the check response
                // arrives.
                showMessageDialog("", false, false);

                break;
            case R.id.tv_protocol_one:
                openProtocol(v, 0);
                break;
            case R.id.tv_protocol_two:
                openProtocol(v, 1);
                break;
            case R.id.tv_protocol_three:
                openProtocol(v, 2);
                break;
            case R.id.tv_protocol_four:
                openProtocol(v, 3);
                break;
        }
        return super.onXmlBtClick(v);
    }

    /**
     * Each character in centerDotSrs is passed through StrUtils.convert and replaced with the
     * converted middle dot, then any ASCII period becomes "·", so "A.B" yields "A·B"; a null name
     * returns null.
     */
    private String normalizeName(String name) {
        if (name == null) {
            return null;
        } else {
            // · U+00B7
            // ∙ U+2219
            // • U+2022
            // ・ U+30FB
            // ● U+25CF
            String[] centerDotSrs = {
                 "·", "∙", "•", "・", "●"
            };
            String centerDotDst = StrUtils.convert("·");
            for (String src : centerDotSrs) {
                String tmp = StrUtils.convert(src);
                LogUtils.log(logTag, tmp);
                name = name.replace(tmp, centerDotDst);
            }

            return name.replace(".", "·");
        }
    }

    @Override
    public void onRequestComplete(HttpResponse<RequestResult> rspData) {
        switch (rspData.mReqOpt.getHandleType()) {
            case REQ_TYPE_CHECK_CUST:
                showDialog(null, 0);

                if (rspData.isSuccess()) {
                    CheckCust custData = (CheckCust) rspData.mData;
                    String type = custData.getUserStatus();
                    // Status 0 leads to the activation dialog, and the returned mobiles are kept
                    // for the activation screen.
                    if ("0".equals(type)) {
                        mobiles = custData.getMobiles();
                        showActivateDialog();
                    } else if ("1".equals(type)) {
                        showAlreadyOpenedDialog();
                    } else if ("2".equals(type)) {
                        // Status 2 is the only branch that leads on to registration, through the
                        // trade password dialog.
                        showTradePwdDialog();
                    } else {
                        showVerifyFailed();
                    }
                } else {
                    // An error whose HeaderInfo content code is A006 opens the same activation
                    // dialog as status 0; other codes show the server message, and errors without
                    // extras show it in a dialog.
                    if (rspData.mErr.getExtras() != null) {
                        KeyboardUtils.hide(getActivity());
                        HeaderInfo info = (HeaderInfo) rspData.mErr.getExtras();

                        if ("A006".equals(info.getContentCode())) {
                            showActivateDialog();
                        } else {
                            showMessage(rspData.mErr.getMessage());
                        }
                    } else
                        showMessageDialog(rspData.mErr.getMessage(), false, false);

                }

                break;
            case REQ_TYPE_REGISTER:
                handleRegisterResult(rspData);
                break;
        }
    }

    private void startGestureSetup() {
        Bundle bd = BundleBuilder.createArgs("设置手势密码");
        BundleBuilder.startForResult(this, AtyEmpty.class, FragGestureSetting.class.getName(), bd, REQ_CODE_SET_GESTURE);
    }

    private void showActivateDialog() {

        showAlertDialog("需要激活", "你已经在其他渠道开户，激活账户后即可使用", "取消", "去激活", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the 去激活 button starts activation.
                if (-1 == which) {
                    startActivateAccount();
                }
            }
        });
    }

    final void startActivateAccount() {
        // 交易激活
        Bundle bd = BundleBuilder.createArgs("激活账户", "IT_ID", idNo, "IT_ENTITY", mobiles);
        // Request code 64 tags the activation screen that is launched with the ID number and
        // mobiles.
        RouterHelper.launchFrag(this, "/user/FragAccountActivation", bd, 64);
    }


    private void showTradePwdDialog() {
        tradePwdDialog = new TradePwdDlg(getActivity(), "交易密码用于基金交易、修改信息，请设置6位不连续的纯数字交易密码");
        tradePwdDialog.setTitle("交易密码设置");
        tradePwdDialog.setListener(new TradePwdDlg.PwdListener() {
                    @Override
                    public void onPwdInput(String pwd) {
                        //发送注册请求
                        tradePwdDialog.dismissIfShowing();
                        // The entered trade password is stored before submitRegister reads it.
                        tradePwd = pwd;
                        submitRegister();
                    }
                });
        tradePwdDialog.show();
    }

    final void submitRegister() {
        showMessageDialog("注册提交中...", false, false);
        // Sends the phone and code from step one together with the name, ID and login password set
        // at submit; the response comes back tagged REQ_TYPE_REGISTER.
        AccountApi.register(regInfo.getCustPhone(), regInfo.getVeriyCode(), regInfo.getCustName(), regInfo.getIdNo(), loginPwd, tradePwd, REQ_TYPE_REGISTER, this);
    }


    private void showAlreadyOpenedDialog() {
        showAlertDialog("已开户", "您已经开过户，是否立即登录？", "取消", "去登录", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (-1 == which) {
                    startLogin();
                }
            }
        });
    }

    private void showVerifyFailed() {
        showMessage("身份验证失败，请检查姓名和身份证号后重试");
    }

    final void startLogin() {
        Bundle bd = BundleBuilder.createArgs("登录");
        bd.putString("IT_ENTITY", idNo);
        LoginNavigator.start(this, bd, 0, 128);
    }

    private void handleRegisterResult(HttpResponse<RequestResult> rspData) {
        showDialog(null, 0);

        // On failure, or with no response at all, the error is shown and the user stays on the
        // form; when there is no response, null is passed as the error.
        if (rspData == null || !rspData.isSuccess()) {
            ToastUtils.showError(rspData == null ? null : rspData.mErr, true);
            return;
        }

        SimpleDto data = (SimpleDto) rspData.mData;

        // The user record is built from the response body, the ID number and the login password,
        // and is marked as login type 1 before login.
        userInf.refreshUserInfo(data.getbody(), idNo, "0", loginPwd);
        userInf.setLoginType(1);

        // Failures while logging in or saving the user are only printed, so the flow still goes on
        // to gesture setup.
        try {
            LoginInfoManager.login(userInf);
            LoginInfoManager.saveUser(UserCache.getCurrentUser());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bd = new Bundle();
        bd.putBoolean("IT_TYPE", false);
        // The request is queued with a null listener, so its response is not handled in this
        // fragment.
        RequestInfo cmd = new RequestInfo(0, UserCache.getCurrentUser().getHboneNo(), 6);
        GlobalApp.getApp().getRequestQueue().add(cmd, null);

        // 启动设置手势密码
        startGestureSetup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from gesture setup, set or cancelled, moves on to the fingerprint welcome
        // screen with request code 130, because resultCode is not checked.
        if (REQ_CODE_SET_GESTURE == requestCode) {
            Bundle bundle = BundleBuilder.createArgs(null, "IT_TYPE", true);
            BundleBuilder.startForResult(this, AtyEmpty.class, FragFingerWelcome.class.getName(), bundle, 130);

        } else if (requestCode == REQ_CODE_SELECT_DATA) {
            BundleBuilder.finishWithResult(this, BundleBuilder.fromIntent(data));
        }
    }

    private void openProtocol(View v, int id) {
        // id indexes PROTOCOL_PATHS, from 0 to 3 for the four protocol views; the path is joined
        // to the H5 host and opened in the web view fragment.
        String url = UrlUtils.buildUrl(ApiConfig.getH5Host(), PROTOCOL_PATHS[id]);
        RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.build("用户协议", "IT_URL", url), 0);
    }

    /**
     * Both keyboard callbacks keep idNo in step, but only onInputChanged refreshes the button, so
     * a value delivered here does not re-check it.
     */
    @Override
    public void onInputSet(EditText edit, String idNo) {
        this.idNo = idNo;
    }


    @Override
    public void onInputChanged(EditText edit, String idNo, String text) {
        this.idNo = idNo;
        updateSubmitState();
    }

    @Override
    public void onClick(View v) {
        // Routes the submit button's listener through the same handler that XML clicks use.
        onXmlBtClick(v);
    }

    public void showAlertDialog(CharSequence title, CharSequence message, CharSequence negativeButton, CharSequence positiveButton, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {

        // Nothing is shown without a message or an attached activity; a null positive label falls
        // back to 确定.
        if (message == null || getActivity() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (title != null)
            builder.setTitle(title);
        builder.setMessage(message);
        if (negativeButton != null)
            builder.setNegativeButton(negativeButton, negativeListener);
        builder.setPositiveButton(positiveButton == null ? "确定" : positiveButton, positiveListener);

        builder.show();

    }

    /**
     * Null messages are ignored; anything else is shown as a toast using its toString.
     */
    public void showMessage(Object msg) {
        if (msg != null)
            showToast(msg.toString(), false);
    }
}
