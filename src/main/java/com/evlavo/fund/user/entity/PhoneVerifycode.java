package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 手机验证码发送结果: messageState "1" means the SMS code was sent.
 */
public class PhoneVerifycode extends AbsBody {

    private String messageState;

    public String getMessageState() {
        return messageState;
    }
}
