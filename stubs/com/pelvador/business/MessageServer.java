/*
 * Stand-in for the live-broadcast SDK's room message channel (com.pelvador.business, not served):
 * the callback the live page gives it and the message it reads (event 0: the broadcast is over).
 * With no message server here, no message ever arrives.
 */
package com.pelvador.business;

public class MessageServer {

    public interface Callback {
        void onMsgServerConnected();

        void onMsgServerClosed();

        void onConnectFailed();

        void onEvent(MsgInfo msgInfo);
    }

    public static class MsgInfo {
        public int event;
    }
}
