/*
 * Data holder pairing an image address with a jump link.
 */
package com.evlavo.fund.business.mode;

public class BannerBean
{
    public String picUrl;  //图片地址
    public String urlLink;  //跳转地址
}
