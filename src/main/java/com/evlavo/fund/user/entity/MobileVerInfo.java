package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 手机认证信息: whose account the mobile number belongs to (name, id type and its name), asked before the
 * number is verified with the account's id number.
 */
public class MobileVerInfo extends AbsBody {

    private String custName;
    private String idType;
    private String idTypeMemo;

    public String getCustName() {
        return custName;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdTypeMemo() {
        return idTypeMemo;
    }
}
