/*
 * One popular-course entry: name, purchase link, reason, manager, picture and a label.
 */
package com.evlavo.fund.business.mode;

/**
 * 大家在学
 */
public class PopularCourse
{
    public String name;
    public String buyUrl;
    public String recommendReason;
    public String productManager;
    public String picUrl;

    public String label;
}
