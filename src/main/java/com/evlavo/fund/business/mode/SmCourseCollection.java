/*
 * List of SmCourse items plus section-level picture, link and info.
 */
package com.evlavo.fund.business.mode;

public class SmCourseCollection extends DataList<SmCourse> {
     public String picUrl;
    public String urlLink;
    public String info;
}
