package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.StringUtils;

/**
 * The profit report's head (/cc/asset/totalprofit): accumulated income and its rate up to incomeDt, the
 * "beats x% of users" tip, a remark, and how the rate was computed (type code and its description).
 */
public class TotalProfit extends AbsBody {
    public String incomeDt;
    public String accumuIncome;
    public String accumuIncomeRate;
    public String beatTip;
    public String accumuRemark;
    public String accumuIncomeRateCalType;
    public String accumuIncomeRateCalTypeDesc;

    /** No holding and no profit: the reply carries neither an accumulated income nor its rate. */
    public boolean noHoldNoProfit() {
        return StringUtils.isEmpty(accumuIncome) && StringUtils.isEmpty(accumuIncomeRate);
    }
}
