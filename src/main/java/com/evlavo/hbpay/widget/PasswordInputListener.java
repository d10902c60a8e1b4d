package com.evlavo.hbpay.widget;

/**
 * 密码输入完成监听回调
 */
public interface PasswordInputListener {
    /**
     * 密码输入完成监听
     *
     * @param text 输入的内容
     */
    void onComplete(String text);


    /**
     * 密码未输入完成监听
     *
     * @param text 输入的内容
     */
    void onIncomplete(String text);
}
