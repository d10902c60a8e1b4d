/*
 * Holds the fields of one discussion source reply as plain strings, each read and written through
 * a getter and setter pair with no checks or conversions, so a field the reply leaves out stays
 * null.
 */
package com.evlavo.fund.common.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * Body of the discussion source reply (SIMU_V624_DISCUSSIONSOURCE): what a discussion is about, its
 * title and type, the sub-item source, and the codes and link its header opens (product, manager,
 * company, video).
 */
public class DiscussionSource extends AbsNormalBody {

    /**
     * Every field starts null and keeps whatever string it was last given; nothing here checks
     * that a code fits the type or that the link is well formed.
     */
    private String title;
    private String type;
    private String subItemSource;
    private String fundCode;
    private String proId;
    private String rydm;
    private String jgdm;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubItemSource() {
        return subItemSource;
    }

    public void setSubItemSource(String subItemSource) {
        this.subItemSource = subItemSource;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getRydm() {
        return rydm;
    }

    public void setRydm(String rydm) {
        this.rydm = rydm;
    }

    public String getJgdm() {
        return jgdm;
    }

    public void setJgdm(String jgdm) {
        this.jgdm = jgdm;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null passed here is kept and later returned by getUrl unchanged.
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
