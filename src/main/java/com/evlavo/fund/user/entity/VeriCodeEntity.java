/*
 * Holds three strings, businessId, messageState and verifyType, behind getters only; no
 * constructor or setter in the class assigns them.
 */
package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

public class VeriCodeEntity extends AbsBody {

    private String businessId;
    private String messageState;
    private String verifyType;

    public String getBusinessId() {
        return businessId;
    }

    public String getMessageState() {
        return messageState;
    }

    public String getVerifyType() {
        return verifyType;
    }
}
