/*
 * Hot-topic entry carrying only a jump link and a title.
 */
package com.evlavo.fund.business.mode;

/**
 * 金融热点实体类
 */

public class JrrdBean
{
    public String  urlLink;
    public String  title;
}
