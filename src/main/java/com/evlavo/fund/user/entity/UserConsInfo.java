package com.evlavo.fund.user.entity;

import com.evlavo.fund.base.entity.BaseResponse;

/**
 * 理财师信息, the answer of AccountApi.queryConsCode: common.responseCode "1" means an advisor was found.
 */
public class UserConsInfo extends BaseResponse {
    private String conscode;
    private String consname;

    public String getConscode() {
        return conscode;
    }

    public String getConsname() {
        return consname;
    }
}
