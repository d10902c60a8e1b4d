/*
 * Holds a holdings section: a date, two HeavyHoldList tables (zcgp and zcjj) and three lists of
 * CcBean entries, with no logic.
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.fund.archive.basicinfo.CcBean;

import java.util.List;

/**
 * 持仓
 */
public class FundHold{

    public String zcpzrq;
    public HeavyHoldList zcgp;
    public HeavyHoldList zcjj;
    public List<CcBean.ZqcfListBean> zqcfList;
    public List<CcBean.GpcfListBean> gpcfList;
    public List<CcBean.ZcpzListBean> zcpzList;

}
