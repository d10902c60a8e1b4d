/*
 * Response body carrying a single size value, kept as a string.
 */
package com.evlavo.fund.select.mode;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

public class FundCount extends AbsNormalBody {
    public String   size;
}
