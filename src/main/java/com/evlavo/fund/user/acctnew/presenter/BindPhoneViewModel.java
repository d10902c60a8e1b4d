/*
 * Android ViewModel that hands out bind-phone request Observables by delegating each call
 * unchanged to a repository; subscribing, and so running the request, is left to the caller.
 */
package com.evlavo.fund.user.acctnew.presenter;

import androidx.lifecycle.ViewModel;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

import io.reactivex.Observable;

public class BindPhoneViewModel extends ViewModel {

    private BindPhoneRepository repository;

    public BindPhoneViewModel() {
        // The repository is built here rather than passed in, so every instance reaches AccountApi
        // through BindPhoneRepositoryImpl.
        repository = new BindPhoneRepository.BindPhoneRepositoryImpl();
    }

    public Observable<ReqResult<ReqNetOpt>> sendVerifyCode(String phone, String operateFlag) {
        return repository.sendVerifyCode(phone, operateFlag);
    }

    public Observable<ReqResult<ReqNetOpt>> bindPhone(String custNo, String mobileNo, String mobileCode, String operateFlag, String token){
        return repository.bindPhone(custNo, mobileNo, mobileCode, operateFlag, token);
    }
}
