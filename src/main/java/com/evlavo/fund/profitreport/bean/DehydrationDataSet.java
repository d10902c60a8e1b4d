package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * The user's behaviour analysis reply (MEMBER_V742Z_BEHAVIORANALYSIS). Its sections: reading
 * behaviour, profit chance by holding duration, by fixed investing and by fixed-investment duration.
 */
public class DehydrationDataSet extends AbsNormalBody {
    public Ydxw ydxw;
    public Tzscylgl tzscylgl;
    public Dtylgl dtylgl;
    public Dtscylgl dtscylgl;
}
