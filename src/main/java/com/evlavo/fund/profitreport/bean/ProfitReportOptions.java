package com.evlavo.fund.profitreport.bean;

/**
 * The monthly report entry of the toolbar, from the CMS layer: shown or not, its address and report
 * id, and whether that report is new to the user (dot).
 */
public class ProfitReportOptions {
    public boolean visible;
    public boolean showDot;
    public boolean hasNew;
    public String linkUrl;
    public String reportId;
    public String id;
    public String type;
}
