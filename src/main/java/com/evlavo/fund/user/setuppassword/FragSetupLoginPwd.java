/*
 * Runs a screen where the user sets a login password confirmed by a captcha, acting as the view
 * half of a presenter pair. initViews attaches one listener to both inputs, and that listener
 * enables submit only when each field holds at least six characters. initData creates the
 * presenter and a countdown helper on the captcha sender. Clicks go through onXmlBtClick: submit
 * hides the keyboard and hands the captcha and password to the presenter, while the sender starts
 * the countdown, requests a captcha and hides the sent-tip. The presenter reports back through the
 * contract callbacks, and onDestroy releases it before the base teardown.
 */
package com.evlavo.fund.user.setuppassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.R2;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragSetupLoginPwd extends AbsHbFrag implements SetupPwdContract.SetupPwdView {

    /**
     * Created in initData around the sender view; it is started on each sender click and stopped
     * only when the presenter reports a failed captcha request.
     */
    private CountdownTextHelper captchaTimer;

    @BindView(R2.id.tv_login_pwd_msg)
    TextView tvLoginPwdMsg;

    @BindView(R2.id.cet_login_pwd)
    ClearableEdittext cetLoginPwd;

    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    @BindView(R2.id.cet_captcha)
    ClearableEdittext cetCaptcha;

    @BindView(R2.id.tv_captcha_sender)
    TextView tvCaptchaSender;

    @BindView(R2.id.tv_tips_captcha_send)
    TextView tvTipsCaptchaSend;

    private SetupPwdContract.SetupPwdPresenter presenter;

    /**
     * Both this and progressDialog are built on the first showProgress call and then reused, so
     * every show and dismiss goes through the same manager and loading arguments.
     */
    private DialogManager.Builder loadingDialogArgs;
    private DialogManager progressDialog;

    @Override
    protected int getFragLayoutId() {
        return R.layout.user_frag_account_setpwd;
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        cetLoginPwd.setClearType(1);
        // Both fields share one listener, so the submit state is recomputed from both lengths
        // whenever either one changes.
        cetLoginPwd.setEditChangedListener(editListener);
        cetCaptcha.setEditChangedListener(editListener);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The presenter keeps this fragment as its view; it must exist before any click reaches
        // onXmlBtClick or onDestroy calls release.
        presenter = new SetupPwdPresenterImpl(this);
        captchaTimer = new CountdownTextHelper(tvCaptchaSender);
        tvCaptchaSender.setEnabled(true);
    }

    private ClearableEdittext.EditChangedListener editListener = new ClearableEdittext.EditChangedListener() {
        @Override
        public void onTextChanged(EditText editText, CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
            // A null text counts as length zero. For example, a 6-character password with a
            // 5-character captcha keeps submit disabled, and submit turns on once the captcha
            // reaches 6.
            int pwdLength = cetLoginPwd.getText() == null ? 0 : cetLoginPwd.getText().toString().length();
            int captchaLength = cetCaptcha.getText() == null ? 0 : cetCaptcha.getText().toString().length();
            tvSubmit.setEnabled(pwdLength >= 6 && captchaLength >= 6);
        }

        // Focus and selection changes leave the submit state alone.
        @Override
        public void onFocusChanged(EditText editText, boolean b) {

        }

        @Override
        public void onSelectionChanged(EditText editText, int i, int i1) {

        }
    };

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            presenter.submit(cetCaptcha.getText().toString(), cetLoginPwd.getText().toString());
            // The submit branch returns true without calling the base handler, whereas the captcha
            // branch falls through to it.
            return true;
        } else if (id == R.id.tv_captcha_sender) {
            // The countdown starts before the request goes out, so it is already running while the
            // request is in flight; showCaptchaTips stops it if the request fails.
            captchaTimer.start();
            presenter.sendCaptcha();
            tvTipsCaptchaSend.setVisibility(View.INVISIBLE);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Lets the presenter lock or unlock the button around validation and requests; the next
        // text change recomputes the state from the length rule again.
        tvSubmit.setEnabled(enabled);
    }

    @Override
    public void showProgress(boolean show) {
        if (progressDialog == null) {
            progressDialog = new DialogManager();
        }
        if (loadingDialogArgs == null) {
            loadingDialogArgs = new DialogManager.Builder(getString(R.string.loading), false, false);
        }
        if (show) {
            AppLog.logTagged("SetupPassword", "showProgress");
            progressDialog.showDialog(getContext(), loadingDialogArgs, 0);
        } else {
            AppLog.logTagged("SetupPassword", "dismissProgress");
            progressDialog.dismissAll(getContext());
        }
    }

    @Override
    public void onSetupSuccess() {
        showToast("设置成功", false);
        // Finishes with a null result payload after the success toast.
        BundleBuilder.finishWithResult(FragSetupLoginPwd.this, null);
    }

    @Override
    public void showError(WrapException err) {
        HandleErrorMgr.handTradeErr(err, true);
    }

    @Override
    public void showCaptchaTips(boolean isSuccess) {
        // On a failed send the countdown is halted and the tip stays hidden; on success the tip is
        // shown with the phone number filled in.
        if (!isSuccess) {
            captchaTimer.stop();
        }
        tvTipsCaptchaSend.setVisibility(isSuccess ? View.VISIBLE : View.INVISIBLE);

        if (isSuccess) {
            String phone = presenter.getMobile2();
            // The number is masked only when it is non-empty; a null value is formatted as is, so
            // String.format writes "null" in that spot.
            if (!TextUtils.isEmpty(phone)) {
                phone = FormatUtils.maskMiddle(presenter.getMobile2());
            }
            tvTipsCaptchaSend.setText(String.format("*验证码已发送到%s的手机,请注意查收", phone));
        }
    }

    @Override
    public void showMessage(String msg, boolean yesOrNo) {
        showToast(msg, yesOrNo);
    }


    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The fragment itself scopes the presenter's LiveData observers, so they stop receiving
        // once it is destroyed.
        return this;
    }

    @Override
    public void onDestroy() {
        // The presenter detaches its observers before the base class destroys the fragment.
        presenter.release();
        super.onDestroy();
    }
}
