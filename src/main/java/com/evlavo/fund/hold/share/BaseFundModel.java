/*
 * Plain data holder for a fund's code, name, share class and status.
 */
package com.evlavo.fund.hold.share;

public class BaseFundModel {

    /**
     * 基金代码
     */
    public String fundCode;
    /**
     * 基金名称
     */
    public String fundName;
    public String fundShareClass;
    /**
     * 基金状态
     */
    public String fundStat;


}
