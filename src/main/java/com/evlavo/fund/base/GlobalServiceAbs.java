package com.evlavo.fund.base;

/**
 * The app's service: it does the work of each task that GlobalServiceManager sends it (by the
 * task's handle type) and finishes the task with the result.
 */
public abstract class GlobalServiceAbs {

    /**
     * @param task        the task; check task.shouldHandle() before doing its work
     * @param isFromCache whether the task was answered from the cache
     */
    protected abstract void handleTask(GlobalServiceManager.ServiceTask task, boolean isFromCache);

    /** The tag of this service's log lines (its class name). */
    protected String tag = getClass().getSimpleName();

    /** Writes one line of this service's log. */
    protected void log(String tag, String msg) {
        com.evlavo.lib.utils.AppLog.logTagged(tag, msg);
    }
}
