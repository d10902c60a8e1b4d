/*
 * Response body with a reply flag and time; hasNewReply is true when reply_flag equals "1", the
 * constant being passed first to StringUtils.isEqual.
 */
package com.evlavo.fund.strategyquestion.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

public class StrategyNewReplyFlag extends AbsNormalBody {
    public String reply_flag;
    public String reply_time;

    public boolean hasNewReply() {
        return StringUtils.isEqual((Object) "1", (Object) reply_flag);
    }
}
