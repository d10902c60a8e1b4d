/*
 * Declares the two sides of the activation screen. The view exposes display, dialog, countdown and
 * ViewModel hooks, and the presenter receives lifecycle, button, and per-field change and focus
 * events. Each side calls the other only through these methods, so a change to one interface
 * usually needs a matching change in the other implementation.
 */
package com.evlavo.fund.user.account.active;

import android.text.Editable;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.entity.HbOneActivityResult;

class ActivationContract {
    interface ActivationView {
        void close();
        void showError(WrapException err);
        void onActivateSuccess(HbOneActivityResult bean, String mobile);
        void setRealName(CharSequence text);
        void setSubmitEnabled(boolean enable);
        void showUnboundDialog();
        void setMobileLabel(CharSequence label);
        void resetCodeTimer();
        void fillDebugCode();
        void showPwdFormatError();
        /**
         * Supplies the ViewModel whose load method the presenter uses to observe the LiveData of
         * each request.
         */
        ClearViewModel getViewModel();
    }

    interface ActivationPresenter {
        void init();
        void submit();
        void sendCode();

        void onTradePwdChanged(Editable s);
        /**
         * 验证码输入框焦点变化
         */
        void onCodeFocusChanged(boolean hasFocus);
        void onIdNoFocusChanged(boolean hasFocus);

        void onIdNoChanged(Editable s);

        void onCodeChanged(Editable s);

        boolean checkIdentity();
        boolean canSubmit();
    }
}
