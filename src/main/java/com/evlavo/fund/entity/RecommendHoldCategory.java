/*
 * One holding category, with code, name and weight as Strings, plus the FundHoldInRecommendGroup
 * entries under it.
 */
package com.evlavo.fund.entity;

import java.util.List;

public class RecommendHoldCategory {
    /** 类别代码 */
    public String code;
    /** 类别名称 */
    public String name;
    /** 权重 */
    public String weight;

    public List<FundHoldInRecommendGroup> dataList;

}
