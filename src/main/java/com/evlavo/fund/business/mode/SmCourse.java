/*
 * Private fund course entry with title, info text, link and picture.
 */
package com.evlavo.fund.business.mode;

public class SmCourse
{
    public String title;
    public String info;
    public String urlLink;
    public String picUrl;
}
