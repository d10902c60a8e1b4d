/*
 * One fund row of the list, with every value kept as a string.
 */
package com.evlavo.fund.select.mode;

public class FundInfo {
    public String jjdm;
    public String jjjc;
    public String jjjz;
    public String hb;
    public String nhbd;
    public String nhxp;
    public String zdhc;
    public String gmfl;
    public String hmtj;
    public String qgje;
    public String sjrq;
    public String gm;

    /**
     * Transient like pkSelect, so this local UI flag is left out by serialization.
     */
    transient public boolean option;

    /**
     * 二级分类名称
     */
    public String ejflmc;

    /**
     * PK 选中（仅客户端）
     */
    transient public boolean pkSelect;

}
