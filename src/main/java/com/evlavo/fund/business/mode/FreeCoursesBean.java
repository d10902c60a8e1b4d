package com.evlavo.fund.business.mode;

/**
 * Free course entry, with a nested featured course picked for everyone.
 */
public class FreeCoursesBean
{
    /**
     * picUrl : /img/Zxc/17.png
     * urlLink : /live/liveInfo/881
     * info :
     */

    public String picUrl;
    public String urlLink;
    public String info;//备注         为什么对美好生活的追求会带来资产配置

    public WeeklyinTerpretationBean WeeklyinTerpretation;//人人都是投资家精选课程



}
