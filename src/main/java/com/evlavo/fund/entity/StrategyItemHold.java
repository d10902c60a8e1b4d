/*
 * Public string fields describing one held strategy: amounts, incomes with confirmation dates,
 * protocol, risk level and H5 page data; there is no logic here, so any number parsing happens in
 * callers.
 */
package com.evlavo.fund.entity;

public class StrategyItemHold {

    /** 可用金额 */
    public String availAmt;
    /** 累计收益 */
    public String currentTotalIncome;
    /** 累计收益確认日 */
    public String currentTotalIncomeDt;
    /** 当日收益 */
    public String dailyTotalIncome;
    /** 当日收益確认日  */
    public String dailyTotalIncomeDt;
    /** 委托书编号  */
    public String protocolNo;
    /** 委托书类型  */
    public String protocolType;
    /** 风险等级 */
    public String riskLevel;
    /** 风险等级描述  */
    public String riskLevelMemo;
    /** 持有份额 */
    public String sellWayAmt;
    /** 余额  */
    public String totalAmt;
    /** 累计总收益率 */
    public String currentTotalIncomeRate;
    /** 未确认金额 */
    public String unConfirmBuyAmt;
    /** 策略代码 */
    public String productCode;
    /** 策略名称 */
    public String productName;
    /** 分红分拆描述 */
    public String dividendSplitMemo;

    /** H5持仓页面 */
    public String h5HoldUrlKey;
    /**
     * Paired with h5HoldUrlKey above and kept as a raw string.
     */
    public String h5HoldParam;

}
