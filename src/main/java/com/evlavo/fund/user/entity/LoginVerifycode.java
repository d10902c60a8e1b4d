package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 登录验证码发送结果: messageState "1" means the SMS code was sent.
 */
public class LoginVerifycode extends AbsBody {

    private String messageState;

    public String getMessageState() {
        return messageState;
    }
}
