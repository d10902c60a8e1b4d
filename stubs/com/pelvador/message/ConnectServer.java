/*
 * Stand-in for the live-broadcast SDK's message connection interface (com.pelvador.message, not served); the
 * tree's socket.io MessageServer implements it.
 */
package com.pelvador.message;

public interface ConnectServer {

    enum State {
        STATE_DISCONNECT, STATE_CONNECTIONG, STATE_CONNECTED
    }

    interface EventCallback {
        void onStateChanged(State state);

        void onMsg(String msg);
    }

    void connect(String url);

    void disconnect();

    void setEventCallback(EventCallback callback);

    State getState();
}
