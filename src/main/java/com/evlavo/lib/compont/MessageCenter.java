package com.evlavo.lib.compont;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide message bus: a message is an int code with an optional Bundle, delivered on the main
 * thread to every registered listener until one reports it handled. The bus is known under several
 * names (EventNotifier, GlobalNotifier, PageEventManager, GlobalEventMgr, ...); they all share the one
 * instance and listener list here, and each name's listener interface leads to
 * {@link MessageListener#onServiceMessage(int, Bundle)}.
 */
public class MessageCenter {

    /** Receives the bus's messages; returns true when it handled one, which stops the delivery. */
    public interface MessageListener {
        boolean onServiceMessage(int what, Bundle data);
    }

    private static MessageCenter sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<MessageListener> mListeners = new ArrayList<MessageListener>();
    private boolean mRunning;
    private boolean mKeepAlive;
    private boolean mEnabled = true;
    private boolean mBackgroundEnabled;

    protected MessageCenter() {
    }

    /** The one bus; the context is not needed and may be null. */
    public static synchronized MessageCenter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MessageCenter();
        }
        return sInstance;
    }

    /** Adds (add true) or removes the listener. */
    public void setListener(MessageListener listener, boolean add) {
        synchronized (mListeners) {
            mListeners.remove(listener);
            if (add) {
                mListeners.add(listener);
            }
        }
    }

    public void register(MessageListener listener, boolean add) {
        setListener(listener, add);
    }

    public void clearListener() {
        synchronized (mListeners) {
            mListeners.clear();
        }
    }

    /** Delivers the message now on the main thread, or posts it there from another thread. */
    public void post(final int what, final Bundle data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(what, data);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(what, data);
                }
            });
        }
    }

    /** Hands the message to the listeners, latest registered first; true when one handled it. */
    protected boolean deliver(int what, Bundle data) {
        List<MessageListener> copy;
        synchronized (mListeners) {
            copy = new ArrayList<MessageListener>(mListeners);
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            if (copy.get(i).onServiceMessage(what, data)) {
                return true;
            }
        }
        return false;
    }

    // the same operation under the names callers use

    public void sendMessage(int what, Bundle data) {
        post(what, data);
    }

    public void dispatch(int what, Bundle data) {
        post(what, data);
    }

    public void notifyEvent(int what, Bundle data) {
        post(what, data);
    }

    public void sendEvent(int what, Bundle data) {
        post(what, data);
    }

    public void send(int what, Bundle data) {
        post(what, data);
    }

    /** Marks whether the main screen that drives the bus is alive. */
    public void setRunning(boolean running) {
        mRunning = running;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void setKeepAlive(boolean keepAlive) {
        mKeepAlive = keepAlive;
    }

    public boolean isKeepAlive() {
        return mKeepAlive;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setBackgroundEnabled(boolean enabled) {
        mBackgroundEnabled = enabled;
    }

    public boolean isBackgroundEnabled() {
        return mBackgroundEnabled;
    }
}
