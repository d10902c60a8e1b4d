package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 * 下个定投的基金
 */
public class NextScheduleInFundHoldDetail extends AbsBody {
    /** 是否有定投 (1 是 0 否)*/
    public String isSchePlan;
    // 下次定投日期 距今时间
    public String nextScheMemo;
}
