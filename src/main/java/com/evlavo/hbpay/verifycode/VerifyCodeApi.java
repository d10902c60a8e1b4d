/*
 * Sends the two verification-code requests through the shared HttpCaller, and each expects a
 * SimpleDto response. handleType is passed through unchanged, so one callback such as
 * SafeCheckView can tell the responses apart by the result's handle type.
 */
package com.evlavo.hbpay.verifycode;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * 验证码发送Api
 */
public class VerifyCodeApi {
    /**
     * 获取验证码地址
     */
    public static final String BANK_VERIFY_CODE_URL = "common/bankVerifyCode.htm";

    /**
     * 验证验证码地址
     */
    public static final String CHECK_VERIFY_CODE_URL = "common/checkVerifyCode.htm";

    /**
     * 校验手机号对应的验证码
     */
    public static void checkVerifyCode(String phone, String verifyCode, int handleType, IReqNetFinished callback) {
        // After the response class and callback, the request parameters follow as alternating name
        // and value pairs, here mobile and verifyCode.
        HttpCaller.getInstance().requestTrade(CHECK_VERIFY_CODE_URL, SimpleDto.class, true, null
                , handleType, callback, "mobile", phone, "verifyCode", verifyCode);
    }

    /**
     * 根据手机号获取验证码
     */
    public static void requestBankVerifyCode(String phone, String type, String notifyId,
                                             int handleType, IReqNetFinished callback) {
        // type and notifyId are sent exactly as given; SafeCheckView passes null for type.
        HttpCaller.getInstance().requestTrade(BANK_VERIFY_CODE_URL, SimpleDto.class, true,
                null, handleType, callback, "mobile", phone, "type", type, "notifyId", notifyId);
    }
}
