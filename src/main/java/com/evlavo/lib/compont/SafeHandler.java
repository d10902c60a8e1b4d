package com.evlavo.lib.compont;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread Handler that hands its messages to an optional callback and leaves any message
 * nobody handles alone, with shorter forms for sending and for running tasks later.
 */
public class SafeHandler extends Handler {

    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    public SafeHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public boolean sendEmpty(int what) {
        return sendEmptyMessage(what);
    }

    public boolean sendEmptyMsg(int what) {
        return sendEmptyMessage(what);
    }

    public boolean sendCode(int what) {
        return sendEmptyMessage(what);
    }

    public boolean sendEvent(int what) {
        return sendEmptyMessage(what);
    }

    public boolean send(Message msg) {
        return sendMessage(msg);
    }

    public boolean sendMsg(Message msg) {
        return sendMessage(msg);
    }

    public boolean runDelayed(Runnable r, long delayMillis) {
        return postDelayed(r, delayMillis);
    }

    /** Removes the pending tasks and messages with this token, or all of them for null. */
    public void removeAllTasks(Object token) {
        removeCallbacksAndMessages(token);
    }

    public void cancel() {
        removeCallbacksAndMessages(null);
    }

    public void clearMessage(int what) {
        removeMessages(what);
    }

    public boolean postMessage(Message msg) {
        return sendMessage(msg);
    }
}
