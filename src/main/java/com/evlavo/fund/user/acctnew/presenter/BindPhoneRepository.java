/*
 * Defines where bind-phone requests come from and gives its one implementation. That
 * implementation maps each call directly onto a static AccountApi request and returns the
 * Observable without subscribing.
 */
package com.evlavo.fund.user.acctnew.presenter;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;

import io.reactivex.Observable;

public interface BindPhoneRepository {

     Observable<ReqResult<ReqNetOpt>> sendVerifyCode(String phone, String operateFlag);

     Observable<ReqResult<ReqNetOpt>> bindPhone(String custNo, String mobileNo, String mobileCode, String operateFlag, String token);

     class BindPhoneRepositoryImpl implements BindPhoneRepository{

          @Override
          public Observable<ReqResult<ReqNetOpt>> sendVerifyCode(String phone, String operateFlag) {
               // Both methods add the same fixed "2" after the caller's arguments; callers cannot
               // change it.
               return AccountApi.requestMessageCommonCode(phone, operateFlag, "2");
          }

          @Override
          public Observable<ReqResult<ReqNetOpt>> bindPhone(String custNo, String mobileNo, String mobileCode, String operateFlag, String token) {
               return AccountApi.setupMobile(custNo, mobileNo, mobileCode, operateFlag, "2", token);
          }
     }
}
