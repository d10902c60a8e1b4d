package com.evlavo.analytics;

import android.os.Build;

/**
 * Configuration options for the analytics library.
 */
public class AnalyticsConfig {

	//Enable logging
	private static boolean enabled = true;
	// report policy listener
	private static ReportPolicy listener;

	/**
	 * Event cache ttl seconds. Means events will be expired after ttl seconds2 and cleared from db
	 */
	private static long cacheTtlSeconds = 10 * 60; //10 minutes


	/**
	 * Batch event count (Default 10 events).
	 */
	private static int batchSize = 10;
    /**
     * Stored and returned only; no code in this class reads it.
     */
    private static int flushCount = 5;

	// App report enabled
	private static boolean reportEnabled;

    private AnalyticsConfig() {
    }

    /**
     * Enable logging.
     */
    public static void setEnabled(boolean enabled) {
        AnalyticsConfig.enabled = enabled;
    }

	public static boolean isEnabled() {
		return enabled;
	}

    private static boolean verbose;
    
	public static void setVerbose(boolean verbose) {
		AnalyticsConfig.verbose = verbose;
	}

	public static boolean isVerbose() {
		return verbose;
	}

	/**
	 * Set the listener
	 * 
	 * @param listener
	 *            ReportPolicy
	 */
	public static void setListener(ReportPolicy listener) {
		AnalyticsConfig.listener = listener;
	}

	/**
	 * Retrieve the listener
	 * 
	 * @return the current ReportPolicy listener
	 */
	public static ReportPolicy getListener() {
		return listener;
	}

	/**
	 * Release report switch
	 * 
	 * @param reportEnabled
	 *            Set true to enable, false to disable
	 */
	public static void setReportEnabled(boolean reportEnabled) {
		AnalyticsConfig.reportEnabled = reportEnabled;
	}

	/**
	 * Check if report enabled
	 * 
	 * @return true if app report is enabled, false otherwise
	 */
	public static boolean isReportEnabled() {

		// The device exclusion overrides whatever setReportEnabled stored.
		if (isBlacklistedDevice())
			return false;

		return reportEnabled;
	}

	/**
	 * GN800 on Android 4.0.4 is excluded from reporting
	 * 
	 * @return true for that device
	 */
	private static boolean isBlacklistedDevice() {
		try {
			// Model and release are lowercased; the model compare is then against "gn800", and any
			// exception counts as not excluded.
			String model = android.os.Build.MODEL.toLowerCase();
			String version = android.os.Build.VERSION.RELEASE.toLowerCase();

			if ("GN800".toLowerCase().equals(model) && "4.0.4".equals(version))
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Configure bulk event submit size.
	 * 
	 * @param size
	 *            batch size
	 */
	public static void setBatchSize(int size) {
		// No range check; the value is stored as given, including zero or negative.
		AnalyticsConfig.batchSize = size;
	}

	/**
	 * Retrieve bulk event submit size.
	 * 
	 * @return batch size
	 */
	public static int getBatchSize() {
		return batchSize;
	}

    public static void setFlushCount(int flushCount) {
        AnalyticsConfig.flushCount = flushCount;
    }

    public static int getFlushCount() {
        return AnalyticsConfig.flushCount;
    }
	
	/**
	 * Configure event cache time-to-live in seconds
	 * Means events will be expired after ttl seconds2 and cleared from db
	 * 
	 * @param seconds
	 *            default value is 10 minutes
	 */
	public static void setCacheTtl(long seconds) {
        // Read as seconds and multiplied by 1000 when trimming; 600 gives a cutoff 600000 ms
        // before now.
        AnalyticsConfig.cacheTtlSeconds = seconds;
	}
	
	/**
	 * Retrieve the configured event cache time-to-live in seconds
	 * Means events will be expired after ttl seconds2 and cleared from db
	 *
	 * @return event time-to-live
	 */
	public static long getCacheTtl() {
        return cacheTtlSeconds;
	}

	/**
	 * The JSON reporter's server address (ReportUtils.getBaseUrl when not in the test set-up).
	 */
	private static String baseUrl = "https://www.analytics.example/uac/";

	public static String getBaseUrl() {
		return baseUrl;
	}
}
