/*
 * Maps each activation kind to its fixed one-character string code, "1", "2" or "3", which getCode
 * returns.
 */
package com.evlavo.analytics.common;

/**
 * 激活类型定义。
 */
public enum ActiveCodeProvider {
    /**
     * 激活方式一（首次打开）
     */
    ACTIVE_FIRST_LAUNCHER("1"),
    /**
     * 激活方式二（Every）
     */
    ACTIVE_ACTIVE_EVERY("2"),
    /**
     * 激活方式三（登录）
     */
    ACTIVE_LOGIN("3");

    private String mCode;

    ActiveCodeProvider(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
