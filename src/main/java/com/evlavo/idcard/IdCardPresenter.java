/*
 * Drives ID card capture by scanning each side through IdCardScanner, checking the recognized data
 * against the validate endpoint, and uploading the saved images through IdCardUploadHelper. OCR
 * results arrive in onScanResult. A front result goes through an edit dialog and then
 * verifyIdNumber, and a back result goes to verifyExpireDate. Each network callback sets
 * frontValid or backValid and calls refreshSubmitState, which enables submit only when both are
 * true. submit writes both bitmaps to JPEG files before handing the ScanData to the helper, whose
 * outcome comes back through onUploadSuccess or onUploadFailed and is forwarded to the callback
 * registered under cardIndex.
 */
package com.evlavo.idcard;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.idcard.scan.IdCardScanner;
import com.evlavo.idcard.scan.ScanData;
import com.evlavo.idcard.scan.ScanListener;
import com.evlavo.idcard.upload.ContextTask;
import com.evlavo.idcard.upload.UploadCallback;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.PathUtils;
import com.evlavo.lib.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * IdCardPresenter是业务层。<br>
 * 负责调用OCR，并进行图片上传，具体的UI交给{@link IdCardContract.View2}去做，同时也处理View层的逻辑，如显示fragment，弹框，提示</br>
 */
public class IdCardPresenter implements UploadCallback, ScanListener, IdCardContract.Presenter {


    /***
     * 正反面之前都会调用的校验接口
     */
    private final String validatePath = "/account/hbone/validcustInfo.htm";
    /***
     * hboneNo
     */
    private final String hboneNoKey = "hboneNo";
    /***
     * custName
     */
    private final String custNameKey = "custName";
    /***
     * idNo
     */
    private final String idNoKey = "idNo";
    /***
     * 过期时间
     */
    private final String expireTimeKey = "expireTime";
    /**
     * Must be non-null, because the constructor calls it directly. isAvailable also requires it to
     * be an added Fragment before any asynchronous result touches it.
     */
    private IdCardContract.View2<IdCardContract.Presenter> view;
    /**
     * Null until the first onScanResult. It then refers to the scanner's own ScanData, so front
     * and back results accumulate in this one object.
     */
    private ScanData scanData;

    /**
     * 用于从注册器中取得对应的上传回调
     */
    private int cardIndex;

    private Activity activity;

    /**
     * Stays null when cachedOrg or cachedTime is empty or activity is null; startScan then
     * silently skips scanning.
     */
    private IdCardScanner scanner;
    /**
     * presenter进行上传
     */
    private IdCardUploadHelper helper;
    /**
     * Set only by the validation callbacks and cleared after a successful upload or a failed image
     * save; both must be true for submit to be enabled.
     */
    private boolean frontValid;
    private boolean backValid;
    /**
     * Passed to view.updateScanButtons at construction and again when saving images fails.
     */
    private boolean showLoading;

    /**
     * @param view        不可为空
     * @param showLoading 为true时立即刷新扫描按钮
     */
    IdCardPresenter(IdCardContract.View2<IdCardContract.Presenter> view, Activity activity, boolean showLoading, int cardIndex) {
        // initScanner runs before helper and cardIndex are assigned, and it may already report a
        // failure to the view or finish the activity.
        this.view = view;
        this.showLoading = showLoading;
        this.activity = activity;
        initScanner();
        if (showLoading) {
            view.updateScanButtons(showLoading);
        }
        helper = new IdCardUploadHelper(this);
        this.cardIndex = cardIndex;
    }

    /**
     * 检测是否准备好
     */
    private void initScanner() {
        // With no cached user info, the view gets a failed result and no scanner is created, but
        // the activity is left open.
        if (StringUtils.isEmpty(getUserInfo())) {
            view.onSubmitResult(false, "用户信息为空");
            AppLog.logDebug("用户信息为空");
            return;
        }
        if (activity != null) {
            // cachedTime is the licence time handed to the OCR engine; without it the host
            // activity is closed.
            if (StringUtils.isEmpty(IdCardRegistry.cachedTime)) {
                AppLog.showToast("初始化失败");
                activity.finish();
            } else {
                scanner = new IdCardScanner(activity, this, IdCardRegistry.cachedTime);
            }
        }
    }

    private String getUserInfo() {
        return IdCardRegistry.cachedOrg;
    }

    /**
     * @return 当前的presenter是否可用
     */
    @Override
    public boolean isAvailable() {
        // Guards every callback that updates the view after asynchronous work; it returns false
        // once the fragment is detached.
        return view != null && view instanceof Fragment && ((Fragment) view).isAdded();
    }

    /**
     * 扫描正面
     */
    @Override
    public void scanFront() {
        startScan(true);
    }

    @Override
    public void scanBack() {
        startScan(false);
    }

    /**
     * Does nothing unless a camera ContextTask is registered; the scan itself starts only when
     * that task reports ready, and only if the scanner exists.
     */
    private void startScan(boolean scanType) {
        ContextTask cameraManager = IdCardRegistry.createCamera();
        if (cameraManager == null) {
            return;
        }
        cameraManager.runWhenReady(activity, () -> {
            if (scanner != null) {
                scanner.startScan(scanType);
            }
        });
    }

    @Override
    public void requestCamera() {
        showCameraPermissionDialog(activity);
    }

    /**
     * Shows the front image as not validated, then the mismatch dialog with the cached user info.
     */
    private void showCurrentImage() {
        Bitmap frontBitmap = scanData.getBitmapA();
        if (frontBitmap != null) {
            view.showFrontImage(frontBitmap, false);
        }
        view.showMismatchDialog(getUserInfo());
    }

    @Override
    public void onScanError(boolean front, String msg) {
        // An empty engine message is replaced with the default retry text before it is shown.
        msg = StringUtils.isEmpty(msg) ? "识别失败，请重试" : msg;
        view.showError(msg);
        refreshSubmitState();
    }

    /**
     * Submit is enabled only when both sides passed validation, e.g. front "1" and back "1"; any
     * other combination disables it.
     */
    private void refreshSubmitState() {
        if (!isAvailable()) {
            return;
        }
        boolean showSubmit = frontValid && backValid;
        view.setSubmitEnabled(showSubmit);
    }

    /**
     * 单次检查A面是否允许重新扫描
     */
    @Override
    public boolean isFrontScanAllowed() {
        // Rescanning stays open until a front image has been validated; after a validateState of
        // "2", frontValid is false, so this returns true again.
        return scanData == null || scanData.getBitmapA() == null || !frontValid;
    }

    /**
     * 单次检查B面是否允许重新扫描
     */
    @Override
    public boolean isBackScanAllowed() {
        return scanData == null || scanData.getBitmapB() == null || !backValid;
    }

    /**
     * Assumes scanData is set; it is called only from validation callbacks, which run after
     * onScanResult assigned it.
     */
    private boolean hasFrontBitmap() {
        return scanData.getBitmapA() != null;
    }

    private boolean hasBackBitmap() {
        return scanData.getBitmapB() != null;
    }

    @Override
    public void submit() {
        if (!isAvailable()) {
            return;
        }
        // Works on a local reference so that a later reassignment of scanData cannot affect the
        // null check.
        ScanData tempScanData = scanData;
        if (tempScanData == null) {
            return;
        }
        view.showMessage("正在上传");
        // If either image fails to save, the whole capture is discarded: bitmaps are recycled,
        // fields are cleared, both flags drop, and the user must scan both sides again.
        boolean flag = saveScanImages(tempScanData);
        if (flag) {
            helper.submitScanData(scanData, GlobalApp.getApp());
        } else {
            tempScanData.reset();
            frontValid = false;
            backValid = false;
            refreshSubmitState();
            view.updateScanButtons(showLoading);
        }
    }

    /**
     * ocr识别结果回调
     */
    @Override
    public void onScanResult(boolean front, ScanData sd) {
        // The result is stored before the cachedIdNo check, so with an empty cachedIdNo the data
        // is kept but no validation runs and both flags keep their values.
        if (!isAvailable()) {
            return;
        }
        scanData = sd;
        if (StringUtils.isEmpty(IdCardRegistry.cachedIdNo)) {
            return;
        }
        if (front) {
            //这个地方调用接口校验，失败就是读取已经有的
            showConfirmDialog();
        } else {
            checkExpireDate();
        }
    }

    /**
     * 显示正面手输入身份证框，不展示结果
     */
    private void showConfirmDialog() {
        // Prefills the dialog with the OCR values. The edited values are written back into the
        // live message map before verification, so the upload carries the user's corrections.
        String idNumber = scanData.getMessage().get(IdCardScanner.KEY_ID_NUMBER);
        String name = scanData.getMessage().get(IdCardScanner.KEY_NAME);
        String address = scanData.getMessage().get(IdCardScanner.KEY_ADDRESS);
        view.showEditDialog(name, idNumber, address, (edIdNumber, edName, edAdd) -> {
            //校验
            scanData.getMessage().put(IdCardScanner.KEY_ID_NUMBER, edIdNumber);
            scanData.getMessage().put(IdCardScanner.KEY_NAME, edName);
            scanData.getMessage().put(IdCardScanner.KEY_ADDRESS, edAdd);
            verifyIdNumber(IdCardRegistry.cachedIdNo, edName, edIdNumber);
        });
    }

    /**
     * 校验反面
     */
    private void checkExpireDate() {
        // The value is missing when parseValidDate failed; then no request is sent and backValid
        // keeps its previous value.
        String validUntil = scanData.getMessage().get(IdCardScanner.KEY_VALID_UNTIL);
        if (StringUtils.isEmpty(validUntil)) {
            return;
        }
        //校验日期
        verifyExpireDate(IdCardRegistry.cachedIdNo, validUntil);
    }

    /**
     * 正面校验身份证名字号码接口
     *
     * @param hboneNo 主账号
     * @param custName 客户名字
     * @param idNo 身份证号码
     */
    private void verifyIdNumber(String hboneNo, String custName, String idNo) {
        // The fields go as trailing key/value pairs. A validateState of "1" marks the front valid
        // and shows it as confirmed; "2" or any other value marks it invalid and shows the
        // mismatch dialog. The following tips call passes whether the back image is still missing.
        // On a request error, only the front image and path are dropped and the error goes to
        // HandleErrorMgr; a null response returns without refreshing submit.
        HttpCaller.getInstance().requestTrade(validatePath, IdCardVerifyResult.class, true, null, 0,
                data -> {
                    if (data == null) {
                        return;
                    }
                    if (data.mData instanceof IdCardVerifyResult) {
                        IdCardVerifyResult req = (IdCardVerifyResult) data.mData;
                        if (StringUtils.isEqual("1", req.validateState)) {
                            //通过
                            frontValid = true;
                            Bitmap bitmapA = scanData.getBitmapA();
                            //校验正面，把身份证相关图片展示出来
                            view.showFrontImage(bitmapA, true);
                        } else if (StringUtils.isEqual("2", req.validateState)) {
                            frontValid = false;

                            showCurrentImage();
                        } else {
                            //未知
                            showCurrentImage();
                            frontValid = false;
                        }
                        //判断反面是否完成
                        view.showTips(false, !hasBackBitmap(), frontValid, backValid);

                    } else if (data.mErr != null) {
                        frontValid = false;
                        //只清空正面,不清空反面
                        scanData.resetAOrBBitmap(true);
                        HandleErrorMgr.handTradeErr(data.mErr, true);
                    }
                    refreshSubmitState();
                },
                hboneNoKey, hboneNo,
                idNoKey, idNo,
                custNameKey, custName);

    }


    /**
     * 反面校验过期日期
     *
     * @param hboneNo    用户主账号
     * @param expireTime 有效期至
     */
    private void verifyExpireDate(String hboneNo, String expireTime) {
        // A validateState of "1" marks the back valid. A value of "3" shows the back image as
        // unconfirmed with the expired dialog and clears backValid. Any other value resets the
        // buttons and shows the expired dialog, leaving backValid as it was. On a request error,
        // only the back image and path are dropped.
        HttpCaller.getInstance().requestTrade(validatePath, IdCardVerifyResult.class, true, null, 0,
                data -> {
                    if (data == null) {
                        return;
                    }
                    if (data.mData instanceof IdCardVerifyResult) {
                        IdCardVerifyResult req = (IdCardVerifyResult) data.mData;
                        if (StringUtils.isEqual("1", req.validateState)) {
                            //通过
                            backValid = true;
                            Bitmap bitmapB = scanData.getBitmapB();
                            //校验反面
                            view.showBackImage(bitmapB, true);
                        } else if (StringUtils.isEqual("3", req.validateState)) {
                            showBackError(expireTime);
                            backValid = false;
                        } else {
                            view.resetScanButtons(expireTime);
                            view.showExpiredDialog();
                        }
                        //判断正面是否完成
                        view.showTips(!hasFrontBitmap(), false, frontValid, backValid);
                    } else if (data.mErr != null) {
                        backValid = false;
                        //只清空反面,不清空正面
                        scanData.resetAOrBBitmap(false);
                        HandleErrorMgr.handTradeErr(data.mErr, true);
                    }
                    refreshSubmitState();
                },
                hboneNoKey, hboneNo,
                expireTimeKey, expireTime);
    }

    /**
     * 开启摄像头失败
     */
    private static void showCameraPermissionDialog(Activity activity) {
        // Skipped when there is no activity or it is already finishing, since a dialog cannot be
        // shown there.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogManager.Builder builder = new DialogManager.Builder("确定", null, "提示",
                "无法获取摄像头数据，请在手机应用权限管理中打开掌机的摄像头权限。");
        new DialogManager().showDialog(activity, builder, 1);
    }

    private void showBackError(String expire) {
        view.resetScanButtons(expire);
        Bitmap bitmapB = scanData.getBitmapB();
        //校验反面
        if (bitmapB != null && !bitmapB.isRecycled()) {
        view.showBackImage(bitmapB, false);
        }
        view.showExpiredDialog();
    }

    /**
     * Two names come from the clock, the second plus 1, e.g. 1000 gives "1000.jpg" and "1001.jpg".
     * Both saves are attempted, but the paths are recorded only when both succeed.
     */
    private static boolean saveScanImages(ScanData scanData) {
        //保存图片
        String pathA = PathUtils.getFilePath(GlobalApp.getApp(), 3,
                System.currentTimeMillis() + ".jpg", true);
        String pathB = PathUtils.getFilePath(GlobalApp.getApp(), 3,
                System.currentTimeMillis() + 1 + ".jpg", true);
        boolean aSaveSuccess = saveBitmap(scanData.getBitmapA(), pathA);
        //B面路径保存B面图片
        boolean bSaveSuccess = saveBitmap(scanData.getBitmapB(), pathB);
        if (aSaveSuccess && bSaveSuccess) {
            scanData.setPathA(pathA);
            scanData.setPathB(pathB);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fails if the file already exists or on any exception. A failed write deletes the partial
     * file and rethrows to the outer catch, so a null bitmap for an unscanned side yields false
     * with no file left behind.
     */
    private static boolean saveBitmap(Bitmap bitmap, String pathA) {
        try {
            File file = new File(pathA);
            if (!file.createNewFile()) {
                return false;
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                file.delete();
                throw e;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 上传成功,帮助类的上传回调
     */
    @Override
    public void onUploadSuccess() {
        // The registered callback is notified first, even when the fragment is already detached;
        // only the view updates depend on isAvailable. The flags are cleared, but scanData itself
        // is not reset.
        UploadCallback uploadCallback = getUploadCallback();
        if (uploadCallback != null) {
            uploadCallback.onUploadSuccess();
        }
        if (!isAvailable()) {
            return;
        }
        //清空缓存标志
        frontValid = false;
        backValid = false;
        refreshSubmitState();
        view.dismissDialog();
        view.onSubmitResult(true, "身份证上传成功");
    }

    /**
     * Unlike success, the validation flags are kept, so the user can submit again without
     * rescanning.
     */
    @Override
    public void onUploadFailed(String msg) {
        UploadCallback uploadCallback = getUploadCallback();
        if (uploadCallback != null) {
            uploadCallback.onUploadFailed(msg);
        }
        if (!isAvailable()) {
            return;
        }
        view.dismissDialog();
        msg = StringUtils.isEmpty(msg) ? "服务异常，上传失败，请重新上传" : msg;
        view.onSubmitResult(false, msg);
    }

    /**
     * 根据cardIndex从注册器中获取上传成功或失败的回调
     */
    private UploadCallback getUploadCallback() {
        // Returns null when nothing is registered under cardIndex; both upload callbacks check for
        // this.
        return CallbackRegistry.getInstance().get(cardIndex);
    }
}
