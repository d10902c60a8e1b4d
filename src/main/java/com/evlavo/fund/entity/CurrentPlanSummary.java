package com.evlavo.fund.entity;

/**
 * 活期产品理财计划信息(存入:huoqiPurNextDate和取出:huoqiRedNextDate)
 */
public class CurrentPlanSummary {
    /*存入计划数量*/
    public String huoqiPurNum;

    /*存入下一个执行日*/
    public String huoqiPurNextDate;

    /*取出计划数量*/
    public String huoqiRedNum;

    /*取出计划下一个执行日*/
    public String huoqiRedNextDate;
}
