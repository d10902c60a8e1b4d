package com.evlavo.hbpay;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.hbpay.widget.SafeCheckView;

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
        pwdRoot = root; if (builder.hasCardStep()) showCardStep();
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
        if (!pwdInput.isEnabled()) {
            return;
        }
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
            dialog.setOwnerActivity(fragment.getActivity());
            dialog.show();
            return dialog;
        }

        public PayDialog show() {
            return build();
        }

        public PayDialog getDialog() {
            return dialog;
        }

        // the card step: a list of bank cards (and of piggy-bank accounts) with extra layouts,
        // a confirm button, then the password

        private String confirmText;
        private boolean confirmEnabled = true;
        private String piggyTitle;
        private ListAdapter bankAdapter;
        private ListAdapter piggyAdapter;
        private final int[] extraLayouts = new int[2];
        private final int[] piggyExtraLayouts = new int[2];
        private Object accountCard;
        private int accountIndex;
        private int iconRes;
        private boolean iconShown;
        private PayContract.OnCardSelectListener cardSelectListener;
        private PayContract.OnCompleteListener completeListener;

        private boolean hasCardStep() {
            return mode != PayContract.PayMode.MODE_ONLY_PWD_VIEW && mode != PayContract.PayMode.MODE_PAY_SAFTY_NO_CARD_VIEW;
        }

        public PayDialogBuilder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public PayDialogBuilder setConfirmEnabled(boolean enabled) {
            this.confirmEnabled = enabled;
            return this;
        }

        public PayDialogBuilder setPiggyTitle(String title) {
            this.piggyTitle = title;
            return this;
        }

        public PayDialogBuilder setBankAdapter(ListAdapter adapter) {
            this.bankAdapter = adapter;
            return this;
        }

        public PayDialogBuilder setPiggyAdapter(ListAdapter adapter) {
            this.piggyAdapter = adapter;
            return this;
        }

        /** A layout above (HEADER_VIEW) or below (FOOTER_VIEW) the card list: the one of the two ids that is not 0. */
        public PayDialogBuilder setExtraView(PayContract.ViewSlot slot, int layoutId, int altLayoutId) {
            extraLayouts[slot.ordinal()] = layoutId != 0 ? layoutId : altLayoutId;
            return this;
        }

        public PayDialogBuilder setPiggyExtraView(PayContract.ViewSlot slot, int layoutId, int altLayoutId) {
            piggyExtraLayouts[slot.ordinal()] = layoutId != 0 ? layoutId : altLayoutId;
            return this;
        }

        /** The account the payment goes from, and its place in the list. */
        public PayDialogBuilder setAccountCard(Object card, int index) {
            this.accountCard = card;
            this.accountIndex = index;
            return this;
        }

        public Object getAccountCard() {
            return accountCard;
        }

        /** The icon before the title, shown when shown is true. */
        public PayDialogBuilder setIcon(int iconRes, boolean shown, boolean unused) {
            this.iconRes = iconRes;
            this.iconShown = shown;
            return this;
        }

        public PayDialogBuilder setOnCardSelectListener(PayContract.OnCardSelectListener listener) {
            this.cardSelectListener = listener;
            return this;
        }

        public PayDialogBuilder setOnCompleteListener(PayContract.OnCompleteListener listener) {
            this.completeListener = listener;
            return this;
        }

        // the group buy page's names (FragGroupBuy): the card step turning between its lists

        /** Told when the card step turns between the bank list and the piggy-bank list. */
        public interface SwitchListener {
            void onSwitch();
        }

        private SwitchListener switchListener;
        private PayContract.PiggyBackListener piggyBackListener;

        public PayDialogBuilder setSwitchListener(SwitchListener listener) {
            this.switchListener = listener;
            return this;
        }

        public PayDialogBuilder setPiggyBackListener(PayContract.PiggyBackListener listener) {
            this.piggyBackListener = listener;
            return this;
        }

        /** Puts new settings (card lists) into the dialog already showing; a new dialog takes them at build. */
        public PayDialogBuilder buildView() {
            if (dialog != null && dialog.isShowing() && hasCardStep()) {
                dialog.showCardStep();
            }
            return this;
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

    /** After a refused password: the input is emptied for another try; with showError the tips line says why. */
    public void resetPwdInput(boolean showError) {
        showPwdError(showError);
    }

    // the card step (PayDialogBuilder.setBankAdapter and the like)

    private View pwdRoot;
    private View cardRoot;
    private Button confirmButton;

    private void showCardStep() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(builder.title != null ? builder.title : "请选择银行卡");
        if (builder.iconShown && builder.iconRes != 0) {
            title.setCompoundDrawablesWithIntrinsicBounds(builder.iconRes, 0, 0, 0);
        }
        root.addView(title);
        addCardList(root, builder.bankAdapter, builder.extraLayouts, PayContract.CardType.BANK);
        if (builder.piggyAdapter != null) {
            TextView piggyTitle = new TextView(context);
            piggyTitle.setText(builder.piggyTitle);
            root.addView(piggyTitle);
            addCardList(root, builder.piggyAdapter, builder.piggyExtraLayouts, PayContract.CardType.PIGGY);
        }
        confirmButton = new Button(context);
        confirmButton.setText(builder.confirmText != null ? builder.confirmText : "确定");
        confirmButton.setEnabled(builder.confirmEnabled);
        confirmButton.setOnClickListener(v -> {
            if (builder.completeListener != null) {
                builder.completeListener.onComplete();
            } else {
                showPwdStep();
            }
        });
        root.addView(confirmButton);
        cardRoot = root;
        setContentView(root);
    }

    private void addCardList(LinearLayout root, ListAdapter adapter, int[] extraLayouts, PayContract.CardType type) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (extraLayouts[PayContract.ViewSlot.HEADER_VIEW.ordinal()] != 0) {
            root.addView(inflater.inflate(extraLayouts[PayContract.ViewSlot.HEADER_VIEW.ordinal()], root, false));
        }
        if (adapter != null) {
            ListView list = new ListView(getContext());
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                switchList(type);
                if (builder.cardSelectListener != null) {
                    builder.cardSelectListener.onCardSelect(type, adapter.getItem(position), position);
                }
            });
            root.addView(list);
        }
        if (extraLayouts[PayContract.ViewSlot.FOOTER_VIEW.ordinal()] != 0) {
            root.addView(inflater.inflate(extraLayouts[PayContract.ViewSlot.FOOTER_VIEW.ordinal()], root, false));
        }
    }

    /** The view shown now: the card step or the password. */
    public View getContentView() {
        return cardRoot != null && cardRoot.getParent() != null ? cardRoot : pwdRoot;
    }

    public void setConfirmText(String text) {
        builder.confirmText = text;
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setConfirmEnabled(boolean enabled) {
        builder.confirmEnabled = enabled;
        if (confirmButton != null) {
            confirmButton.setEnabled(enabled);
        }
    }

    public void setMode(PayContract.PayMode mode) {
        builder.mode = mode;
    }

    public void setMobile(String mobile) {
        builder.mobile = mobile;
    }

    /** From the card step to the password. */
    public void showPwdStep() {
        showProgress(false);
        setContentView(pwdRoot);
    }

    /** The check of the bank's reserved mobile (an SMS code sent to it, SafeCheckView), then the password. */
    public void showMobileStep() {
        SafeCheckView check = (SafeCheckView) LayoutInflater.from(getContext()).inflate(R.layout.lay_hb_pay_safe_check, null);
        setContentView(check);
        check.setCompleteCallback(this::showPwdStep);
        check.bindPhone(getOwnerActivity(), builder.mobile);
    }

    /** The payment failed: the tips line says so and the password can be entered again. */
    public void setPayFailed(boolean failed) {
        tipsView.setText(failed ? "支付失败，请重试" : "");
        tipsView.setVisibility(failed ? View.VISIBLE : View.GONE);
        showProgress(false);
        pwdInput.setText("");
    }

    // the group buy page's names (FragGroupBuy)

    private PayContract.CardType cardListType = PayContract.CardType.BANK;

    /** Whether the card picked last came from the bank list (the piggy-bank list not turned to). */
    public boolean isBankMode() {
        return cardListType != PayContract.CardType.PIGGY;
    }

    /** From the bank list's piggy-bank entry on to the piggy-bank list; the password typed so far is cleared. */
    public void resetPayPwd() {
        switchList(PayContract.CardType.PIGGY);
        pwdInput.setText("");
    }

    private void switchList(PayContract.CardType type) {
        if (type == cardListType) {
            return;
        }
        cardListType = type;
        if (builder.switchListener != null) {
            builder.switchListener.onSwitch();
        }
        if (type == PayContract.CardType.BANK && builder.piggyBackListener != null) {
            builder.piggyBackListener.onPiggyBack();
        }
    }
}
