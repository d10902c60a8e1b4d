/*
 * Holds one page-view report as a plain mutable bean: with only the default constructor, every
 * field is filled through its setter, and any one left unset reads null, or 0 for ts. Unlike the
 * click and activation reports it has no toString, so logging it shows the default Object form.
 */
package com.evlavo.analytics.bean;

/**
 * A page-view report: product, user, the page (id, level, class as url), the referrer tag, the page's own
 * value (fid), the page-level path (otag) and the device fields.
 */
public class HbPageViewInfo {

    private String proid;
    private String guid;
    private String uid;
    private String pageid;
    private String plevel;
    private String tag;
    private String url;
    private String network;
    private String ext;
    private String fid;
    private long ts;
    private String appVersion;
    /**
     * oTag is stored apart from tag; setting one leaves the other as it was.
     */
    private String oTag;
    private String androidId;

    /**
     * Setters return nothing and check nothing; each call replaces the earlier value, nulls
     * included.
     */
    public String getProid() { return proid; }
    public void setProid(String proid) { this.proid = proid; }
    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getPageid() { return pageid; }
    public void setPageid(String pageid) { this.pageid = pageid; }
    public String getPlevel() { return plevel; }
    public void setPlevel(String plevel) { this.plevel = plevel; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getNetwork() { return network; }
    public void setNetwork(String network) { this.network = network; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public String getFid() { return fid; }
    public void setFid(String fid) { this.fid = fid; }
    public long getTs() { return ts; }
    public void setTs(long ts) { this.ts = ts; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    /**
     * The field oTag is reached as getOTag and setOTag, with a capital O.
     */
    public String getOTag() { return oTag; }
    public void setOTag(String oTag) { this.oTag = oTag; }
    public String getAndroidId() { return androidId; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }
}
