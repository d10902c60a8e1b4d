package com.evlavo.fund.common.entity;

import java.io.Serializable;

/**
 * One advert slot from the CMS: picture, link and up to five title texts (the caller gives each its meaning,
 * e.g. title2 as a splash ad's end time or a service item's "**" pattern, title4 as the shown text).
 */
public class AdvertInfo implements Serializable {

    public String title;
    public String title1;
    public String title2;
    public String title3;
    public String title4;
    public String picUrl;
    public String urlLink;

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public String getTitle2() {
        return title2;
    }
}
