/*
 * Single callback that reports an API result as a code and message.
 */
package com.pelvador.framework.common;

/**
 * Package:com.pelvador.framework.common
 * <p>
 * API结果回调
 */
public interface ICallbackV2 {
    void onFinish(int code, String message);
}
