package com.pelvador.message;

import android.text.TextUtils;

import io.a.b.b;
import io.a.b.e;
import io.a.c.a_2;

import java.net.URISyntaxException;

import org.d.i;

/**
 * Socket-based message connection. Its state moves from DISCONNECT to CONNECTIONG to CONNECTED,
 * driven by the socket's connect and disconnect events.
 */
public final class MessageServer implements ConnectServer {
    private static final String MSG_KEY = "msg";
    private static final String JOINED_KEY = "joined";

    private ConnectServer.EventCallback mCallback;
    private e mSocket;
    private String mToken;
    private State mState = State.STATE_DISCONNECT;

    /**
     * These listener fields are kept as instances so disconnect can remove exactly the same
     * objects it registered.
     */
    private a_2.a_3 connect=new a_2.a_3() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_CONNECTED;
            if (mCallback !=null){
                mCallback.onStateChanged(State.STATE_CONNECTED);
            }
        }
    };
    /**
     * Also used for connect_timeout, so both a connect error and a timeout report DISCONNECT.
     */
    private a_2.a_3 connect_error =new a_2.a_3() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_DISCONNECT;
            if (mCallback !=null){
                mCallback.onStateChanged(State.STATE_DISCONNECT);
            }
        }
    };
    private a_2.a_3 onDisconnect = new a_2.a_3() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_DISCONNECT;
            if (mCallback !=null){
                mCallback.onStateChanged(State.STATE_DISCONNECT);
            }
        }
    };

    private a_2.a_3 msg = new a_2.a_3() {
        @Override
        public void call(Object... args) {
            String msg = args[0].toString();
            if (mCallback != null) {
                mCallback.onMsg(msg);
            }
        }
    };

    /**
     * Joined payloads go to onMsg just like ordinary messages, so the callback cannot tell the two
     * apart.
     */
    private a_2.a_3 joined = new a_2.a_3() {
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
        // Needs both a URL and a token set earlier with setToken. A call while CONNECTED is
        // ignored, but a call while CONNECTIONG is not.
        if (TextUtils.isEmpty(url)||TextUtils.isEmpty(mToken))return;
        if (mState ==  State.STATE_CONNECTED)return;
        try {
            b.a_2 options = new b.a_2();
            // The token is passed in the connection query string as "token=<value>".
            options.o="token="+mToken;
            options.c=false;
            options.k = new String[] {"websocket","polling"};
            options.a = true;
            mSocket = b.a(url,options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If socket creation threw, mSocket may still be null here, and the listener registration
        // that follows would fail.
        mState = State.STATE_CONNECTIONG;
        if (mCallback !=null){
            mCallback.onStateChanged(State.STATE_CONNECTIONG);
        }

        mSocket.a("connect",connect);
        mSocket.a("connect_error", connect_error);
        mSocket.a("connect_timeout", connect_error);
        mSocket.a("disconnect", onDisconnect);

        mSocket.a(MSG_KEY, msg);

        mSocket.a(JOINED_KEY, joined);

        mSocket.b();
    }

    @Override
    public void disconnect() {
        // Teardown runs only while the socket reports connected. Otherwise the listeners, the
        // socket reference and the state are all left unchanged.
        if (mSocket !=null && mSocket.f()) {
            mSocket.c("connect", connect);
            mSocket.c("connect_error", connect_error);
            mSocket.c("connect_timeout", connect_error);
            mSocket.c("disconnect", onDisconnect);
            mSocket.c(MSG_KEY, msg);
            mSocket.c(JOINED_KEY, joined);

            mSocket.d();
            mSocket.c();
            mSocket = null;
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
     * join, leave and sendMsg are silently dropped when no socket exists.
     */
    public void join(i params) {
        if (mSocket !=null){
            mSocket.a("join",new Object[]{params});
        }
    }

    public void leave(i params) {
        if (mSocket !=null){
            mSocket.a("leave",new Object[]{params});
        }
    }

    public void sendMsg(String type,i params) {
        if (mSocket !=null){
            mSocket.a(type,new Object[]{params});
        }
    }
    public void sendMsg(String type,String params) {
        if (mSocket !=null){
            mSocket.a(type,new Object[]{params});
        }
    }
}
