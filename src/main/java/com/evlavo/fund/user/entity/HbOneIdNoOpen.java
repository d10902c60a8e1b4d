package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * Whether an ID number already has an account (openFlag "1": opened), the answer of
 * AccountApi.queryIdNoOpen.
 */
public class HbOneIdNoOpen extends AbsBody {

    private String openFlag;

    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }
}
