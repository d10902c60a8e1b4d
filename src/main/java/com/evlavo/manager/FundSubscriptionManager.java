package com.evlavo.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * The live data of the funds the screens show: one FundTask per fund code.
 */
public class FundSubscriptionManager {

    private static final FundSubscriptionManager INSTANCE = new FundSubscriptionManager();

    private final Map<String, FundTask> tasks = new HashMap<>();

    public static FundSubscriptionManager getInstance() {
        return INSTANCE;
    }

    public synchronized FundTask getTask(String fundCode) {
        FundTask task = tasks.get(fundCode);
        if (task == null) {
            task = new FundTask();
            tasks.put(fundCode, task);
        }
        return task;
    }
}
