package com.evlavo.fund.chart;

import com.evlavo.manager.FundTask;

/**
 * Runs a header's pending fund task; a header without one has none to run.
 */
class FundTaskRunner {

    static void run(FundTask task) {
        if (task != null) {
            task.run();
        }
    }
}
