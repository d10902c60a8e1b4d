package com.evlavo.analytics;

import java.util.Map;

/**
 * One queued report of the JSON reporter (ReportTask): its flat parameter map and when it was made.
 */
public class ReportItem2 {

    private final Map<String, String> params;
    private final long timestamp;

    public ReportItem2(Map<String, String> params, long timestamp) {
        this.params = params;
        this.timestamp = timestamp;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
