/*
 * Sends the asset-proof email for the current user and turns the reply into view updates.
 * submitEmail puts the view into its loading state and checks the user's hboneNo. requestSend then
 * loads the AssetCertService call through the ClearViewModel and observes it with a reused
 * observer. A non-null reply goes to handleResult, which waits two seconds on an Rx Single and
 * then chooses onApplySuccess or onApplyFailure on the main thread.
 */
package com.evlavo.fund.user.assetcertapply;

import androidx.lifecycle.Observer;

import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * <h1>申请结果的Presenter实现类</h1>
 */
public class ApplyAssetPresenterImpl implements ApplyAssetContract.ApplyAssetPresenter {
    private ApplyAssetContract.ApplyAssetView view;
    private ClearViewModel viewModel;
    /**
     * Created on the first request and reused for every resend.
     */
    private AssetCertService requestFactory;
    /**
     * Built once and passed to every load call. A null reply skips the delay and fails at once.
     */
    private Observer<ReqResult<ReqNetOpt>> resultObserver;


    public ApplyAssetPresenterImpl(ApplyAssetContract.ApplyAssetView view, ClearViewModel viewModel) {
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void submitEmail(String email) {
        // 重置为发送中的界面状态
        view.showApplyForm();
        view.hideSendResult();
        view.hideSendFailed();

        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        // With no hboneNo no request is made and the failure panel appears straight away, so its
        // retry button can still call submitEmail again.
        if (StringUtils.isEmpty(hboneNo)) {
            onApplyFailure();
            return;
        }

        requestSend(email, hboneNo);
    }

    private void requestSend(String email, String hboneNo) {
        if (null == resultObserver) {
            resultObserver = new Observer<ReqResult<ReqNetOpt>>() {
                @Override
                public void onChanged(ReqResult<ReqNetOpt> reqOptResult) {
                    if (reqOptResult == null) {
                        onApplyFailure();
                        return;
                    }
                    handleResult(reqOptResult);
                }
            };
        }
        if (null == requestFactory) {
            requestFactory = new AssetCertService.AssetCertServiceImpl();
        }
        viewModel.load(requestFactory.sendAssetProve(hboneNo, email))
                .observe(resultObserver);
    }

    private void handleResult(ReqResult<ReqNetOpt> reqOptResult) {
        Single.just(reqOptResult)
                // 延迟两秒后在主线程处理结果
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseViewModelObserver<ReqResult<ReqNetOpt>>(viewModel) {
                    @Override
                    public void onSuccess(ReqResult<ReqNetOpt> resultOpt) {
                        // Success needs all three of these: a successful reply, data of type
                        // ApplyAssetResult, and sendState equal to "1". Example: isSuccess true
                        // with sendState "0" falls into the else branch and shows the failure
                        // panel.
                        if (resultOpt.isSuccess() && resultOpt.mData instanceof ApplyAssetResult
                                && StringUtils.isEqual((Object)"1", (Object) ((ApplyAssetResult) resultOpt.mData).sendState)) {
                            // 发送成功
                            onApplySuccess();
                        } else {
                            onApplyFailure();
                            // The error handler runs only when the reply carries an error, and
                            // only after the failure panel is already shown.
                            if (resultOpt.mErr != null) {
                                HandleErrorMgr.handTradeErr(resultOpt.mErr, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a stream error only the stack trace is printed, and no view method is
                        // called on this path.
                        e.printStackTrace();
                    }
                });
    }

    private void onApplySuccess() {
        view.hideLoading();
        view.showSendResult();
        // onSendFinished runs after showSendResult, so its resultShown=false is the value the view
        // keeps.
        view.onSendFinished();
    }

    private void onApplyFailure() {
        view.hideLoading();
        view.showSendFailed();
    }
}
