package com.evlavo.idcard.scan;

/**
 * 身份证识别回调
 */
public interface ScanListener {
    /**
     * 开启摄像头失败时调用
     */
    void requestCamera();


    /**
     * 识别结果回调
     *
     * @param front 是否正面
     * @param result 不可为null
     */
    void onScanResult(boolean front, ScanData result);

    /**
     * 识别失败
     * @param front 是否正面,否则是反面
     * @param errMsg 不可为null
     */
    void onScanError(boolean front, String errMsg);
}
