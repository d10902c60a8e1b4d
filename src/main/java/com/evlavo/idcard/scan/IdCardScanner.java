/*
 * Wraps the IDCardManager OCR engine. The constructor configures it with a licence time, and
 * startScan records which side is being read before launching recognition. The engine's callbacks
 * turn each result into fields and bitmaps stored in one ScanData kept for the scanner's lifetime,
 * so a back scan keeps the earlier front data. Results and failures go to the ScanListener; a
 * cancellation is only logged.
 */
package com.evlavo.idcard.scan;

import android.app.Activity;
import android.graphics.Bitmap;

import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import exocr.DictManager;
import exocr.exocrengine.EXIDCardResult;
import exocr.idcard.IDCardManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描身份证，抽象出该类，等同于操作的对象
 * 扫描完成后应该把信息转换为{@link ScanData}保存
 */
public class IdCardScanner implements IDCardManager.IDCallBack {

    /**
     * 姓名
     */
    public static final String KEY_NAME = "姓名";
    /**
     * 性别（正面）
     */
    public static final String KEY_SEX = "性别";
    /**
     * 民族（正面）
     */
    public static final String KEY_NATION = "民族";
    /**
     * 住址（正面）
     */
    public static final String KEY_ADDRESS = "住址";
    /**
     * 公民身份号码(正面）
     */
    public static final String KEY_ID_NUMBER = "公民身份号码";
    /**
     * 签发机关（反面）
     */
    public static final String KEY_ISSUING_AUTHORITY = "签发机关";
    /**
     * 签发日期
     */
    public static final String KEY_ISSUE_DATE = "签发日期";
    /**
     * 有效期至（反面）
     */
    public static final String KEY_VALID_UNTIL = "有效期至";
    /**
     * 长期
     */
    public static final String LONG_TERM_LABEL = "长期";
    /**
     * 长期的有效期至
     */
    public static final String LONG_TERM_DATE = "9999-12-31";
    /**
     * A面身份证 bitmap
     */
    public static final String KEY_CARD_A_BITMAP = "CARD_A_BITMAP";
    /**
     * 身份证号图片
     */
    public static final String KEY_ID_NO_BITMAP = "IDNO_BITMAP";
    /**
     * 姓名图片
     */
    public static final String KEY_NAME_BITMAP = "NAME_BITMAP";
    /**
     * Set by startScan and read by every engine callback to decide which side a result or failure
     * belongs to.
     */
    private boolean isFrontCard = true;
    private ScanData scanData;
    private Activity activity;
    private ScanListener listener;

    /**
     * The dictionary is prepared for the activity before the engine options are set; the licence
     * time comes from the caller.
     */
    public IdCardScanner(Activity activity, ScanListener listener, String licenceTime) {
        scanData = new ScanData();
        this.activity = activity;
        this.listener = listener;
        DictManager.getInstance().prepare(activity);
        //配置OCR识别参数
        IDCardManager.getInstance().setLicence(licenceTime);
        IDCardManager.getInstance().setShowLogo(false);
        IDCardManager.getInstance().setShowPhoto(true);
        IDCardManager.getInstance().setAutoFlash(false);
        IDCardManager.getInstance().setRecoOptions(1, 20);
    }

    /**
     * 开始扫描 或者继续扫描，会根据当前扫描类型自动展现组件
     */
    public void startScan(boolean front) {
        this.isFrontCard = front;
        IDCardManager.getInstance().recognize(this, activity, front);
    }


    // #OCR回调
    @Override
    public void onRecSuccess(int i, EXIDCardResult idRec) {
        AppLog.logTagged("IdCardOcr", "onRecSuccess： " + idRec);
        handleRecognized(idRec);
    }

    // 取消扫描
    @Override
    public void onRecCanceled(int arg0) {
        // The listener is not told, so the presenter's state stays as it was.
        AppLog.logTagged("IdCardOcr", "Canceled");
    }

    @Override
    public void onRecFailed(int i, Bitmap bitmap) {
        AppLog.logTagged("IdCardOcr", "onRecFailed, i=" + i);
        notifyRecognizeFailed();
    }

    // ##相机启动失败,通知申请权限
    @Override
    public void onCameraDenied() {
        if (listener != null) {
            listener.requestCamera();
        }
    }

    private void notifyRecognizeFailed() {
        if (listener != null) {
            listener.onScanError(isFrontCard, "识别失败，请重试");
        }
    }

    /**
     * 处理识别结果
     *
     * @param result 结果
     */
    private void handleRecognized(EXIDCardResult result) {
        // Fields are extracted first, then an empty card image or an empty field map is reported
        // as an error without touching scanData.
        if (listener == null) {
            return;
        }
        Map<String, String> msgMap = extractFields(result, isFrontCard);
        if (result.stdCardIm == null) {
            listener.onScanError(isFrontCard, "扫描图片内容为空");
            return;
        }
        if (msgMap.size() == 0) {
            listener.onScanError(isFrontCard, "扫描文字内容为空");
            return;
        }
        // Only the front result builds the extra bitmap map; the back passes just the standard
        // card image.
        if (isFrontCard) {
            Map<String, Bitmap> extraMap = new HashMap<>();
            extraMap.put(KEY_CARD_A_BITMAP, result.stdCardIm);
            extraMap.put(KEY_ID_NO_BITMAP, result.GetPaddingIDNumBitmap());
            extraMap.put(KEY_NAME_BITMAP, result.GetPaddingNameBitmap());
            notifyFrontResult(extraMap, msgMap);
        } else {
            notifyBackResult(result.stdCardIm, msgMap);
        }
    }

    private void notifyFrontResult(Map<String, Bitmap> filePathMap, Map<String, String> msgMap) {
        // Merging overwrites same-named keys, so rescanning the front replaces the old front
        // fields while the back fields stay.
        scanData.setBitmapA(filePathMap.get(KEY_CARD_A_BITMAP));
        //合并map
        scanData.mergeMessage(msgMap);
        listener.onScanResult(true, scanData);
    }

    private void notifyBackResult(Bitmap backImg, Map<String, String> msgMap) {
        scanData.setBitmapB(backImg);
        //合并map
        scanData.mergeMessage(msgMap);
        AppLog.logTagged("OCR有效期", scanData.getMessage().get(KEY_VALID_UNTIL));
        listener.onScanResult(false, scanData);
    }

    /**
     * 处理身份信息
     *
     * @param result  需要处理的结果
     * @param isFront 是否正面
     * @return 处理后的结果
     */
    private Map<String, String> extractFields(EXIDCardResult result, boolean isFront) {
        // The front fills five keys straight from the engine, which may be null. The back fills
        // the issuing office plus whatever date keys parseValidDate manages to add.
        Map<String, String> map = new HashMap<>(10);
        if (isFront) {
            map.put(KEY_NAME, result.name);
            map.put(KEY_SEX, result.sex);
            map.put(KEY_ID_NUMBER, result.cardnum);
            map.put(KEY_NATION, result.nation);
            map.put(KEY_ADDRESS, result.address);
        } else {
            map.put(KEY_ISSUING_AUTHORITY, result.office);
            String validDate = result.validdate;
            parseValidDate(validDate, map);
        }
        return map;
    }

    /**
     * For example, "19900801-20200801" splits into "19900801" and "20200801", which become
     * "1990-08-01" and "2020-08-01". A null value, or one without a second part, throws inside the
     * try and adds neither date key.
     */
    private void parseValidDate(String validDate, Map<String, String> map) {
        try {
            //19900801-20200801
            //1.转换日期
            String[] time = validDate.split("-");
            //签发日期
            String signDate = DateUtils.formatDate(time[0], "yyyyMMdd", "yyyy-MM-dd");
            //有效期至
            String validUntil;
            //此处可能是长期以及其他，统一处理为长期
            if (StringUtils.isEmpty(time[1]) || StringUtils.isEqual(LONG_TERM_LABEL,
                    time[1])) {
                // An empty or long-term end part is replaced by LONG_TERM_DATE before formatting.
                time[1] = LONG_TERM_DATE;
            }
            //转换 ， 数据
            validUntil = DateUtils.formatDate(time[1], "yyyyMMdd", "yyyy-MM-dd");
            //放map
            map.put(KEY_ISSUE_DATE, signDate);
            // Both keys are put only after both conversions succeed, so the map gets either both
            // dates or neither.
            map.put(KEY_VALID_UNTIL, validUntil);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logTagged("d", "转换日期失败");
        }
    }


}
