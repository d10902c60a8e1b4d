package com.evlavo.analytics;

import java.util.List;

/**
 * Result of one ReportTask run.
 */
public interface BatchCallback {

    void onSuccess(List<ReportItem2> sentReports);

    void onError();
}
