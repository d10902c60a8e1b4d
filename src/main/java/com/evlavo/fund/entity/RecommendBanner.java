/*
 * Pairs a banner image address with the address it opens.
 */
package com.evlavo.fund.entity;

public class RecommendBanner {

    public String picUrl;
    public String linkUrl;

}
