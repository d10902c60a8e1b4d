package com.pelvador.framework.common;

/**
 * Package:com.pelvador.framework.common
 * <p>
 * API无返回值回调
 */
public interface ICallback {

    /**
     * 成功回调
     */
    void onSuccess();

    /**
     *失败回调
     * @param code 错误码
     * @param message 错误提示
     */
    void onFailure(int code, String message);
}
