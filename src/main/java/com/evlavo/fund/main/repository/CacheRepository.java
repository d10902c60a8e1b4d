/*
 * Declares two operations: picking one message from a cached string, and filtering home fund data.
 */
package com.evlavo.fund.main.repository;

import com.evlavo.fund.main.model.HomeFund;
import com.evlavo.fund.user.entity.NewMsgResponseBean;

public interface CacheRepository {
    NewMsgResponseBean parseCache(String cache);
    HomeFund filterFund(HomeFund fund);
}
