/*
 * Wraps the two account calls behind LiveData. Each method starts an asynchronous request and
 * returns a LiveData that receives the result through postValue, so observers get it on the main
 * thread. setupPassword returns the same shared instance on every call, while requestCaptcha
 * creates a new one per call.
 */
package com.evlavo.fund.user.setuppassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;

public interface SetupPwdDataSource {
    LiveData<ReqResult> setupPassword(String mobile, String password, String checkCode);

    LiveData<ReqResult> requestCaptcha();

    class SetupPwdDataSourceImpl  implements SetupPwdDataSource {
        /**
         * Every setupPassword call shares this instance, so a late result from an earlier submit
         * posts into the same stream that later submits are observed through.
         */
        MutableLiveData<ReqResult> resultLiveData = new MutableLiveData<>();

        @Override
        public LiveData<ReqResult> setupPassword(String mobile, String password, String checkCode) {
            AccountApi.verifyResetPwd(mobile, password, checkCode, 0, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                    resultLiveData.postValue(reqResult);
                }
            });
            return resultLiveData;
        }

        @Override
        public LiveData<ReqResult> requestCaptcha() {
            MutableLiveData<ReqResult> captchaLiveData = new MutableLiveData<>();
            // With no cached user, the request is sent with an empty mobile string instead of
            // calling getMobile on null.
            AccountApi.requestResetPwdVerifyCode(UserCache.getUserInf()==null?"":UserCache.getUserInf().getMobile(), 0, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                    captchaLiveData.postValue(reqResult);
                }
            });
            return captchaLiveData;
        }
    }
}
