/*
 * Wraps a Socket.IO client: setToken must come before connect(url), which opens a new socket with
 * the token in its query string and reconnection off. The listener fields turn socket connect,
 * error, timeout and disconnect events into mState changes and report them to the callback. The
 * payloads of "msg" and "joined" events go to the callback as strings. join, leave and sendMsg
 * emit on the current socket and are dropped when there is none.
 */
package com.pelvador.message;

import android.text.TextUtils;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONObject;

public final class MessageServer implements ConnectServer {
    private static final String MSG_KEY = "msg";
    private static final String JOINED_KEY = "joined";

    private ConnectServer.EventCallback mCallback;
    private Socket mSocket;
    private String mToken;
    /**
     * Starts disconnected. connect blocks a new socket only in CONNECTED, so a call made while
     * CONNECTING replaces mSocket.
     */
    private State mState = State.STATE_DISCONNECT;

    private Emitter.Listener connect=new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_CONNECTED;
            if (mCallback !=null){
                mCallback.onStateChanged(State.STATE_CONNECTED);
            }
        }
    };
    /**
     * Shared by "connect_error" and "connect_timeout", so both report STATE_DISCONNECT.
     */
    private Emitter.Listener connect_error =new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_DISCONNECT;
            if (mCallback !=null){
                mCallback.onStateChanged(State.STATE_DISCONNECT);
            }
        }
    };
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_DISCONNECT;
            if (mCallback !=null){
                mCallback.onStateChanged(State.STATE_DISCONNECT);
            }
        }
    };

    private Emitter.Listener msg = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Only the first event argument is forwarded, as its toString text.
            String msg = args[0].toString();
            if (mCallback != null) {
                mCallback.onMsg(msg);
            }
        }
    };

    /**
     * Handled the same as msg, so the callback cannot tell a "joined" payload from a "msg" one.
     */
    private Emitter.Listener joined = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String msg = args[0].toString();
            if (mCallback != null) {
                mCallback.onMsg(msg);
            }
        }
    };

    public void setToken(String token){
        this.mToken = token;
    }

    @Override
    public void connect(String url) {
        // A missing token or URL makes connect a silent no-op, with no state change.
        if (TextUtils.isEmpty(url)||TextUtils.isEmpty(mToken))return;
        if (mState ==  State.STATE_CONNECTED)return;
        try {
            IO.Options options = new IO.Options();
            options.query="token="+mToken;
            // With reconnection off, a dropped link stays STATE_DISCONNECT until connect is called
            // again. forceNew gives each call its own connection.
            options.reconnection=false;
            options.transports = new String[] {"websocket","polling"};
            options.forceNew = true;
            mSocket = IO.socket(url,options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // CONNECTING is reported before the handlers are attached and before connect starts.
        mState = State.STATE_CONNECTIONG;
        if (mCallback !=null){
            mCallback.onStateChanged(State.STATE_CONNECTIONG);
        }

        mSocket.on("connect", connect);
        mSocket.on("connect_error", connect_error);
        mSocket.on("connect_timeout", connect_error);
        mSocket.on("disconnect", onDisconnect);

        mSocket.on(MSG_KEY, msg);

        mSocket.on(JOINED_KEY, joined);

        mSocket.connect();
    }

    @Override
    public void disconnect() {
        // A socket that exists but is not connected is left in place with its listeners.
        if (mSocket !=null && mSocket.connected()) {
            mSocket.off("connect", connect);
            mSocket.off("connect_error", connect_error);
            mSocket.off("connect_timeout", connect_error);
            mSocket.off("disconnect", onDisconnect);
            mSocket.off(MSG_KEY, msg);
            mSocket.off(JOINED_KEY, joined);

            mSocket.disconnect();
            mSocket.close();
            mSocket = null;
            // Listeners were removed first, so the callback is not told about this change.
            mState = State.STATE_DISCONNECT;
        }
    }

    @Override
    public void setEventCallback(EventCallback callback) {
        mCallback = callback;
    }

    @Override
    public State getState() {
        return mState;
    }

    /**
     * The params go as the single event argument. Without a socket, the call does nothing.
     */
    public void join(JSONObject params) {
        if (mSocket !=null){
            mSocket.emit("join",new Object[]{params});
        }
    }

    public void leave(JSONObject params) {
        if (mSocket !=null){
            mSocket.emit("leave",new Object[]{params});
        }
    }

    /**
     * The type string is used directly as the Socket.IO event name.
     */
    public void sendMsg(String type,JSONObject params) {
        if (mSocket !=null){
            mSocket.emit(type,new Object[]{params});
        }
    }
    public void sendMsg(String type,String params) {
        if (mSocket !=null){
            mSocket.emit(type,new Object[]{params});
        }
    }
}
