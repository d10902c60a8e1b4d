/*
 * Contract for choosing one message response from a cached JSON string.
 */
package com.evlavo.fund.main.repository;

import com.evlavo.fund.base.message.NewMsgResponseBean;

public interface MessageCacheSource {
    NewMsgResponseBean popMessage(String cacheJson);
}
