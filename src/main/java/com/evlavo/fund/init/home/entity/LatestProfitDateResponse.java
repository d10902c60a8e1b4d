/*
 * Response body for queryLatestProfitDate, carrying only the latest update time.
 */
package com.evlavo.fund.init.home.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

/**
 *
 * 最后收益响应
 */
public class LatestProfitDateResponse extends AbsBody{
    public String latestUpdateTime;
}
