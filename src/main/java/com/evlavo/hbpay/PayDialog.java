package com.evlavo.hbpay;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The trade password dialog: a title, a tips line, the six-digit password, a progress line while
 * the password is checked, and "forgot password". In a safety mode it first shows the phone number
 * the check goes to. Built with {@link PayDialogBuilder}.
 */
public class PayDialog extends Dialog {
    private static final int PWD_LENGTH = 6;

    private final PayDialogBuilder builder;
    private final TextView tipsView;
    private final TextView progressView;
    private final EditText pwdInput;

    private PayDialog(Context context, final PayDialogBuilder builder) {
        super(context);
        this.builder = builder;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(builder.title != null ? builder.title : "请输入交易密码");
        root.addView(title);
        if (isSafeMode() && builder.mobile != null) {
            TextView mobile = new TextView(context);
            mobile.setText("验证手机号：" + builder.mobile);
            root.addView(mobile);
        }
        tipsView = new TextView(context);
        tipsView.setVisibility(View.GONE);
        root.addView(tipsView);
        pwdInput = new EditText(context);
        pwdInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        root.addView(pwdInput);
        progressView = new TextView(context);
        progressView.setVisibility(View.GONE);
        root.addView(progressView);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> submit());
        root.addView(confirm);
        TextView forget = new TextView(context);
        forget.setText("忘记密码？");
        forget.setOnClickListener(v -> {
            if (builder.launcherListener != null) {
                builder.launcherListener.onLauncher();
            }
        });
        root.addView(forget);
        setContentView(root);
        setCancelable(builder.navigationType != PayContract.NavigationType.NONE);
        setOnCancelListener(d -> {
            if (builder.cancelListener != null) {
                builder.cancelListener.onCancel();
            }
        });
    }

    private boolean isSafeMode() {
        return builder.mode == PayContract.PayMode.MODE_PAY_SAFTY_NO_CARD_VIEW
                || builder.mode == PayContract.PayMode.MODE_PAY_SAFTY_WITH_CARD_VIEW;
    }

    private void submit() {
        String pwd = pwdInput.getText().toString();
        if (pwd.length() < PWD_LENGTH) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText("请输入" + PWD_LENGTH + "位交易密码");
            return;
        }
        if (isSafeMode() && builder.safeCheckListener != null) {
            builder.safeCheckListener.onSafeCheckPassed();
        }
        if (builder.passwordListener != null) {
            builder.passwordListener.onPwdCallback(pwd, this, builder.mode.ordinal());
        }
    }

    /** Turns the open dialog into the safety check (the page asked for it after the password). */
    public void setSafeMode(boolean safe) {
        builder.mode = safe ? PayContract.PayMode.MODE_PAY_SAFTY_NO_CARD_VIEW : PayContract.PayMode.MODE_ONLY_PWD_VIEW;
    }

    public TextView getTipsView() {
        return tipsView;
    }

    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        pwdInput.setEnabled(!show);
    }

    public void setProgressText(String text) {
        progressView.setText(text);
    }

    /** Collects the dialog's settings; {@link #build()} makes the dialog and shows it. */
    public static class PayDialogBuilder {
        private final Fragment fragment;
        private PayContract.PayMode mode = PayContract.PayMode.MODE_ONLY_PWD_VIEW;
        private PayContract.NavigationType navigationType = PayContract.NavigationType.BACK;
        private String title;
        private String mobile;
        private PayContract.PasswordListener passwordListener;
        private PayContract.LauncherListener launcherListener;
        private PayContract.SafeCheckListener safeCheckListener;
        private PayContract.CancelListener cancelListener;
        private PayDialog dialog;

        public PayDialogBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public PayDialogBuilder setMode(PayContract.PayMode mode) {
            this.mode = mode;
            return this;
        }

        public PayDialogBuilder setNavigationType(PayContract.NavigationType type) {
            this.navigationType = type;
            return this;
        }

        public PayDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PayDialogBuilder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public PayDialogBuilder setPasswordListener(PayContract.PasswordListener listener) {
            this.passwordListener = listener;
            return this;
        }

        public PayDialogBuilder setLauncherListener(PayContract.LauncherListener listener) {
            this.launcherListener = listener;
            return this;
        }

        public PayDialogBuilder setSafeCheckListener(PayContract.SafeCheckListener listener) {
            this.safeCheckListener = listener;
            return this;
        }

        public PayDialogBuilder setCancelListener(PayContract.CancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /** Makes the dialog and shows it; null when the page has gone. */
        public PayDialog build() {
            if (fragment.getActivity() == null) {
                return null;
            }
            dialog = new PayDialog(fragment.getActivity(), this);
            dialog.show();
            return dialog;
        }

        public PayDialog show() {
            return build();
        }

        public PayDialog getDialog() {
            return dialog;
        }
    }

    /**
     * After a wrong password: with show, the tips line says so; the input is emptied and the
     * progress hidden again so the user can retry.
     */
    public void showPwdError(boolean show) {
        tipsView.setText(show ? "密码错误，请重新输入" : "");
        tipsView.setVisibility(show ? View.VISIBLE : View.GONE);
        showProgress(false);
        pwdInput.setText("");
    }
}
