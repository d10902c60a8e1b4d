/*
 * Carries one public state string, read and written directly without accessors, whose codes are
 * listed on the field.
 */
package com.evlavo.fund.user.entity;

import com.evlavo.fund.net.entity.common.AbsBody;

public class RemoveAccountResult extends AbsBody  {

    /**
     * 0:可以解绑银行卡
     * 1：存在交易份额，不可以解绑即基金账户余额不为零
     * 2：存在未确认交易，不可以解绑即存在未确认交易
     * 3：其它错误，即非上述错误的错误
     */
    public String state;
}
