/*
 * Second basic-info section: plain strings plus nested CapitalPreservation and ZsInfo objects.
 */
package com.evlavo.fund.archive.mode;

/**
 * 基本信息 2
 */


public class FundInfo {

    public String clrq;
    public String jzzc;
    public String jgdm;
    public String jgjc;
    public CapitalPreservation bb;
    public ZsInfo zs;
    public String jjfx;
    public String jjfxmc;

}
