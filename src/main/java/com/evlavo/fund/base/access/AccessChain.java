package com.evlavo.fund.base.access;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its gates one after another: a gate starts only when the one before it passed. When all
 * pass, onPass runs; the first that fails stops the chain and onFail runs.
 */
public class AccessChain {
    private final Runnable onPass;
    private final Runnable onFail;
    private final List<AccessTask> tasks = new ArrayList<>();

    public AccessChain(Runnable onPass, Runnable onFail) {
        this.onPass = onPass;
        this.onFail = onFail;
    }

    public AccessChain add(AccessTask task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        next(0);
    }

    private void next(final int index) {
        if (index >= tasks.size()) {
            if (onPass != null) {
                onPass.run();
            }
            return;
        }
        tasks.get(index).check(new Runnable() {
            @Override
            public void run() {
                next(index + 1);
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (onFail != null) {
                    onFail.run();
                }
            }
        });
    }
}
