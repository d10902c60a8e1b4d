/*
 * Runs the bind-phone screen's two network calls. Each method takes an Observable from
 * BindPhoneViewModel and composes it through bindDisposable and the presenter loading transformer.
 * It then subscribes with an observer that forwards the emitted reply, or the error, to the view.
 * After the view has been told, a bind reply also triggers a follow-up account request through the
 * app-wide service manager.
 */
package com.evlavo.fund.user.acctnew.presenter;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;

public class BindPhonePresenterImpl extends BasePresenterImpl<BindPhoneContract.BindPhoneView>
        implements BindPhoneContract.BindPhonePresenter {

    /**
     * Supplies the request Observables; the presenter is handed this instance rather than creating
     * it.
     */
    private BindPhoneViewModel viewModel;

    public BindPhonePresenterImpl(BindPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void sendVerifyCode(String phone, String operateFlag) {
        viewModel.sendVerifyCode(phone, operateFlag)
                .compose(bindDisposable())
                .compose(LoadingTransformers.loadingForPresenter(view))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The observer receives untyped items, so each is cast to the reply type
                        // the view model declares; an item of another class fails here with
                        // ClassCastException.
                        onSendCodeResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void onSendCodeResult(ReqResult<ReqNetOpt> result) {
                        view.onSendCodeResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onSendCodeError(throwable);
                    }
                });
    }

    @Override
    public void bindPhone(String custNo, String mobileNo, String mobileCode, String operateFlag, String token) {
        viewModel.bindPhone(custNo, mobileNo, mobileCode, operateFlag, token)
                .compose(bindDisposable())
                .compose(LoadingTransformers.loadingForPresenter(view))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        onBindResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void onBindResult(ReqResult<ReqNetOpt> result) {
                        // The view is notified first. Then, for every emitted reply whatever its
                        // content, the account request below runs with the current user's hboneNo
                        // from UserCache.
                        view.onBindResult(result);
                        // 绑定成功后发起账户请求
                        ReqOpt reqOpt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
                        // No callback is passed, so the outcome of this request never reaches this
                        // presenter or the view.
                        FundApp.getApp().getGlobalServiceMger().request(reqOpt, null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onBindError(throwable);
                    }
                });
    }
}
