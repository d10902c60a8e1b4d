/*
 * Wraps one single-thread executor, so tasks run one at a time, in submission order, on one worker
 * thread.
 */
package com.evlavo.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private ExecutorService executor;

    public TaskExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
