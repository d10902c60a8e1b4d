package com.evlavo.manager;

import com.evlavo.fund.base.entity.NetWorthBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One fund's live net worth, shared by the screens that show the fund (FundSubscriptionManager
 * keeps one per fund code); its callbacks hear each net worth it hands on.
 */
public class FundTask implements Runnable {

    public interface Callback {
        void onData(NetWorthBean data);
    }

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private volatile NetWorthBean data;

    public NetWorthBean getData() {
        return data;
    }

    public void addCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Hands the net worth the task holds to its callbacks; nothing while it holds none. */
    @Override
    public void run() {
        NetWorthBean held = data;
        if (held != null) {
            for (Callback callback : callbacks) {
                callback.onData(held);
            }
        }
    }
}
