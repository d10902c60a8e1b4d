/*
 * Declares the two sides of the ID-card scan screen as nested interfaces. IView is what the
 * presenter drives: toasts and loading, each side's image or empty state, the scan and submit
 * buttons, the expired, mismatch and existing-card dialogs, and callbacks for scan, save, upload
 * and camera-permission results. IPresenter is what the page calls to scan each side, submit, skip
 * without a card, and go back. ScanHelper implements IPresenter and registers itself through
 * setPresenter.
 */
package com.evlavo.fund.user.account.idcardscan.mvp;

import android.graphics.Bitmap;

import com.evlavo.idcard.scan.ScanData;

/**
 * The ID-card scan page and its presenter (written from FragOcrBase, FragAccountOcrStep and ScanHelper): the
 * presenter runs the scans and tells the page what to show.
 */
public interface OcrContract {

    /**
     * The presenter type is a parameter, so each page can be typed to the presenter it holds.
     */
    interface IView<P> {
        void setPresenter(P presenter);

        void showToast(String msg);

        void showLoading(String msg);

        void hideLoading();

        void updateScanButtons(boolean enableContinue);

        ScanData getCardImageInfo();

        ScanData getScanBiz();

        void showFrontImage(Bitmap frontBMP);

        void showFrontEmpty();

        void showBackImage(Bitmap backBMP);

        void showBackEmpty();

        void setSubmitEnabled(boolean enable);

        /**
         * ScanHelper passes true here only once both the front and the back have been read.
         */
        void updateSubmitState(boolean showState);

        void showExpiredDialog(String validDate);

        void showMismatchDialog(String frontName);

        void showCardExistsDialog();

        void setFrontScanEnabled(boolean enable);

        void setBackScanEnabled(boolean enable);

        void onScanResult(boolean front, ScanData biz);

        void onScanSkipped(boolean fromRegistered);

        void resetScan(boolean success);

        void onCardImageReady(boolean isFrontPic, ScanData info);

        void onImagesSaved(String[] paths);

        void onCardImagesCaptured(String[] paths);

        void onCardImageUploaded(boolean success, ScanData info, String cameraSn);

        void onCameraPermissionDenied();

        void refreshState();
    }

    interface IPresenter {
        boolean canScanFront();

        boolean canScanBack();

        void scanFront();

        void scanBack();

        boolean isFirstScan();

        /**
         * In ScanHelper, true lets the submit go on even when this session has not read both
         * sides.
         */
        void submit(boolean hasPartialImage);

        void onNoIdCard();

        void onLoginCancelled();

        void onBack();
    }
}
