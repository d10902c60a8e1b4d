package com.evlavo.fund.profitreport.bean;

/** How often the user has read the profit report, and whether the feedback was given (kept per user in the prefs). */
public class ProfitReportReadStatus {
    public int timesRead;
    public boolean submitFeedback;
}
