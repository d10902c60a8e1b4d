/*
 * Sends one batch of collected events to the server on whatever thread runs it, then tells the
 * caller which items went through. The event type picks both the endpoint and the request shape:
 * activation items are posted one by one, while click and page-view items are wrapped into a
 * single JSON body. Each item's param map is turned into a request object by ReportUtils. The URL
 * is ReportUtils.getBaseUrl plus a path for the type, and HttpReporter does the POST. The callback
 * gets one of onSuccess or onError, or neither when the list is null or empty or an exception is
 * thrown.
 */
package com.evlavo.analytics;

import com.evlavo.analytics.common.HbLog;
import com.evlavo.analytics.common.ReportUtils;
import com.evlavo.analytics.entity.ReportParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上报任务。实现 {@link Runnable} 接口。
 */
public class ReportTask implements Runnable {
    private final EventType type;
    private List<ReportItem2> reports;
    private BatchCallback callback;
    /**
     * Collects only the activation items whose own POST succeeded; it is created empty in the
     * constructor and filled by run.
     */
    private List<ReportItem2> sentReports;

    public ReportTask(EventType type, List<ReportItem2> reports, final BatchCallback callback) {
        this.type = type;
        this.reports = reports;
        this.callback = callback;
        this.sentReports = new ArrayList<>();
    }

    private String buildUrl(String path) {
        return ReportUtils.getBaseUrl() + path;
    }

    @Override
    public void run() {
        // Activation items get one request each, so partial success is possible. With three items
        // of which two post successfully, onSuccess receives those two; if none succeed, onError
        // is called instead.
        if (type == EventType.ACTIVE_INFO) {
            if (reports == null || reports.size() == 0) return;
            try {
                for (ReportItem2 item : reports) {
                    HashMap<String, Object> params = ReportUtils.buildCustomMap(item.getParams());
                    boolean isSuccess = HttpReporter.getInstance().postJson(
                            buildUrl(ReportUtils.ACTIVE_PATH), params);
                    if (isSuccess) {
                        sentReports.add(item);
                    }
                }
                if (sentReports.size() != 0) {
                    callback.onSuccess(sentReports);
                    HbLog.v4("HbAnalyticsAgent", "send active report success");
                } else {
                    callback.onError();
                    HbLog.v4("HbAnalyticsAgent", "send active report failed");
                }
            } catch (Exception e) {
                // The exception is printed and swallowed, so run returns normally, but whichever
                // callback had not yet been reached is never made.
                e.printStackTrace();
            }
        } else if (type == EventType.CLICK) {
            try {
                if (reports == null || reports.size() == 0) return;
                HashMap<String, Object> params = new HashMap<>();
                List<ReportParams> list = new ArrayList<>();
                for (ReportItem2 item : reports) {
                    ReportParams model = ReportUtils.buildReportParams(item.getParams());
                    list.add(model);
                }
                params.put("clickInfoList", list);
                boolean isSuccess = HttpReporter.getInstance().postJson(
                        buildUrl(ReportUtils.CLICK_PATH), params);
                if (isSuccess) {
                    callback.onSuccess(reports);
                    HbLog.v4("HbAnalyticsAgent", "send click report success");
                } else {
                    callback.onError();
                    HbLog.v4("HbAnalyticsAgent", "send click report failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == EventType.PAGE_VIEW_INFO) {
            try {
                if (reports == null || reports.size() == 0) return;
                HashMap<String, Object> params = new HashMap<>();
                List<ReportParams> list = new ArrayList<>();
                for (ReportItem2 item : reports) {
                    ReportParams model = ReportUtils.buildPvParams(item.getParams());
                    list.add(model);
                }
                params.put("pvInfoList", list);
                boolean isSuccess = HttpReporter.getInstance().postJson(
                        buildUrl(ReportUtils.PV_PATH), params);
                if (isSuccess) {
                    callback.onSuccess(reports);
                    HbLog.v4("HbAnalyticsAgent", "send pv report success");
                } else {
                    callback.onError();
                    HbLog.v4("HbAnalyticsAgent", "send pv report failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
