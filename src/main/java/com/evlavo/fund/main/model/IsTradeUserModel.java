/*
 * Serves as a response body carrying one flag string, with isTrade as the only reader of that
 * flag. isTrade compares isCurrent with "1" and returns false for any other value.
 */
package com.evlavo.fund.main.model;

import com.evlavo.fund.net.entity.common.AbsBody;
import com.evlavo.lib.utils.StringUtils;

public class IsTradeUserModel extends AbsBody {
    /**
     * isCurrent: 1：是交易用户 0：非交易用户
     */
    public String isCurrent;


    public boolean isTrade() {
        return StringUtils.isEqual("1", isCurrent);
    }


}
