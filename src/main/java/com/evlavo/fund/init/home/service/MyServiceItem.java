/*
 * Advert entry used as an item in the service grid; it adds a local drawable id to the inherited
 * advert fields.
 */
package com.evlavo.fund.init.home.service;

import com.evlavo.fund.common.entity.AdvertInfo;

public class MyServiceItem extends AdvertInfo {

    /**
     * Marked transient, so Java serialization leaves it out.
     */
    public transient int drawable;

    @Override
    public String toString() {
        return "MyServiceItem{" +
                "drawable=" + drawable +
                ", picUrl='" + picUrl + '\'' +
                ", urlLink='" + urlLink + '\'' +
                ", title='" + title + '\'' +
                ", title1='" + title1 + '\'' +
                ", title2='" + title2 + '\'' +
                ", title3='" + title3 + '\'' +
                ", title4='" + title4 + '\'' +
                '}';
    }
}
