/*
 * Receives a FlushTask's result: the events that were sent, or a failure when none were.
 */
package com.evlavo.analytics;

import java.util.List;

public interface FlushCallback {

    void onSent(List<Event> sentInfos) throws Exception;

    void onSendFailed() throws Exception;

}
