package com.evlavo.fund.profitreport.batch;

/** Makes the collectors the report's presenter gathers its loads with. */
public final class BatchCollectorFactory {

    private BatchCollectorFactory() {
    }

    public static BatchCollector create() {
        return new BatchCollector();
    }
}
