package com.evlavo.fund.business.mode;

/**
 * 人人都是投资家精选课程
 */

public class WeeklyinTerpretationBean {
    /**
     * urlLink : /live/liveInfo/888
     * name : 投资老古董去哪儿？
     * dataId : 888_9
     */
    public String urlLink;
    public String name;
    public String productManager;
    /**
     * Format seen in the sample: "888_9".
     */
    public String dataId;
}
