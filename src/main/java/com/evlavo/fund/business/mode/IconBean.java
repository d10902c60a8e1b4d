/*
 * Adds a display title to the image-and-link pair inherited from BannerBean.
 */
package com.evlavo.fund.business.mode;

public class IconBean extends BannerBean
{
    public String title;
}
