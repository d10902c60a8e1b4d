/*
 * Plain holder for a report's title, image URL and link URL, with no behaviour.
 */
package com.evlavo.fund.entity;

public class RecommendMonthlyReport {

    public String title;

    public String imgUrl;

    public String url;
}
