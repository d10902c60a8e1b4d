package com.evlavo.idcard;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 证件校验结果
 */
public class IdCardVerifyResult extends AbsBody {

    /**
     * 校验状态
     */
    public String validateState;
}
