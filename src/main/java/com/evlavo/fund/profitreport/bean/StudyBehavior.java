package com.evlavo.fund.profitreport.bean;

import java.util.List;

/**
 * The learning behaviour: minutes and chapters studied, the share of users studied more than, the
 * last study (lastStudyFlag "1" when there is one) and the last days' minutes.
 */
public class StudyBehavior {
    public String studyMinutes;
    public String studyChapters;
    public String overUserRate;
    public String lastStudyFlag;
    public String lastStudyDate;
    public String lastStudyIntervalDays;
    public List<LatestStudy> latestStudy;
}
