/*
 * Hosts the activation form and forwards field text changes, focus losses and button clicks to
 * AccountActivePresenter, which calls back to set labels, the submit button and the code
 * countdown. initData builds the presenter, runs its init and only then attaches the listeners. On
 * submit the presenter's checkIdentity must pass; then a loading message is shown and the
 * presenter sends the request. On success the trade user is refreshed and a result page opens for
 * a result, and its return finishes this page as well.
 */
package com.evlavo.fund.user.account.active;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.fund.user.entity.HbOneActivityResult;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.AppLog;

/**
 * 账户激活页面：校验证件号、交易密码和短信验证码后提交激活
 */
public class FragAccountActivation extends AbsHbFrag implements ActivationContract.ActivationView{

    private static final int REQUEST_CODE = 203;
    /** 是否自交易页面进入 */
    private boolean fromTrade = false;
    /**
     * Set in onPause and cleared in onResume, so focus losses while the page is paused skip the
     * validation toasts.
     */
    private boolean paused = false;

    @BindView(R.id.tv_realname)
    TextView tvRealname;

    @BindView(R.id.et_identify)
    ClearableEdittext etIdentify;

    @BindView(R.id.et_input_trade_pwd)
    ClearableEdittext etInputTradePwd;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_label_mobile)
    TextView tvLabelMobile;

    @BindView(R.id.cet_auth_code)
    ClearableEdittext etCode;

    @BindView(R.id.tv_auth_code_sender)
    TextView tvCodeSender;

    private CountdownTextHelper codeTimer;

    private ActivationContract.ActivationPresenter presenter;
    private TradeUserInf tradeUser = new TradeUserInf();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_activation;
    }

    @Override
    protected void initView(View contentView, Bundle savedInst) {
        // Submit starts disabled; updateSubmitState enables it once canSubmit holds.
        tvSubmit.setEnabled(false);
        etInputTradePwd.setClearType(1);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setupToolbar();
    }

    @Override
    protected void initData(Bundle savedInst) {
        // The presenter must be created and init must run before bindListeners, because the
        // handlers read the customer that init loads.
        presenter = new AccountActivePresenter(this);
        if (savedInst != null) {
            fromTrade = savedInst.getBoolean("IT_FROM_TRADE");
        }
        codeTimer = new CountdownTextHelper(tvCodeSender, "获取验证码");
        tvCodeSender.setEnabled(true);
        presenter.init();
        bindListeners();
    }

    private void bindListeners() {
        etInputTradePwd.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onTradePwdChanged(s);
            }
        });

        etIdentify.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onIdNoChanged(s);
            }
        });
        etIdentify.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppLog.logTagged(logTag, "etIdentify Focus Changed, focus: " + hasFocus + ", isPaused: " + paused);
                if(!hasFocus && !paused){//页面暂停时不校验
                    presenter.onIdNoFocusChanged(hasFocus);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.onCodeChanged(s);
            }
        });
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus && !paused){//页面暂停时不校验
                    presenter.onCodeFocusChanged(hasFocus);
                }
            }
        });
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            startActivation();
            return true;
        } else if (v.getId() == R.id.tv_auth_code_sender) {
            // The countdown starts before the request, and the presenter stops it through
            // resetCodeTimer if sending fails. This click then still falls through to the base
            // handler.
            codeTimer.start();//获取验证码读秒先开始
            presenter.sendCode();
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void showPwdFormatError() {
        DialogManager.Builder builder = new DialogManager.Builder(null, "确定", "交易密码格式错误"
                , "交易密码应为6位纯数字,且不能为连续数字、重复数字或身份证上的生日数字");
        showLoadingDialog(builder,1);
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        tvSubmit.setEnabled(enable);
    }

    @Override
    public ClearViewModel getViewModel() {
        // Obtained through ViewModels.get for this fragment; the presenter loads its request
        // LiveData through it.
        return ViewModels.get(this, ClearViewModel.class);
    }

    private void startActivation(){
        //确保提交之前身份信息合法
        boolean validate = presenter.checkIdentity();
        if(!validate){
            return;
        }

        showLoadingMsg("激活中...",true,false);
        presenter.submit();
    }

    private void openResultPage(){

        // Opened for a result under REQUEST_CODE, carrying KEY_ACCT_RESULT set to true and the
        // fromTrade flag.
        RouterHelper.launchFrag(this, "/user/FragCaptchaAccountResult",
                BundleBuilder.build("", "KEY_ACCT_RESULT", true, "IT_FROM_TRADE", fromTrade),REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return from the page opened with REQUEST_CODE finishes this page with a result,
        // whatever the result code is.
        if (requestCode == REQUEST_CODE) {
            BundleBuilder.finishWithResult(this,null);
        }
    }

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    private void setupToolbar(){
        if(getActivity() != null){
            try{
                // If a toolbar view is missing, the chained call throws NullPointerException,
                // which is caught and ignored so the page still shows.
                getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar)
                        .setBackgroundDrawable(new ColorDrawable(getActivity().getResources()
                                .getColor(android.R.color.white)));
                getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar_line)
                        .setVisibility(View.GONE);
            }catch (NullPointerException ex){}
        }
    }

    @Override
    public void close() {
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    public void showUnboundDialog() {
        if(getActivity() == null){
            return;
        }
        DialogManager.OnButtonClickListener listener = new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dialogId, int button) {
                // Button 3 opens the dialer with the service number, and button 1 closes the page.
                // The dialog cannot be cancelled or dismissed by an outside touch, so one of the
                // buttons must be chosen.
                if (button == 3) {
                    if(getActivity() != null){
                        callService(FragAccountActivation.this.getActivity());
                    }
                } else if (button == 1){
                    if(getActivity() != null){
                        FragAccountActivation.this.getActivity().finish();
                    }
                }
            }
        };
        DialogManager.Builder builder = new DialogManager.Builder("暂不激活","联系客服",
                "您还未绑定手机号，请联系示例客服" + getServicePhone(),"")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        DialogManager dlg = new DialogManager(listener);
        dlg.showDialog(getActivity(),builder,-1);
    }

    @Override
    public void setRealName(CharSequence name) {
        tvRealname.setText(name);
    }

    @Override
    public void setMobileLabel(CharSequence label) {
        tvLabelMobile.setText(label);
    }

    @Override
    public void resetCodeTimer() {
        codeTimer.stop();
    }

    @Override
    public void fillDebugCode() {
        if(ApiConfig.isDebug()){
            // Only debug builds prefill the code after a successful send. setText fires the text
            // watcher, so the value goes through onCodeChanged just like typed input.
            etCode.setText("111111");
        }
    }

    @Override
    public void onActivateSuccess(HbOneActivityResult result,String mobile) {
        // Called on success. showLoadingDialog(null, 0) follows the loading message from
        // startActivation. A null result leaves the page open and the trade user unchanged.
        showLoadingDialog(null,0);
        if(result != null){
            String hboneNo = result.getHboneNo();
            AccountOpenUtil.refreshTradeUser(getActivity(),tradeUser,hboneNo,mobile);
            openResultPage();
        }
    }

    @Override
    public void showError(WrapException err) {
        showLoadingDialog(null,0);
        HandleErrorMgr.handTradeErr(err,true);
    }

    private static String getServicePhone(){
        String phone = PhoneNumbers.getServerPhone(false);
        // On API 21 and above the number is formatted for region CN, with spaces turned into
        // dashes for the dialog text; older versions show it unformatted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            phone = PhoneNumberUtils.formatNumber(phone, "CN")
                    .replace(" ","-");
        }
        return phone;
    }

    private static void callService(Context context){
        String phone = PhoneNumbers.getServerPhone(false);
        Uri uri = Uri.parse("tel:" + phone);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,uri);
        context.startActivity(intent);
    }
}
