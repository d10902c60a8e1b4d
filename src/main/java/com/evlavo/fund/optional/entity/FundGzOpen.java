/*
 * A response body whose isGzOpen answers true only when the data string equals "1".
 */
package com.evlavo.fund.optional.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;
import com.evlavo.lib.utils.StringUtils;

public class FundGzOpen extends AbsNormalBody {
    public String              data;

    public boolean isGzOpen() {
        return StringUtils.isEqual("1", data);
    }

}
