/*
 * Callback that receives the account a user picked and its position in the list.
 */
package com.evlavo.fund.user.account;

import com.evlavo.fund.user.entity.TradeUserInf;

public interface AccountPickListener {

    void onAccountSelected(TradeUserInf tradeUser, int position);
}
