package com.evlavo.fund.profitreport.bean;

/** One day of the learning behaviour's last days: the date (yyyyMMdd) and the minutes studied. */
public class LatestStudy {
    public String studyDt;
    public float studyMinutes;
}
