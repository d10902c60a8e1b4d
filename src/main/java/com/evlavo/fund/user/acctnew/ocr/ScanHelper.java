package com.evlavo.fund.user.acctnew.ocr;

import android.app.Activity;

import com.evlavo.fund.user.account.idcardscan.mvp.OcrContract;
import com.evlavo.idcard.IdCardRegistry;
import com.evlavo.idcard.scan.IdCardScanner;
import com.evlavo.idcard.scan.ScanData;
import com.evlavo.idcard.scan.ScanListener;

/**
 * The presenter of the account-opening ID-card scan page (written from FragAccountOcrStep and FragOcrBase): it
 * sets itself on the page, has the OCR engine read a side when asked, shows each side read, and once both are
 * read lets the page go on to check the recognised text.
 */
class ScanHelper implements OcrContract.IPresenter, ScanListener {

    private final OcrContract.IView<OcrContract.IPresenter> view;
    private final IdCardScanner scanner;
    private boolean frontRead;
    private boolean backRead;

    /** refreshButtons: the scan buttons show the scan state at once. */
    ScanHelper(OcrContract.IView<OcrContract.IPresenter> view, Activity activity, boolean refreshButtons) {
        this.view = view;
        scanner = new IdCardScanner(activity, this, IdCardRegistry.cachedTime);
        view.setPresenter(this);
        if (refreshButtons) {
            view.updateScanButtons(true);
        }
    }

    @Override
    public boolean canScanFront() {
        return true;
    }

    @Override
    public boolean canScanBack() {
        return true;
    }

    @Override
    public void scanFront() {
        scanner.startScan(true);
    }

    @Override
    public void scanBack() {
        scanner.startScan(false);
    }

    @Override
    public boolean isFirstScan() {
        return !frontRead && !backRead;
    }

    /** Both sides read (or kept from an earlier scan): the page checks the text; else it asks for the scans. */
    @Override
    public void submit(boolean hasPartialImage) {
        ScanData data = view.getScanBiz();
        if ((frontRead && backRead) || hasPartialImage) {
            view.onCardImagesCaptured(new String[]{data.getPathA(), data.getPathB()});
        } else {
            view.showToast("请先扫描身份证正反面");
        }
    }

    @Override
    public void onNoIdCard() {
        view.onScanSkipped(false);
    }

    @Override
    public void onLoginCancelled() {
        frontRead = false;
        backRead = false;
        view.resetScan(true);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void requestCamera() {
        view.onCameraPermissionDenied();
    }

    @Override
    public void onScanResult(boolean front, ScanData result) {
        if (front) {
            frontRead = true;
            view.showFrontImage(result.getBitmapA());
        } else {
            backRead = true;
            view.showBackImage(result.getBitmapB());
        }
        view.onScanResult(front, result);
        view.updateSubmitState(frontRead && backRead);
    }

    @Override
    public void onScanError(boolean front, String errMsg) {
        view.showToast(errMsg);
    }
}
