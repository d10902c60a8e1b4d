/*
 * Declares the view callbacks the presenter drives through one send cycle, and the single
 * presenter call that submits an email address.
 */
package com.evlavo.fund.user.assetcertapply;

/**
 * <h1>申请结果的View层和Presenter层</h1>
 */
public interface ApplyAssetContract {
    interface ApplyAssetView {
        void showSendResult();

        void hideSendResult();

        void showApplyForm();

        void hideLoading();

        void showSendFailed();

        void hideSendFailed();

        void onSendFinished();
    }

    interface ApplyAssetPresenter {
        void submitEmail(String email);
    }
}
