/*
 * Callback through which an account row reports a delete, passing the account and its position.
 */
package com.evlavo.fund.user.account;

import com.evlavo.fund.user.entity.TradeUserInf;

public interface AccountActionListener {
    public void onDelete(TradeUserInf account, int position);
}
