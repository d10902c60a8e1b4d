/*
 * A DataList of LiveBean items plus one section-level picture address.
 */
package com.evlavo.fund.business.mode;

public class LiveCollection extends DataList<LiveBean>
{
    public String picUrl;
}
