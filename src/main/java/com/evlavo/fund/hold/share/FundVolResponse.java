/*
 * Response body with a fund trade account number and per-protocol holdings list.
 */
package com.evlavo.fund.hold.share;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class FundVolResponse extends AbsBody {

    /**
     * 基金交易账号
     */
    public String fundTxAcctNo;
    public List<VolProtocolItem>  balVolList;
}
