/*
 * Pairs the set-password view and presenter. The view passes user input to the presenter, and the
 * presenter reports progress, messages, errors, the captcha outcome and success back through the
 * view callbacks.
 */
package com.evlavo.fund.user.setuppassword;

import androidx.lifecycle.LifecycleOwner;

import com.evlavo.fund.net.error.WrapException;

public interface SetupPwdContract {

    interface SetupPwdView {

        /**
         * 显示提示信息
         *
         * @param msg   提示信息
         */
        void showMessage(String msg, boolean isSucess);

        /**
         * 显示错误
         * 用于显示网络请求回来的错误信息
         */
        void showError(WrapException err);

        /**
         * The presenter uses this to lock submit while it validates or waits and to unlock it on
         * failure.
         */
        void setSubmitEnabled(boolean enabled);

        void onSetupSuccess();

        /**
         * 显示进度条
         *
         * @param show 为true则显示进度条, 为false则隐藏
         */
        void showProgress(boolean show);

        /**
         * The flag carries whether the captcha request succeeded, not just whether the tip should
         * be shown.
         */
        void showCaptchaTips(boolean show);


        /**
         * The owner scopes the LiveData observers that the presenter registers.
         */
        LifecycleOwner getLifecycleOwner();
    }

    interface SetupPwdPresenter {

        /**
         * 提交验证码和密码
         *
         * @param captcha  验证码
         * @param password 密码
         */
        void submit(String captcha, String password);

        /**
         * 请求发送验证码
         */
        void sendCaptcha();

        /**
         * 释放资源
         */
        void release();

        /**
         * 得到手机号码
         */
        String getMobile2();
    }
}
