/*
 * Receives room callbacks: users entering or leaving, room and server connection changes, remote
 * streams added as StreamHolder, and OTO call requests, answers and endings.
 */
package com.wellebex.dr.sdk.listener;

import com.wellebex.dr.sdk.api.StreamHolder;

public interface RoomEventListener {
    void onEnter(String userId);

    void onLeave(String userId);

    void onRoomConnectError();

    void onRoomDidConnect();

    void onRoomReconnect();

    void onRoomClose();

    void onServerConnected();

    void onServerConnecting();

    void onServerDisConnected();

    void onDidAddStream(StreamHolder stream);

    void onOTOCall(String callerId);

    void onOTOCallEnd();

    void onOTONegativeAnswer();

    void onOTOPositiveAnswer();
}
