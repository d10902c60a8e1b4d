package com.wellebex.dr.sdk.callback;

/**
 * 一般操作结果回调
 */
public interface OperationCallback {
    /**
     * 操作成功
     */
    void onSuccess();

    /**
     * 操作失败
     *
     * @param errorCode        错误码
     * @param errorDescription 错误描述
     */
    void onFailure(int errorCode, String errorDescription);
}
