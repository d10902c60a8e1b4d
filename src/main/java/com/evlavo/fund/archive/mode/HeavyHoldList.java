/*
 * Holds a holdings table: a jsrq string and its HeavyHoldItem rows.
 */
package com.evlavo.fund.archive.mode;

import java.util.List;

/**
 * 重仓持有列表
 */

public class HeavyHoldList {

    public String jsrq;
    public List<HeavyHoldItem> dataList;

}
