/*
 * Changes or binds the logged-in user's mobile number using an SMS code from AuthCodeSender and a
 * trade password. onXmlBtClick reads the phone and code from the sender, validates them and opens
 * TradePwdDlg. sendRequest then calls modifyMobile or bindMobile, and onDataResult handles each
 * response according to the same type value. A successful modify closes the page, a successful
 * bind starts a follow-up bind-info query, and failures go through handleErrorResult, which
 * decides whether the password dialog stays open.
 */
package com.evlavo.fund.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.entity.SmSenderArg;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.widgets.AuthCodeSender;
import com.evlavo.fund.widgets.TradePwdDlg;
import com.evlavo.lib.callback.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestOption;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.InputValidator;
import com.evlavo.lib.utils.ToastUtils;

import evlavo.android.palmfund.R;

public class FragPhoneModify extends BaseFragment implements DataChangeListener {

    /**
     * Each constant selects the API call in sendRequest and is read back as the handle type in
     * onDataResult.
     */
    public static final int TYPE_MODIFY = 1;
    public static final int TYPE_BIND = 2;
    /**
     * Taken from the IT_ENTITY argument; type 6 shows the bind tip.
     */
    int sourceType;

    @BindView(R.id.lay_auth_code_sender)
    AuthCodeSender mAuthCodeSender;
    @BindView(R.id.tv_bind_tip)
    TextView bindTipTv;
    @BindView(R.id.tv_sure)
    TextView sureTv;

    /**
     * Refreshed from mAuthCodeSender on every click before validation, so sendRequest submits what
     * the inputs held at the last click.
     */
    private String phone;
    private String authCode;
    private TradePwdDlg pwdDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_phone_modify;
    }

    @Override
    protected void initViews(final View rootView, final Bundle svBundle) {
    }

    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            ModifyReq param = bundle.getParcelable("IT_ENTITY");
            if (param != null) {
                sourceType = param.getType();
                // Only type 6 reveals the tip; other types leave its visibility as the layout set
                // it.
                if (sourceType == 6) {
                    ViewUtils.setVisibility(bindTipTv, View.VISIBLE);
                }
            }
        }
    }

    /**
     * Package-private, so other classes in this package can submit with the entered password. The
     * customer number comes from the cached current user.
     */
    void sendRequest(int type, String pwd) {
        String cusNo = UserCache.getCurrentUser().getHboneNo();
        showMessageDialog("正在提交...", false, false);
        if (type == TYPE_MODIFY) {
            AccountApi.modifyMobile(cusNo, phone, authCode, pwd,
                    type, this);
        } else if (type == TYPE_BIND) {
            AccountApi.bindMobile(cusNo, phone, authCode, pwd,
                    type, this);
        }
        // Hides the keyboard for whichever view has focus once the request has started.
        ViewUtils.showKeyboard(getActivity().getCurrentFocus(), false);
    }

    private void updateSureState() {
        phone = mAuthCodeSender.getAuthPhone();
        authCode = mAuthCodeSender.getAuthCode();
        boolean able = InputValidator.checkPhone(phone) == null && InputValidator.checkAuthCode(authCode) == null;
        sureTv.setEnabled(able);
    }

    @Override
    public boolean onXmlBtClick(final View v) {
        phone = mAuthCodeSender.getAuthPhone();
        authCode = mAuthCodeSender.getAuthCode();
        switch (v.getId()) {
            case R.id.tv_auth_sender:
                String msg = InputValidator.checkPhone(phone);
                if (msg == null) {
                    // Only a phone that passes checkPhone is handed to the sender; otherwise the
                    // validation message is shown.
                    mAuthCodeSender.setArg(new SmSenderArg(phone, false));
                    mAuthCodeSender.restoreState();
                } else {
                    showTip(msg, false);
                }
                break;
            case R.id.tv_sure:
                // The phone is checked first and the code only if the phone passes, so the user
                // sees one message at a time.
                msg = InputValidator.checkPhone(phone);
                if (msg == null) {
                    msg = InputValidator.checkAuthCode(authCode);
                }
                if (msg == null) {
                    showTradePwdDialog();
                } else {
                    showTip(msg, false);
                }
                break;
            default:
                break;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onDataResult(final HttpResponse<RequestResult> result) {
        showDialog(null, 0);
        switch (result.mReqOpt.getHandleType()) {
            case TYPE_MODIFY:
                if (result.isSuccess()) {
                    dismissPwdDialog();
                    showTip("修改成功", false);
                    getActivity().finish();
                } else {
                    handleErrorResult(result);
                }
                break;
            case TYPE_BIND:
                if (result.isSuccess()) {
                    dismissPwdDialog();
                    // Unlike modify, bind does not finish the page here. It issues a further
                    // request for the user's bind info through the global data manager, and
                    // BindInfoQueryCallback handles the answer.
                    RequestOption old = new RequestOption(0, UserCache.getCurrentUser().getHboneNo(), 6);
                    GlobalApp.getApp().getDataManager().request(old, new BindInfoQueryCallback(FragPhoneModify.this));
                    showTip("绑定成功", false);
                } else {
                    handleErrorResult(result);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取错误结果处理
     */
    private void handleErrorResult(HttpResponse<RequestResult> result) {
        Object obj = result.mErr.getExtras();
        if (obj instanceof HeaderInfo) {
            String code = ((HeaderInfo) obj).getContentCode();
            // Content code "1029" keeps the password dialog open and shows its password error for
            // another try. Other header codes close the dialog and show the server error. Errors
            // without a HeaderInfo show a generic failure tip and leave the dialog as it is.
            if ("1029".equals(code)) {
                if (pwdDialog != null) {
                    pwdDialog.showPwdError();
                }
            } else {
                dismissPwdDialog();
                ToastUtils.showError(result.mErr, true);
            }
        } else {
            showTip("操作失败", false);
        }
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    private void dismissPwdDialog() {
        if (pwdDialog != null) {
            pwdDialog.dismissIfShowing();
        }
    }

    /**
     * 交易密码弹出框
     */
    private void showTradePwdDialog() {
        // Replaces any earlier dialog, so error handling always acts on the newest one.
        pwdDialog = new TradePwdDlg(getActivity()).setListener(new PhonePwdListener(FragPhoneModify.this));
        pwdDialog.show();
    }
}
