/*
 * Last step of the verification flow that FragPwdModify starts: the user enters the SMS code from
 * the AuthSmSender widget and a new password, and submit sends resetPwd. The arguments supply the
 * sender state, the identity type and the entity, whose type picks the password rules. Edits in
 * either field rerun canSubmit to turn the button on or off. The outcome goes back through
 * deliverResult: IT_TYPE false on back, and true with the account and password on success.
 */
package com.evlavo.fund.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.evlavo.datalib.request.TradeRequest;
import com.evlavo.entity.SmSenderArg;
import com.evlavo.entity.TradeInfMgr;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.widgets.AuthSmSender;
import com.evlavo.fund.widgets.ClearableEdittext;
import com.evlavo.lib.listener.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.utils.BundleBuilder;
import com.evlavo.utils.ToastUtils;
import com.evlavo.utils.ValidateUtils;
import com.lanvilio.chinapay.R;

/**
 * 输入短信验证码后设置新密码
 */
public class FragPwdReset extends BaseFragment implements ClearableEdittext.EditChangedListener, DataChangeListener {
    /**
     * Views are bound from two R classes; the password field id comes from com.lanvilio.chinapay.R,
     * matching the import.
     */
    @Bind(evlavo.android.palmfund.R.id.lay_sm_sender)
    AuthSmSender mSmSender;
    @Bind(evlavo.android.palmfund.R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.et_password)
    ClearableEdittext mEtPassword;

    private String idType = "0";
    /**
     * Entity type; only 1 and 2 add password checks, so without an entity (0) only the auth code
     * is checked, and resetPwd then gets flag "1".
     */
    private int resetType;

    @Override
    public void onResume() {
        super.onResume();
        // The sender widget is paused and resumed along with the fragment's own lifecycle.
        mSmSender.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSmSender.pause();
    }

    @Override
    protected void readArguments(Bundle bd) {
        if (bd != null) {
            // The sender arg comes from FragPwdModify.openResetPage and carries the mobile and the
            // extras used in resetPwd.
            mSmSender.setArg((SmSenderArg) bd.getParcelable(SmSenderArg.KEY_SENDER));
            idType = bd.getString("IT_ID");
            if (StrUtils.isEmpty(idType)) {
                idType = "0";
            }
            PhoneModifyParam entity = (PhoneModifyParam) bd.getParcelable("IT_ENTITY");
            if (entity != null) {
                resetType = entity.getType();
                // Type 1 makes the field a masked text password with the login hint; type 2 keeps
                // the layout's input type and shows the trade hint.
                switch (resetType) {
                    case 1:
                        mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        mEtPassword.setHint(evlavo.android.palmfund.R.string.hint_open_pwd_login);
                        mEtPassword.setClearType(1);
                        break;
                    case 2:
                        mEtPassword.setHint(evlavo.android.palmfund.R.string.hint_open_pwd_trade);
                        mEtPassword.setClearType(1);
                        break;
                }
            }
        }
    }

    /**
     * Watches the auth-code field, which belongs to the sender widget, because the
     * EditChangedListener only covers the password field; both paths run canSubmit.
     */
    private class ResetAuthWatcher implements TextWatcher {
        FragPwdReset host;

        public ResetAuthWatcher(FragPwdReset host) {
            this.host = host;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String authCode = host.mSmSender.getAuthInput().trim();
            String pwd = host.mEtPassword.getText().toString().trim();
            host.mTvSubmit.setEnabled(host.canSubmit(authCode, pwd));
        }
    }

    @Override
    protected void setupViews(View contentView, Bundle savedInstanceState) {
        mEtPassword.setEditChangedListener(this);
        mEtPassword.setClearType(1);
        EditText et = mSmSender.getAuthEdit();
        et.addTextChangedListener(new ResetAuthWatcher(this));
    }


    private void submitReset(View view, String authCode, String pwd) {
        showProgress("正在提交...", false, false);
        String mobile = mSmSender.getArg().getMobile(true);
        // The reply comes back with a handle type equal to resetType; type 1 sends flag "0" and
        // any other type sends "1".
        TradeRequest.resetPwd(mSmSender.getArg().getExtras(), idType, mobile, authCode, pwd, (resetType == 1 ? "0" : "1")).execute(resetType, this);
        ViewUtils.showSoftInput(getActivity().getCurrentFocus(), false);
    }


    @Override
    public boolean onXmlBtClick(View v) {
        boolean isHandle = true;
        switch (v.getId()) {
            case evlavo.android.palmfund.R.id.tv_submit:
                String authCode = mSmSender.getAuthInput().trim();
                String pwd = mEtPassword.getText().toString().trim();
                // The auth code is checked first; the password rules then depend on the type, with
                // login rules for 1 and trade rules against the card id for 2.
                String err = ValidateUtils.checkAuthCode(authCode);
                if (err == null) {
                    if (resetType == 1) {
                        err = ValidateUtils.checkLoginPwd(pwd, false);
                    } else if (resetType == 2) {
                        err = ValidateUtils.checkTradePwd(pwd, TradeInfMgr.getUser().getCardId(), 0);
                    }
                }
                if (err == null) {
                    submitReset(v, authCode, pwd);
                } else {
                    showToast(err, false);
                }

                break;
            default:
                isHandle = false;
                break;
        }
        return isHandle ? isHandle : super.onXmlBtClick(v);
    }


    @Override
    protected int getLayoutId() {
        return evlavo.android.palmfund.R.layout.frag_pwd_reset;
    }

    @Override
    public boolean onBackPressed(boolean bMenu) {
        // On back, the current sender arg is returned with IT_TYPE false, and
        // FragPwdModify.onLoginResult keeps it for the next visit.
        deliverResult(BundleBuilder.build(null, "IT_ENTITY", mSmSender.getArg(), "IT_TYPE", false));
        return super.onBackPressed(bMenu);
    }


    @Override
    public void onDataResult(HttpResponse<RequestResult> response) {
        dismissProgress(null, 0);
        if (response.isSuccess()) {
            showToast("操作成功", false);
            // IT_TYPE true makes FragPwdModify pass the bundle on; IT_ID holds the field's
            // Editable, not a String.
            deliverResult(BundleBuilder.build(null, "IT_FROM", mSmSender.getArg().getExtras()
                    , "IT_ID", mEtPassword.getText(), "IT_TYPE", true));
            // Finishes the hosting activity instead of stepping back one page.
            getActivity().finish();
        } else {
            ToastUtils.showError(response.mErr, true);
        }
    }

    @Override
    public void onFocusChanged(EditText et, boolean hasFocused) {

        // Focusing the password field scrolls the submit button into view; the root view must be a
        // ScrollView for this cast to work.
        if (et == mEtPassword && hasFocused) {
            ViewUtils.scrollToView((ScrollView) mRootView, mTvSubmit, 20, 250);
        }
    }

    @Override
    public void onCursorChanged(EditText ed, int start, int length) {

    }

    @Override
    public void onTextChanged(EditText ed, CharSequence s, int start, int before, int count) {
        String authCode = mSmSender.getAuthInput().trim();
        String pwd = mEtPassword.getText().toString().trim();
        mTvSubmit.setEnabled(canSubmit(authCode, pwd));
    }

    /**
     * A light presence check that only sets the button state, while the full rules run in
     * onXmlBtClick; for types other than 1 and 2, an auth code alone enables submit.
     */
    private boolean canSubmit(String authCode, String pwd) {
        int res = ValidateUtils.checkInput(authCode, 1, 1);
        if (res == 0) {
            if (resetType == 1 || resetType == 2) {
                res = ValidateUtils.checkInput(pwd, 2, 1);
            }
        }
        return res == 0;
    }
}
