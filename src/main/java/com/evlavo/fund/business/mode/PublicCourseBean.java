/*
 * Public fund product entry: name, purchase and detail links, recommendation text, manager and
 * picture.
 */
package com.evlavo.fund.business.mode;

/**
 * 公募产品实体类
 */

public class PublicCourseBean {

    /**
     * buyUrl : null
     * urlLink : /public/basic/668/4
     */

    public String name;
    public String buyUrl;
    public String recommendReason;
    public String productManager;
    public String picUrl;
    public String urlLink;
}
