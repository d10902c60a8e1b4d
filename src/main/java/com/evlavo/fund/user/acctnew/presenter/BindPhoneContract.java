/*
 * Declares the bind-phone contract between a view and a presenter. The presenter starts two
 * requests: sending an SMS verification code, and binding a mobile number. The view gets a result
 * callback carrying the server reply for each request, or the matching error callback with the
 * failure.
 */
package com.evlavo.fund.user.acctnew.presenter;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

public interface BindPhoneContract {
    interface BindPhoneView extends MvpView{
        void onSendCodeResult(ReqResult<ReqNetOpt> result);

        void onSendCodeError(Throwable throwable);

        void onBindResult(ReqResult<ReqNetOpt> result);

        void onBindError(Throwable throwable);
    }

    interface BindPhonePresenter{
        /**
         * operateFlag is passed on unchanged down to the AccountApi request.
         */
        void sendVerifyCode(String phone, String operateFlag);

        /**
         * 绑定手机号码
         * @param custNo 客户号码
         * @param mobileNo 手机号码
         * @param mobileCode 短信验证码
         * @param operateFlag 操作标志
         * @param token 用户token
         */
        void bindPhone(String custNo, String mobileNo, String mobileCode, String operateFlag, String token);
    }
}
