/*
 * A plain response body of public string fields. Only score and bdl carry comments, as a score and
 * a volatility figure, and nothing here parses or checks any value.
 */
package com.evlavo.fund.optional.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class FundDtModel extends AbsNormalBody {
    public String                   jjdm;
    public String                   jjjc;
    public String                   fydwmc;
    public String                   fydw;
    public String                   gzdwmc;
    public String                   gzdw;
    public String                   score;                 // 评分
    public String                   bdl;                    // 波动率
    public String                   bdldw;

}
