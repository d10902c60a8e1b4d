/*
 * Keeps the app's run state as bits in one static FlagSet. Each setter turns its bit on or off
 * through set, and is tests a bit; both hold the set's lock. The set and the instance are static,
 * so every getInstance call, whatever its Context, and every subclass read and write the same
 * bits.
 */
package com.evlavo.lib.compont;

import android.content.Context;

import com.evlavo.lib.flag.FlagSet;

/**
 * The app's run state as the screens report it: started, running, in the foreground, locked, logged
 * in. The state is one app-wide set of flags; the other names of this component (AppStateMonitor,
 * AppStatus, ComponentHelper, LockMonitor, LoginStateManager) read and write the same set.
 */
public class ComponentManager {
    /**
     * Each state is its own bit, from 1 up to 256, so setting one state leaves the others as they
     * were.
     */
    public static final int STATE_STARTED = 1;
    public static final int STATE_RUNNING = 1 << 1;
    public static final int STATE_FOREGROUND = 1 << 2;
    public static final int STATE_ENABLED = 1 << 3;
    public static final int STATE_MAIN_STARTED = 1 << 4;
    public static final int STATE_MONITORING = 1 << 5;
    public static final int STATE_NEED_LOCK = 1 << 6;
    public static final int STATE_LOGIN = 1 << 7;
    public static final int STATE_TRADE_LOGIN = 1 << 8;

    /**
     * Static, so it is shared by every instance and subclass; it is also the lock for set and is.
     */
    private static final FlagSet STATE = new FlagSet();
    private static final ComponentManager INSTANCE = new ComponentManager();

    protected ComponentManager() {
    }

    /**
     * The context is not used; the same single instance comes back every time.
     */
    public static ComponentManager getInstance(Context context) {
        return INSTANCE;
    }

    protected void set(int state, boolean on) {
        // Within this class, set and is both lock STATE, so a change from one thread and a read
        // from another cannot overlap.
        synchronized (STATE) {
            if (on) {
                STATE.addFlag(state);
            } else {
                STATE.removeFlag(state);
            }
        }
    }

    public boolean is(int state) {
        synchronized (STATE) {
            return STATE.hasFlag(state);
        }
    }

    public void setStarted(boolean started) {
        set(STATE_STARTED, started);
    }

    public void setRunning(boolean running) {
        set(STATE_RUNNING, running);
    }

    public void setForeground(boolean foreground) {
        set(STATE_FOREGROUND, foreground);
    }

    public void setEnabled(boolean enabled) {
        set(STATE_ENABLED, enabled);
    }

    /**
     * This uses the same bit as setStarted, so setAppStarted(false) also clears what
     * setStarted(true) set.
     */
    public void setAppStarted(boolean started) {
        set(STATE_STARTED, started);
    }

    public void setMainStarted(boolean started) {
        set(STATE_MAIN_STARTED, started);
    }

    public void setMonitoring(boolean monitoring) {
        set(STATE_MONITORING, monitoring);
    }

    public void setNeedLock(boolean needLock) {
        set(STATE_NEED_LOCK, needLock);
    }

    public void setLogin(boolean login) {
        set(STATE_LOGIN, login);
    }

    public void setTradeLogin(boolean login) {
        set(STATE_TRADE_LOGIN, login);
    }
}
