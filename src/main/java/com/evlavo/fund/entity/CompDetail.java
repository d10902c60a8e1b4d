/*
 * Plain holder of seven public string fields, read and written directly, with no accessors and no
 * Parcel support.
 */
package com.evlavo.fund.entity;

public class CompDetail {

    public String jjdm;
    /**基金名称**/
    public String jjjc;
    /**指标名称**/
    public String fundDesc;
    /**投资比例**/
    public String zhbl;
    /**上期比例**/
    public String preZhbl;
    /**证券分类,投资类型**/
    public String wzfl;
    /**证券名称**/
    public String wzflmc;

}
