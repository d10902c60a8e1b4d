/*
 * Contract for choosing one message response from a cached JSON string.
 */
package com.evlavo.fund.main.repository;

import com.evlavo.fund.user.entity.NewMsgResponseBean;

public interface MessageCacheSource {
    NewMsgResponseBean popMessage(String cacheJson);
}
