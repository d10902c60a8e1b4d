/*
 * Checks the enabled flag and the arguments, then forwards each report to one shared HbReportImpl.
 * The three report methods share one class lock, so reports from different threads pass through
 * one at a time. They log any exception instead of throwing, including the ones raised by their
 * own null checks. setReportPolicy passes its int to AnalyticsConfig.setBatchSize.
 */
package com.evlavo.analytics;

import android.content.Context;

import com.evlavo.analytics.bean.HbActiveInfo;
import com.evlavo.analytics.bean.HbClickInfo;
import com.evlavo.analytics.bean.HbPageViewInfo;
import com.evlavo.analytics.util.Logger;

public class ReportManager {

    public static final String TAG = "HbAnalyticsAgent";
    private static HbReportImpl reporter = new HbReportImpl();

    private ReportManager() {
    }

    public static void init(Context context) {
        if (!AnalyticsConfig.isReportEnabled()) {
            return;
        }

    }

    public static void start(Context context) {
        if (!AnalyticsConfig.isReportEnabled()) {
            return;
        }

    }


    public static void setEnabled(boolean enabled) {
        AnalyticsConfig.setEnabled(enabled);
    }

    public static void setReportPolicy(int policy) {
        AnalyticsConfig.setBatchSize(policy);
    }


    public static synchronized void reportActive(Context context, HbActiveInfo activeInfo) {
        try {
            if (!AnalyticsConfig.isReportEnabled()) {
                return;
            }
            if (context == null) {
                // Thrown only to reach the catch below, so a null context is logged and the report
                // dropped.
                throw new IllegalStateException("context must not be null");
            }

            if (activeInfo == null) {
                throw new IllegalStateException("activeInfo must not be null");
            }

            reporter.reportActive(context, activeInfo);
        } catch (Exception e) {
            Logger.error("exception==" + e.getMessage());
        }
    }


    public static synchronized void reportPageView(Context context, HbPageViewInfo pageViewInfo, boolean flushImmediately) {
        try {
            if (!AnalyticsConfig.isReportEnabled()) {
                return;
            }
            if (context == null) {
                throw new IllegalStateException("context must not be null");
            }

            if (pageViewInfo == null) {
                throw new IllegalStateException("pvInfo must not be null");
            }

            reporter.reportPageView(context, pageViewInfo, flushImmediately);
        } catch (Exception e) {
            Logger.error("exception==" + e.getMessage());
        }
    }


    public static synchronized void reportClick(Context context, HbClickInfo clickInfo, boolean flushImmediately) {
        try {
            if (!AnalyticsConfig.isReportEnabled()) {
                return;
            }
            if (context == null) {
                throw new IllegalStateException("context must not be null");
            }

            if (clickInfo == null) {
                throw new IllegalStateException("pvInfo must not be null");
            }

            reporter.reportClick(context, clickInfo);
        } catch (Exception e) {
            Logger.error("exception==" + e.getMessage());
        }
    }

    /**
     * Runs without the enabled check or the class lock.
     */
    public static void flush() {
        reporter.flush();
    }


}
