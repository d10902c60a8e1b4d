/*
 * Plain data holder for one KYC banner entry with picture, titles and link.
 */
package com.evlavo.fund.user.risk;

public class KycBanner {
    public String picUrl;
    public String title;
    public String title1;
    public String title2;
    public String urlLink;
}
