/*
 * One holding protocol group: its type, description and total available volume, plus the per-card
 * holdings listed under it.
 */
package com.evlavo.fund.hold.share;

import java.util.List;

public class VolProtocolItem {

    /**
     * 协议持仓可用总份额
     */
    public String totalAvailVol;
    /**
     * 持仓协议代码
     * */
    public String protocolNo;

    /**
     * 协议类型
     * */
    public String protocolType;

    /**
     * 协议类型描述
     * */
    public String protocalTypeDemo;

    public List<HoldInfoOfCard> balVolDetailList;
}
