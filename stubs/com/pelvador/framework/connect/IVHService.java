/*
 * Stand-in for the live-broadcast SDK's room-service interface (com.pelvador.framework.connect, not served): what
 * a player or document channel joined to the SDK's message service is told.
 */
package com.pelvador.framework.connect;

import com.pelvador.message.ConnectServer;

public interface IVHService {
    String getChannelId();

    /** The token the channel joins with; the players and document channels join without one. */
    default String getAccessToken() {
        return "";
    }

    void onConnectStateChanged(ConnectServer.State state, int errorCode);

    void onMessage(String msg);
}
