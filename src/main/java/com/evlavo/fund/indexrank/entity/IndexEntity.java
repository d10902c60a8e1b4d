package com.evlavo.fund.indexrank.entity;

/**
 * 指数排行实体
 *
 */
public class IndexEntity {

    public String ROE; // 净资产收益率
    public String dividendRate; // 股息率
    public String fldm; // 分类代码
    public String fundTotalNum; // 基金数量
    public String percentile; // 估值百分位
    public String valuationState; // 估值状态
    public String zsdm; // 指数代码
    public String zsmc; // 指数名称
    public String PEorPB; // 市盈率或市净率（PE/PB）
    /**
     * Only 0 (PE) and 1 (PB) are the documented values; PEorPB holds whichever ratio this flag
     * names.
     */
    public String type; // 数据类型 0 PE 1PB
}
